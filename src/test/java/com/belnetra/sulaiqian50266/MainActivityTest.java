/*
 * Robolectric tests of MainActivity: tab layout and the index extra, back-key handling, the
 * file-input photo flow, permission denial, the result watcher and the web-property download.
 * setup runs create, start and resume before each test acts. Pages are looked up by the tag that
 * FragmentPagerAdapter gives them, so pageWebView only finds pages the pager has already created.
 * The download test serves the file from a local HTTP server and waits on OkHttp's real
 * dispatcher, because the response is handled off the main thread.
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
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnetra.sulaiqian50266.activity.MainActivity;
import com.belnetra.sulaiqian50266.component.YYWebView;
import com.belnetra.sulaiqian50266.utils.Tools;
import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import me.iwf.photopicker.PhotoPicker;

// MainActivity.onDestroy ends the process, so no test here destroys it.
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths, so a title that wraps shows
    public void tabsPutSaleFeaturesBeforeTheStyleAndIndexOpensThatPage() {
        // index 2 is expected to open the third tab.
        MainActivity activity = start(new Intent().putExtra("index", 2));
        TabLayout tabs = activity.findViewById(R.id.tabs);
        String[] titles = {"Loan", "Hot", "Recommend", "Card", "B", "G"};
        int[] icons = {R.drawable.tab_icon_loan, R.drawable.tab_icon_hot, R.drawable.tab_icon_recommend,
                R.drawable.tab_icon_card, R.drawable.tab_icon_b, R.drawable.tab_icon_g};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            TextView title = tab.findViewById(R.id.tv_tab);
            assertEquals(titles[i], title.getText().toString());
            // With native graphics measuring real text, a title too wide for its tab would report
            // two lines.
            assertEquals(1, title.getLineCount());
            ImageView icon = tab.findViewById(R.id.img_tab);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        // The pager holds one page per tab, so tab and page positions match.
        assertEquals(titles.length, activity.getViewPager().getAdapter().getCount());
        assertEquals(2, activity.getViewPager().getCurrentItem());
        assertEquals(2, tabs.getSelectedTabPosition());
    }

    private static YYWebView pageWebView(MainActivity activity, int position) {
        // Positions not yet created by the pager give a null fragment here.
        Fragment page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.container + ":" + position);
        return page.getView().findViewById(R.id.webView);
    }

    @Test
    public void backKeyWalksTheHistoryOfThePageOnScreen() {
        MainActivity activity = start(new Intent());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        YYWebView loan = pageWebView(activity, 0);
        // Two history entries make canGoBack true, so the back key should step back inside the
        // page instead of leaving.
        shadowOf(loan).pushEntryToHistory("https://example.com/loan");
        shadowOf(loan).pushEntryToHistory("https://example.com/loan/next");
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(loan).getGoBackInvocations());

        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).select();
        // Lets the pager create and show page 2 before its view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        YYWebView recommend = pageWebView(activity, 2);
        shadowOf(recommend).pushEntryToHistory("https://example.com/recommend");
        shadowOf(recommend).pushEntryToHistory("https://example.com/recommend/next");
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(recommend).getGoBackInvocations());
        // Back acts only on the page on screen: the loan page's count stays at 1 and the activity
        // stays open.
        assertEquals(1, shadowOf(loan).getGoBackInvocations());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void tabFileChooserGetsThePhotoPickedFromMainActivity() {
        // Granted in advance so that the permission request succeeds at once and the photo picker
        // is started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = start(new Intent());
        YYWebView loan = pageWebView(activity, 0);
        final AtomicReference<Uri[]> chosen = new AtomicReference<>();
        // Calls the chrome client directly, as a page's file input would, with a method reference
        // that captures the delivered URIs.
        shadowOf(loan).getWebChromeClient().onShowFileChooser(loan, chosen::set, null);

        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PhotoPicker.REQUEST_CODE, picker.requestCode);
        Uri photo = Uri.parse("content://media/external/images/1");
        // Delivering the result to the activity checks that it forwards PhotoPicker results to the
        // page's web view.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertArrayEquals(new Uri[]{photo}, chosen.get());
    }

    @Test
    public void deniedTabFileChooserShowsTheToast() {
        // No permissions are granted here, so a request goes out under code 100.
        MainActivity activity = start(new Intent());
        YYWebView loan = pageWebView(activity, 0);
        shadowOf(loan).getWebChromeClient().onShowFileChooser(loan, value -> { }, null);
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Both permissions are denied; the test expects the activity's toast text.
        activity.onRequestPermissionsResult(100, shadowOf(activity).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("请打开相机拍照及读写内存卡的权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void watcherTellsItsObserversOfResultsAndResumes() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        final List<Object> events = new ArrayList<>();
        // The observer records each event the watcher sends.
        activity.getWatcher().addObserver((watcher, event) -> events.add(event));
        shadowOf(activity).callOnActivityResult(1, Activity.RESULT_OK, null);
        controller.pause().resume();
        // One abc event is expected from the activity result and another from the resume.
        assertEquals(Arrays.asList("abc", "abc"), events);
    }

    private static void awaitFetch(AtomicInteger requests, int count) throws InterruptedException {
        // Waits up to 10 s until the server has counted the requests and OkHttp has no call
        // running. An async call stays running until its callback returns, so the file and
        // preference writes are done by then.
        long deadline = System.currentTimeMillis() + 10000;
        while ((requests.get() < count
                || OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0)
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        // Requiring the exact count also catches an extra fetch.
        assertEquals(count, requests.get());
    }

    @Test
    public void newerWebPropertyVersionIsStoredAndOlderOrUnreadableDropped() throws Exception {
        final AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        final String[] body = {"{\"data\":{\"version\":3,\"name\":\"first\"}}"};
        final AtomicInteger requests = new AtomicInteger();
        // The test relies on R.string.web_property_url pointing at this port and path.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18266), 0);
        server.createContext("/WebProperty.json", exchange -> {
            byte[] bytes = body[0].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
            // Counted only after the body is sent, so a count of n means n responses went out.
            requests.incrementAndGet();
        });
        server.start();
        try {
            MainActivity activity = start(new Intent());
            awaitFetch(requests, 1);
            File file = new File(activity.getFilesDir(), "WebProperty");
            // The first fetch stores version 3 and saves the exact body to the WebProperty file.
            assertEquals(3, Tools.getWebSetVersion(0));
            assertEquals(body[0], new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));

            String first = body[0];
            // Same version, different content: the file must keep the first body, so an equal
            // version does not replace it.
            body[0] = "{\"data\":{\"version\":3,\"name\":\"second\"}}";
            start(new Intent());
            awaitFetch(requests, 2);
            assertEquals(first, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));

            // An empty body or one that is not JSON is dropped without killing the worker thread.
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e));
            body[0] = "";
            start(new Intent());
            awaitFetch(requests, 3);
            body[0] = "<html>busy</html>";
            start(new Intent());
            awaitFetch(requests, 4);
            // An exception thrown on an OkHttp thread would land in the handler installed above.
            assertNull(crash.get());
            assertEquals(first, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } finally {
            // Restores the default handler and frees the port even when an assertion fails.
            Thread.setDefaultUncaughtExceptionHandler(handler);
            server.stop(0);
        }
    }
}
