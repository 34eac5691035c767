package com.belnetra.sulaiqian50266;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

// MainActivity.onDestroy ends the process, so no test here destroys it.
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void tabsPutSaleFeaturesBeforeTheStyleAndIndexOpensThatPage() {
        MainActivity activity = start(new Intent().putExtra("index", 2));
        TabLayout tabs = activity.findViewById(R.id.tabs);
        String[] titles = {"Loan", "Hot", "Recommend", "Card", "B", "G"};
        int[] icons = {R.drawable.tab_icon_loan, R.drawable.tab_icon_hot, R.drawable.tab_icon_recommend,
                R.drawable.tab_icon_card, R.drawable.tab_icon_b, R.drawable.tab_icon_g};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            assertEquals(titles[i], ((TextView) tab.findViewById(R.id.tv_tab)).getText().toString());
            ImageView icon = tab.findViewById(R.id.img_tab);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        assertEquals(titles.length, activity.getmViewPager().getAdapter().getCount());
        assertEquals(2, activity.getmViewPager().getCurrentItem());
        assertEquals(2, tabs.getSelectedTabPosition());
    }

    private static void collectWebViews(View view, List<YYWebView> out) {
        if (view instanceof YYWebView) {
            out.add((YYWebView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWebViews(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void backKeyWalksTheWebTabHistoryBeforeLeaving() {
        MainActivity activity = start(new Intent());
        List<YYWebView> webViews = new ArrayList<>();
        collectWebViews(activity.getmViewPager(), webViews);
        assertFalse(webViews.isEmpty());
        for (YYWebView webView : webViews) {
            shadowOf(webView).pushEntryToHistory("https://example.com/feature/first");
            shadowOf(webView).pushEntryToHistory("https://example.com/next");
        }
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        int goBacks = 0;
        for (YYWebView webView : webViews) {
            goBacks += shadowOf(webView).getGoBackInvocations();
        }
        assertEquals(1, goBacks);
        assertFalse(activity.isFinishing());
    }

    private static void awaitFetch(AtomicInteger requests, int count) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while ((requests.get() < count
                || OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0)
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals(count, requests.get());
    }

    @Test
    public void newerWebPropertyVersionIsStoredAndOlderDropped() throws Exception {
        final String[] body = {"{\"data\":{\"version\":3,\"name\":\"first\"}}"};
        final AtomicInteger requests = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18266), 0);
        server.createContext("/WebProperty.json", exchange -> {
            byte[] bytes = body[0].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
            requests.incrementAndGet();
        });
        server.start();
        try {
            MainActivity activity = start(new Intent());
            awaitFetch(requests, 1);
            File file = new File(activity.getFilesDir(), "WebProperty");
            assertEquals(3, Tools.getWebSetVersion(0));
            assertEquals(body[0], new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));

            String first = body[0];
            body[0] = "{\"data\":{\"version\":3,\"name\":\"second\"}}";
            start(new Intent());
            awaitFetch(requests, 2);
            assertEquals(first, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } finally {
            server.stop(0);
        }
    }
}
