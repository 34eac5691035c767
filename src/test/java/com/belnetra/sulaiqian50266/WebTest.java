/*
 * Robolectric tests that drive the web feature view and WebActivity by calling their installed
 * WebView and WebChromeClient callbacks directly, then read the results from Robolectric shadows.
 * They check four things: the back and home icons follow the reported page URLs, the feedback
 * click starts the feedback intent, the back key walks WebView history, and the file chooser
 * either opens the photo picker or shows a toast. The permission tests depend on state order: they
 * grant permissions before the activity starts, or deny them through onRequestPermissionsResult. A
 * final test pins down which strings isMobileNO accepts.
 */
package com.belnetra.sulaiqian50266;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.belnetra.sulaiqian50266.activity.WebActivity;
import com.belnetra.sulaiqian50266.component.YYWebView;
import com.belnetra.sulaiqian50266.feature.AppFeatureNativeA2;
import com.belnetra.sulaiqian50266.feature.AppFeatureWebB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import me.iwf.photopicker.PhotoPicker;

@RunWith(RobolectricTestRunner.class)
public class WebTest {
    /**
     * FIRST is the start page the web feature loads at once; SECOND stands one page deeper, so
     * reporting it moves the view off its start page.
     */
    private static final String FIRST = "https://example.com/feature/b";
    private static final String SECOND = "https://example.com/feature/b/page2";

    /**
     * Robolectric's WebView loads nothing and never calls back by itself, so each test feeds
     * page-finished events to the installed client by hand; icon state changes only through these
     * calls.
     */
    private static void report(YYWebView webView, String url) {
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
    }

    @Test
    public void webTabIconsFollowReportedUrls() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = new AppFeatureWebB().getView(LayoutInflater.from(activity), null);
        YYWebView webView = root.findViewById(R.id.webView);
        View back = root.findViewById(R.id.back_img);
        View home = root.findViewById(R.id.back_home_img);
        // The view must begin loading FIRST as soon as it is inflated, with no report yet.
        assertEquals(FIRST, shadowOf(webView).getLastLoadedUrl());

        report(webView, FIRST);
        report(webView, SECOND);
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(View.VISIBLE, home.getVisibility());
        // Clicking home must reload FIRST, but the icons change only on the next finished page,
        // which is why FIRST is reported again before they are checked.
        home.performClick();
        assertEquals(FIRST, shadowOf(webView).getLastLoadedUrl());
        report(webView, FIRST);
        // Back on the start page, back is hidden but keeps its space (INVISIBLE), while home is
        // removed from layout (GONE).
        assertEquals(View.INVISIBLE, back.getVisibility());
        assertEquals(View.GONE, home.getVisibility());

        root.findViewById(R.id.feedback_image).performClick();
        // In the stub, only openFeedbackActivity starts an intent with ACTION_FEEDBACK, and it
        // starts it on the application with NEW_TASK, so it is read from the application's shadow;
        // the key extra is whatever was handed to FeedbackAPI.init.
        Intent feedback = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FeedbackAPI.ACTION_FEEDBACK, feedback.getAction());
        assertEquals("24681357", feedback.getStringExtra(FeedbackAPI.EXTRA_APP_KEY));

        // The native feature is expected to supply no view at all.
        assertNull(new AppFeatureNativeA2().getView(LayoutInflater.from(activity), null));
    }

    /**
     * A null url leaves the extra out entirely, so the first check below shows WebActivity loads
     * nothing without it; setup() runs the activity through create, start and resume.
     */
    private static WebActivity startWeb(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        if (url != null) {
            intent.putExtra("url", url);
        }
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    @Test
    public void webActivityLoadsTheExtraAndBackWalksHistory() {
        assertNull(shadowOf((YYWebView) startWeb(null).findViewById(R.id.webView)).getLastLoadedUrl());

        WebActivity activity = startWeb(FIRST);
        YYWebView webView = activity.findViewById(R.id.webView);
        assertEquals(FIRST, shadowOf(webView).getLastLoadedUrl());
        report(webView, FIRST);
        report(webView, SECOND);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.back_home_img).getVisibility());

        // The shadow's history is separate from the reported pages; two entries make going back
        // possible, so the back key must be consumed (true) and call goBack once instead of
        // finishing the activity.
        shadowOf(webView).pushEntryToHistory(FIRST);
        shadowOf(webView).pushEntryToHistory(SECOND);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
    }

    /**
     * Passes null FileChooserParams, so the handler is expected to work without them; the
     * AtomicReference captures the Uri array the page would receive.
     */
    private static AtomicReference<Uri[]> chooseFile(WebActivity activity) {
        YYWebView webView = activity.findViewById(R.id.webView);
        final AtomicReference<Uri[]> chosen = new AtomicReference<>();
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                chosen.set(value);
            }
        }, null);
        return chosen;
    }

    @Test
    public void grantedFileChooserPicksAPhotoForThePage() {
        // With both permissions granted before start, no permission request is expected and the
        // picker opens directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebActivity activity = startWeb(FIRST);
        AtomicReference<Uri[]> chosen = chooseFile(activity);

        // The stub picker starts ACTION_GET_CONTENT for a result under REQUEST_CODE; receiveResult
        // sends the result back into the activity, and its data Uri must reach the page callback
        // as a one-element array.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PhotoPicker.REQUEST_CODE, picker.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        Uri photo = Uri.parse("content://media/external/images/1");
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertArrayEquals(new Uri[]{photo}, chosen.get());
    }

    @Test
    public void deniedFileChooserShowsTheToast() {
        // Robolectric grants nothing by default, so opening the chooser must ask for permissions
        // under code 100.
        WebActivity activity = startWeb(FIRST);
        chooseFile(activity);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(100, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("请打开相机拍照及读写内存卡的权限", ShadowToast.getTextOfLatestToast());
        // After both are denied, the only intent started for a result is the permission request
        // itself; the null that follows shows no picker was opened after the denial.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void isMobileNoAcceptsOnly1358WithNineDigits() {
        // Accepted: 11 digits starting 13, 15 or 18. Rejected: prefix 17, 10 or 12 digits, and
        // empty input; null must give false rather than throw.
        assertTrue(WebActivity.isMobileNO("13812345678"));
        assertTrue(WebActivity.isMobileNO("15012345678"));
        assertTrue(WebActivity.isMobileNO("18912345678"));
        assertFalse(WebActivity.isMobileNO("17012345678"));
        assertFalse(WebActivity.isMobileNO("1381234567"));
        assertFalse(WebActivity.isMobileNO("138123456789"));
        assertFalse(WebActivity.isMobileNO(""));
        assertFalse(WebActivity.isMobileNO(null));
    }
}
