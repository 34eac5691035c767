/*
 * Sends one asynchronous GET for the web-property file through the shared OkHttp client, so the
 * caller's callback runs on an OkHttp worker thread, not the main thread.
 */
package com.belnetra.sulaiqian50266.utils;

import com.belnetra.sulaiqian50266.R;
import com.belnetra.sulaiqian50266.application.YYApplication;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Callback;
import okhttp3.Request;

public class HTTPUtils {

    /** Fetches the web-property JSON from the configured URL (R.string.web_property_url). */
    public static void LoadUserInfoConfigMethod(Callback callback) {
        Request request = new Request.Builder()
                .url(YYApplication.getInstance().getString(R.string.web_property_url))
                .build();
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(callback);
    }
}
