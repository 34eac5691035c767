/*
 * Static helpers that work in pixels from the system display metrics, not from any activity's: the
 * fixed 48 dp bar height, and the status bar height from system resources.
 */
package com.belnetra.sulaiqian50266.component;

import android.content.res.Resources;

/**
 * Title bar metrics in pixels, from the system display.
 */
public class TitleBar {
    private static final int DEFAULT_TITLE_BAR_HEIGHT = 48;

    public static int getDefaultHeight() {
        return dip2px(DEFAULT_TITLE_BAR_HEIGHT);
    }

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int dip2px(int dp) {
        // Rounds to the nearest pixel: 15 dp at density 1.5 is 22.5, plus 0.5 is 23.0, cast to 23.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
