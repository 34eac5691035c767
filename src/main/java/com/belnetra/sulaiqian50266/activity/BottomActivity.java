/*
 * Shows a template image chosen by the sale-template setting and splits the screen into four tap
 * zones for TouchActivity. onCreate matches the template name case-insensitively against a small
 * table and falls back to the first image. initTouchRange gives everything above five sevenths of
 * the content height to the loan action. It divides the strip below that line into three equal
 * columns for card, credit and recommend.
 */
package com.belnetra.sulaiqian50266.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.belnetra.sulaiqian50266.R;
import com.belnetra.sulaiqian50266.component.TitleBar;
import com.belnetra.sulaiqian50266.utils.Tools;
import com.belnetra.sulaiqian50266.utils.UmengConf;

public class BottomActivity extends TouchActivity {

	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_bottom);
		
		String template = UmengConf.getSaleTemplate();
		int res[] = {
				R.mipmap.template_bottom_1,
				R.mipmap.template_bottom_12
		};
		String templateArray[] = {
			"bottom",
			"bottom_12",
		};
				
		// Null or unknown template names keep the first image, since equalsIgnoreCase returns
		// false for them.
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
		int w = cx/3;
		
		int x = 0;
		// The cast applies to cy/7.0f before the multiply, so cy=1400 gives 200*5=1000, plus the
		// status and title bar heights to reach screen coordinates.
		int y = (int)(cy/7.0f)*5 + Tools.getStatusHeight(this) + TitleBar.getDefaultHeight();
		
		TouchRange tr = new TouchRange();
		tr.rc.set(x, 0, cx, y);
		tr.lis = mDefClickLoan;
		addTouch(tr);
		
		TouchRange tr1 = new TouchRange();
		// Each column is cx/3 wide, so with cx=1080 the columns start at 0, 360 and 720.
		tr1.rc.set(x, y, x + w, Tools.getScreenHeight());
		tr1.lis = mDefClickCard;
		addTouch(tr1); 
		
		x += w;
		TouchRange tr2 = new TouchRange();
		tr2.rc.set(x, y, x + w, Tools.getScreenHeight());
		tr2.lis = mDefClickCredit;
		addTouch(tr2); 
		
		x += w;
		TouchRange tr3 = new TouchRange();
		tr3.rc.set(x, y, x + w, Tools.getScreenHeight());
		tr3.lis = mDefClickRecommend;
		addTouch(tr3); 
	}
}
