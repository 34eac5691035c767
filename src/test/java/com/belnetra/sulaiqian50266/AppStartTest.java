package com.belnetra.sulaiqian50266;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;

import com.belnetra.sulaiqian50266.activity.BottomActivity;
import com.belnetra.sulaiqian50266.activity.MainActivity;
import com.belnetra.sulaiqian50266.activity.MiddleActivity;
import com.belnetra.sulaiqian50266.activity.SplashActivity;
import com.belnetra.sulaiqian50266.activity.TopActivity;
import com.umeng.onlineconfig.OnlineConfigAgent;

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
        if (template != null) {
            RuntimeEnvironment.getApplication()
                    .getSharedPreferences(OnlineConfigAgent.PREFS_NAME, Context.MODE_PRIVATE)
                    .edit().putString("saleTemplate", template).commit();
        }
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(splash.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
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
        assertEquals(MainActivity.class.getName(), routeAfterSplash("TABBAR_2"));
    }
}
