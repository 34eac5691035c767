// Stand-in for the Alibaba feedback SDK (not served by any registry): it keeps the application and
// app key, and opening feedback sends an activity intent for the feedback screen carrying the key.
// No feedback service is reached.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.content.Intent;

public class FeedbackAPI {
    public static final String ACTION_FEEDBACK = "com.alibaba.sdk.android.feedback.FEEDBACK";
    public static final String EXTRA_APP_KEY = "appKey";

    private static Application application;
    private static String appKey;

    public static void init(Application app, String key) {
        application = app;
        appKey = key;
    }

    public static void openFeedbackActivity() {
        Intent intent = new Intent(ACTION_FEEDBACK);
        intent.putExtra(EXTRA_APP_KEY, appKey);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }
}
