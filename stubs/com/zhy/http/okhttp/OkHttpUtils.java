// Stand-in for the okhttputils wrapper (not served by any registry): it keeps the OkHttpClient
// handed to initClient and gives it back.
package com.zhy.http.okhttp;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static OkHttpUtils instance;

    private final OkHttpClient client;

    private OkHttpUtils(OkHttpClient client) {
        this.client = client;
    }

    public static void initClient(OkHttpClient client) {
        instance = new OkHttpUtils(client);
    }

    public static OkHttpUtils getInstance() {
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }
}
