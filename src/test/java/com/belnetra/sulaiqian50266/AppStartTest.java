/*
 * Robolectric checks of app start: splash routing by the online saleTemplate value, the shared
 * HTTP client's timeouts, and where a push notification click leads. routeAfterSplash writes the
 * template before it builds the splash, confirms that the launcher intent points at
 * SplashActivity, and then advances the main looper past the splash delay. It returns the class
 * name of the activity that the splash started.
 */
package com.belnetra.sulaiqian50266;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.belnetra.sulaiqian50266.activity.BottomActivity;
import com.belnetra.sulaiqian50266.activity.MainActivity;
import com.belnetra.sulaiqian50266.activity.MiddleActivity;
import com.belnetra.sulaiqian50266.activity.SplashActivity;
import com.belnetra.sulaiqian50266.activity.TopActivity;
import com.belnetra.sulaiqian50266.application.YYApplication;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.onlineconfig.OnlineConfigAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static String routeAfterSplash(String template) {
        // null leaves the preference unset so that the default route is tested; commit writes
        // synchronously before the splash is built.
        if (template != null) {
            RuntimeEnvironment.getApplication()
                    .getSharedPreferences(OnlineConfigAgent.PREFS_NAME, Context.MODE_PRIVATE)
                    .edit().putString("saleTemplate", template).commit();
        }
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof YYApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // Expects the splash to consume the back key by returning true.
        assertTrue(splash.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // 2000 ms of main-looper time lets the splash's delayed work run; the test then expects
        // the splash to be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(splash.get().isFinishing());
        return shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void defaultTemplateOpensMiddleScreen() {
        assertEquals(MiddleActivity.class.getName(), routeAfterSplash(null));
    }

    @Test
    public void templatePrefixPicksTheScreen() {
        // TABBAR leads to MainActivity and BOTTOM to BottomActivity, while lower-case middle_9 is
        // expected to open TopActivity, not MiddleActivity.
        assertEquals(MainActivity.class.getName(), routeAfterSplash("TABBAR_2"));
        assertEquals(BottomActivity.class.getName(), routeAfterSplash("BOTTOM_12"));
        assertEquals(TopActivity.class.getName(), routeAfterSplash("middle_9"));
    }

    @Test
    public void startSetsUpHttpClientAndPushClickOpensSecondTab() throws Exception {
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        // Both timeouts are expected to be 10 s once the application has started.
        assertEquals(10000, client.connectTimeoutMillis());
        assertEquals(10000, client.readTimeoutMillis());

        Application app = RuntimeEnvironment.getApplication();
        // A notification with after_open set to go_custom; handling its click is expected to open
        // MainActivity.
        UMessage message = new UMessage(new JSONObject().put("msg_id", "m1")
                .put("display_type", "notification").put("body", new JSONObject().put("after_open", "go_custom")));
        message.clickOrDismiss = true;
        ((UmengNotificationClickHandler) PushAgent.getInstance(app).getNotificationClickHandler())
                .handleMessage(app, message);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The index is zero-based, so 1 selects the second tab.
        assertEquals(1, intent.getSerializableExtra("index"));
    }
}
