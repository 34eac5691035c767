package com.belnetra.sulaiqian50266.utils;

import com.belnetra.sulaiqian50266.R;
import com.belnetra.sulaiqian50266.application.YYApplication;
import com.belnetra.sulaiqian50266.constant.PublicDef;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class UmengConf {
	// Looks up the version-specific key first, then the plain key; falls back to defVal.
	private static String getConfVal(String confName, String defVal) {
		if (confName == null || confName.length() <= 0) {
			return defVal;
		}

		String[] params = new String[] {"_V1.0.82", ""};
		for (String p : params) {
			String realConfName = confName + p;
			String val = OnlineConfigAgent.getInstance().getConfigParams(YYApplication.getInstance(), realConfName);
			if (val != null && val.length() > 0) {
				return val;
			}
		}
			
		return defVal;
	}
	
	public static boolean getReadyForSale() {
		String readyForSale = getConfVal("readyForSale", "YES");
		return "YES".equalsIgnoreCase(readyForSale);
	}
	
	public static String getLoanURL() {
		return getConfVal("LoanURL", "https://at.umeng.com/iCyKby");
	}

	public static String getCardURL() {
		return getConfVal("CardURL", "https://at.umeng.com/0rm0zy");
	}

	public static String getHotURL() {
		return getConfVal("HotURL", "https://at.umeng.com/0rm0zy");
	}	

	
	public static String getUnaryIndianaURL() {
		return getConfVal("UnaryIndianaURL", "https://at.umeng.com/DGjaqa");
	}


	public static String getCreditURL() {
		String creditURL = getConfVal("CreditURL", "");
		if (creditURL == null || creditURL.length() <= 0) {
			String urlFormat = "https://www.51nbapi.com/h5/index.aspx?dicid=%s&uid=%d&com=EXAMPLECO&telType=android";
			String id = Tools.getDeviceID();
			int sec = (int)(System.currentTimeMillis()/1000);
			creditURL = String.format(urlFormat, id, sec);
		}
		return creditURL;
	}
	
	public static boolean isInAudit() {
		boolean isBeforeCutOffTime = isNotGetCutOffTime();
		if(false == isBeforeCutOffTime)
			return false;//若超过截至时间，则无需实施下列截审核动作

		return getConfVal("isInAudit", "YES").equals("YES");

	}

	public static boolean isNotGetCutOffTime() {
		long currentTime = System.currentTimeMillis();

		String time = "2019-01-01 17:40:50";//设置开关阈值
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
		long cutOffTime = 0;
		try {
			cutOffTime = sdf.parse(time).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		boolean isBeforeCutOffTime = cutOffTime > currentTime;
		return isBeforeCutOffTime;
	}

	public static String getScoreTips() {
		return getConfVal("score_tips", "给5星好评，立即加速审核哦！");
	}
	
	public static String getRecommendTitle() {
		return getConfVal("RecommendTitle", YYApplication.getInstance().getString(R.string.s_recommend));
	}

	public static String getRecommendURL() {
		return getConfVal("RecommendURL", "https://at.umeng.com/PTPHje");
	}
	
	public static String getSaleTemplate() {
		return getConfVal("saleTemplate", PublicDef.UMENG_DEF_TEMPLATE);
	}
	
	
}
