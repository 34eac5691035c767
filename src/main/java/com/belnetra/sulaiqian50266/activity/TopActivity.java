/*
 * Shows one full-screen image for the "top" template and maps tap regions on it to the web links
 * inherited from TouchActivity. onCreate picks the image by matching the UmengConf template
 * case-insensitively against a lookup table, and uses that table's only entry as the default.
 * initTouchRange, which TouchActivity.onCreate calls, splits the area below the status bar and
 * title bar into four rectangles.
 */
package com.belnetra.sulaiqian50266.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.belnetra.sulaiqian50266.R;
import com.belnetra.sulaiqian50266.component.TitleBar;
import com.belnetra.sulaiqian50266.utils.Tools;
import com.belnetra.sulaiqian50266.utils.UmengConf;

public class TopActivity extends TouchActivity
{
    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top);

        String template = UmengConf.getSaleTemplate();
        // res and templateArray are parallel arrays: index i of one pairs with index i of the
        // other, so new entries must go into both at the same position.
        int[] res = {R.mipmap.template_top_1
        };
        String[] templateArray = {"top"
        };
        int curRes = R.mipmap.template_top_1;
        for (int i = 0; i < templateArray.length; i++)
        {
            if (templateArray[i].equalsIgnoreCase(template))
            {
                curRes = res[i];
                break;
            }
        }

        ImageView image = findViewById(R.id.image);
        image.setBackgroundResource(curRes);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void initTouchRange()
    {
        int cx = Tools.getScreenWidth();
        int firstY = Tools.getStatusHeight(this) + TitleBar.getDefaultHeight();
        int cy = Tools.getScreenHeight() - firstY;
        // The work area is split at 2/7 of its height. Example: firstY 100 and screen height 800
        // give cy 700 and y = 200 + 100 = 300, so the band from 100 to 300 holds three regions and
        // everything from 300 down is the loan region.
        int y = (int)(cy/7.0f*2.0f) + firstY;
        int x = 0;

        TouchRange tr = new TouchRange();
        tr.rc.set(x, y, cx, Tools.getScreenHeight());
        tr.lis = mDefClickLoan;
        addTouch(tr);

        // Upper band: the left half opens the card link; the right half is split at the band's
        // vertical midpoint (200 in the example), with credit above and recommend below.
        tr = new TouchRange();
        tr.rc.set(x, firstY, cx/2, y);
        tr.lis = mDefClickCard;
        addTouch(tr);

        tr = new TouchRange();
        tr.rc.set(cx/2, firstY, cx, (firstY+y)/2);
        tr.lis = mDefClickCredit;
        addTouch(tr);

        tr = new TouchRange();
        tr.rc.set(cx/2, (firstY+y)/2, cx, y);
        tr.lis = mDefClickRecommend;
        addTouch(tr);
    }
}
