/*
 * Writes messages at error level under one fixed tag.
 */
package com.belnetra.sulaiqian50266.utils;

import android.util.Log;

public class YYLog {
    private static final String TAG = "YYLog";

    public static void ez(String msg) {
        Log.e(TAG, msg);
    }
}
