/*
 * Opens each image-template screen with four distinct online URLs stored and checks its background
 * image resource. Each test then taps points computed from the screen size and expects WebActivity
 * to start with the URL of the region that was hit. The fields give the geometry: content starts
 * below the status bar and a default-height title bar and runs to the bottom of the screen.
 */
package com.belnetra.sulaiqian50266;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.belnetra.sulaiqian50266.activity.BottomActivity;
import com.belnetra.sulaiqian50266.activity.MiddleActivity;
import com.belnetra.sulaiqian50266.activity.TopActivity;
import com.belnetra.sulaiqian50266.activity.WebActivity;
import com.belnetra.sulaiqian50266.component.TitleBar;
import com.belnetra.sulaiqian50266.utils.Tools;
import com.umeng.onlineconfig.OnlineConfigAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageScreensTest {
    private static final String LOAN = "https://example.com/loan";
    private static final String CARD = "https://example.com/card";
    private static final String CREDIT = "https://example.com/credit";
    private static final String RECOMMEND = "https://example.com/recommend";

    /**
     * Coordinates are window pixels, taken from the same system metrics the screens use.
     */
    private final int width = Tools.getScreenWidth();
    private final int top = TitleBar.getStatusBarHeight() + TitleBar.getDefaultHeight();
    private final int content = Tools.getScreenHeight() - top;

    private static <T extends Activity> T open(Class<T> screen, String template) {
        // The four URLs all differ, so the url extra shows exactly which region a tap hit.
        RuntimeEnvironment.getApplication().getSharedPreferences(OnlineConfigAgent.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString("saleTemplate", template).putString("LoanURL", LOAN).putString("CardURL", CARD)
                .putString("CreditURL", CREDIT).putString("RecommendURL", RECOMMEND).commit();
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static String tapUrl(Activity activity, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Sends a DOWN and an UP at the same point and time through the activity's dispatch.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Every tap must start WebActivity; the returned extra is its target.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        return started.getStringExtra("url");
    }

    private static void assertImage(Activity activity, int res) {
        ImageView image = activity.findViewById(R.id.image);
        // Compares the resource the background drawable was created from, not its pixels.
        assertEquals(res, shadowOf(image.getBackground()).getCreatedFromResId());
    }

    @Test
    public void middleScreenRowsOpenTheirUrls() {
        MiddleActivity activity = open(MiddleActivity.class, "MIDDLE_10");
        assertImage(activity, R.mipmap.template_middle_10);
        // Rows are laid out on a 1732-unit content height: 670-825, 890-1045, 1110-1265, 1330-1485.
        String[] urls = {LOAN, CARD, CREDIT, RECOMMEND};
        for (int row = 0; row < urls.length; row++) {
            // Row centres on the 1732 scale are 747, 967, 1187 and 1407; with top 200 and content
            // 1732, row 1 falls at y = 200 + 967 = 1167.
            float y = top + content * (747 + 220 * row) / 1732f;
            assertEquals(urls[row], tapUrl(activity, width / 2f, y));
        }
    }

    @Test
    public void bottomScreenAreaAndColumnsOpenTheirUrls() {
        // The lower-case template bottom_12 still expects the template_bottom_12 image.
        BottomActivity activity = open(BottomActivity.class, "bottom_12");
        assertImage(activity, R.mipmap.template_bottom_12);
        // The middle of the content area hits the large area that opens the loan URL.
        assertEquals(LOAN, tapUrl(activity, width / 2f, top + content / 2f));
        // With top 200 and content 1400: (200 + 1000 + 1400) / 2 gives y = 1300.
        float row = (top + content * 5 / 7f + content) / 2f;
        // x at 1/6, 1/2 and 5/6 of the width is the centre of each equal third.
        assertEquals(CARD, tapUrl(activity, width / 6f, row));
        assertEquals(CREDIT, tapUrl(activity, width / 2f, row));
        assertEquals(RECOMMEND, tapUrl(activity, width * 5 / 6f, row));
    }

    @Test
    public void topScreenRangesOpenTheirUrls() {
        // An unmatched template still expects the template_top_1 image on this screen.
        TopActivity activity = open(TopActivity.class, "anything");
        assertImage(activity, R.mipmap.template_top_1);
        // The split lies 2/7 of the content height below the bar, with the loan area below it and
        // card on the left above it.
        float split = top + content * 2 / 7f;
        // With top 200 and content 1400, split is 600 and the loan tap lands at (600 + 1400) / 2 =
        // 1000.
        assertEquals(LOAN, tapUrl(activity, width / 2f, (split + content) / 2f));
        assertEquals(CARD, tapUrl(activity, width / 4f, (top + split) / 2f));
        // The right half above the split is cut in two at its middle, with no gap between.
        float middle = (top + split) / 2f;
        // Going 2 px either side of the middle puts one tap on each side of the boundary.
        assertEquals(CREDIT, tapUrl(activity, width * 3 / 4f, middle - 2));
        assertEquals(RECOMMEND, tapUrl(activity, width * 3 / 4f, middle + 2));
    }
}
