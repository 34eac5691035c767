/*
 * Shows a template image picked by the sale-template setting, falling back to the first image when
 * nothing matches. Over it, four full-width tap rows for TouchActivity map, top down, to loan,
 * card, credit and recommend. Row positions are scaled from a 1732-unit reference height of the
 * content area below the status and title bars.
 */
package com.belnetra.sulaiqian50266.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.belnetra.sulaiqian50266.R;
import com.belnetra.sulaiqian50266.component.TitleBar;
import com.belnetra.sulaiqian50266.utils.Tools;
import com.belnetra.sulaiqian50266.utils.UmengConf;
import com.umeng.message.PushAgent;

public class MiddleActivity extends TouchActivity {

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_middle);
		PushAgent.getInstance(this).onAppStart();

		String template = UmengConf.getSaleTemplate();

		int res[] = {
				R.mipmap.template_middle_1,
				R.mipmap.template_middle_9,
				R.mipmap.template_middle_10
		};
		String templateArray[] = {
				"middle",
				"middle_9",
				"middle_10",
		};

		// Case-insensitive match; null or unknown names keep the first image.
		int curRes = res[0];
		for(int i =0; i < templateArray.length; i++){
			if(templateArray[i].equalsIgnoreCase(template)){
				curRes = res[i];
				break;
			}
		}


		ImageView image = findViewById(R.id.image);
		image.setBackgroundResource(curRes);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}



	@Override
	protected void initTouchRange(){
		int cx = Tools.getScreenWidth();
		int cy = Tools.getScreenHeight() - Tools.getStatusHeight(this) - TitleBar.getDefaultHeight();

		// With a content height of 1732 px the scale is 1.0, so the first row spans 670 to 825
		// below the bars and the next starts 65 later at 890.
		float scaleY = cy / 1732.0f;

		int x = 0;
		int y = (int)(670*scaleY) + Tools.getStatusHeight(this) + TitleBar.getDefaultHeight();
		int h = (int)(155*scaleY);
		int spaceY = (int)(65*scaleY);

		TouchRange tr = new TouchRange();
		tr.rc.set(x, y, cx, y + h);
		tr.lis = mDefClickLoan;
		addTouch(tr);

		// Each row starts one row height plus the gap below the previous row's top, and every row
		// spans the full screen width.
		y += h + spaceY;
		TouchRange tr1 = new TouchRange();
		tr1.rc.set(x, y, cx, y + h);
		tr1.lis = mDefClickCard;
		addTouch(tr1);

		y += h + spaceY;
		TouchRange tr2 = new TouchRange();
		tr2.rc.set(x, y, cx, y + h);
		tr2.lis = mDefClickCredit;
		addTouch(tr2);

		y += h + spaceY;
		TouchRange tr3 = new TouchRange();
		tr3.rc.set(x, y, cx, y + h);
		tr3.lis = mDefClickRecommend;
		addTouch(tr3);
	}
}
