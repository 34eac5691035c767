// Stand-in for Umeng's online-config SDK (not served by any registry). The parameters stand for
// what the config server last sent; they are kept in the SharedPreferences file PREFS_NAME, and a
// run or test sets a value by writing that file. No server is asked.
package com.umeng.onlineconfig;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

public class OnlineConfigAgent {
    public static final String PREFS_NAME = "umeng_online_config";

    private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();

    private UmengOnlineConfigureListener listener;

    public static OnlineConfigAgent getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences params(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The kept value of key, "" when none is kept. */
    public String getConfigParams(Context context, String key) {
        return params(context).getString(key, "");
    }

    public void updateOnlineConfig(Context context) {
        if (listener != null) {
            listener.onDataReceived(new JSONObject(params(context).getAll()));
        }
    }

    public void updateOnlineConfig(Context context, String appKey, String channel) {
        updateOnlineConfig(context);
    }

    public void setOnlineConfigListener(UmengOnlineConfigureListener listener) {
        this.listener = listener;
    }
}
