/*
 * Static accessors over the application-wide private preferences file named conf, plus a private
 * file write and reads of device and display values. Every method except writeFile gets its
 * context through YYApplication.getInstance.
 */
package com.belnetra.sulaiqian50266.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.belnetra.sulaiqian50266.application.YYApplication;
import com.belnetra.sulaiqian50266.component.TitleBar;
import com.belnetra.sulaiqian50266.constant.PublicDef;

import java.io.FileOutputStream;
import java.io.IOException;

public class Tools {
    private static final String CONF_FILE = "conf";

    private static SharedPreferences getPrefs() {
        return YYApplication.getInstance().getSharedPreferences(CONF_FILE, Context.MODE_PRIVATE);
    }

    public static String getConf(String key, String def) {
        return getPrefs().getString(key, def);
    }

    public static void writeConf(String key, String value) {
        // apply writes to disk in the background, but a getConf call made right after in this
        // process already sees the new value.
        getPrefs().edit().putString(key, value).apply();
    }

    /**
     * Stored as an int in the same file as the string entries, so this key must not also be
     * written through writeConf, or getInt throws ClassCastException.
     */
    public static int getWebSetVersion(int def) {
        return getPrefs().getInt(PublicDef.WEB_PROPERTY_VERSION, def);
    }

    public static void writeWebSetVersion(int version) {
        getPrefs().edit().putInt(PublicDef.WEB_PROPERTY_VERSION, version).apply();
    }

    public static void writeFile(Context context, String name, String text) {
        // MODE_PRIVATE replaces any earlier content rather than appending; the stream closes even
        // when the write fails.
        try (FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
            out.write(text.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String getDeviceID() {
        return Settings.Secure.getString(YYApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static int getScreenWidth() {
        return YYApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return YYApplication.getInstance().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusHeight(Activity activity) {
        return TitleBar.getStatusBarHeight();
    }
}
