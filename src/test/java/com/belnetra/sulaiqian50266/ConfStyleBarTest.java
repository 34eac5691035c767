/*
 * Robolectric checks of UmengConf lookups, AppStyle lookup by id, and TitleToolBar behaviour.
 * online returns an editor over the online-config preferences, so each test can add values and
 * watch how the result changes. Robolectric gives each test a fresh application, so values
 * committed in one test don't reach the next.
 */
package com.belnetra.sulaiqian50266;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.belnetra.sulaiqian50266.component.TitleToolBar;
import com.belnetra.sulaiqian50266.feature.AppFeatureFactory;
import com.belnetra.sulaiqian50266.feature.AppStyle;
import com.belnetra.sulaiqian50266.utils.UmengConf;
import com.umeng.onlineconfig.OnlineConfigAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ConfStyleBarTest {

    private static SharedPreferences.Editor online() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences(OnlineConfigAgent.PREFS_NAME, Context.MODE_PRIVATE).edit();
    }

    @Test
    public void onlineValuesPreferVersionKeyThenPlainKeyThenDefault() {
        // With no online value stored, the built-in default URL is returned.
        assertEquals("https://at.umeng.com/iCyKby", UmengConf.getLoanURL());
        online().putString("LoanURL", "https://example.com/plain").commit();
        assertEquals("https://example.com/plain", UmengConf.getLoanURL());
        // Once both keys exist, the key with the version suffix wins over the plain key.
        online().putString("LoanURL_V1.0.82", "https://example.com/versioned").commit();
        assertEquals("https://example.com/versioned", UmengConf.getLoanURL());

        // Even an online isInAudit of YES leaves isInAudit false and getReadyForSale true.
        online().putString("isInAudit", "YES").commit();
        assertFalse(UmengConf.isInAudit());
        assertTrue(UmengConf.getReadyForSale());
    }

    @Test
    public void creditUrlIsBuiltFromTheDeviceIdWhenNoOnlineValue() {
        // Fixes ANDROID_ID so that the fallback URL's dicid parameter can be checked; the value
        // after uid is not asserted.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "dev42");
        String url = UmengConf.getCreditURL();
        assertTrue(url, url.startsWith("https://www.51nbapi.com/h5/index.aspx?dicid=dev42&uid="));
        // An online CreditURL replaces the URL built from the device id.
        online().putString("CreditURL", "https://example.com/credit").commit();
        assertEquals("https://example.com/credit", UmengConf.getCreditURL());
    }

    @Test
    public void fromIdFindsAStyleByIdAndStylesKeepFeatureOrder() {
        // fromId returns the matching constant itself; an id that no style uses, such as 109,
        // gives null.
        assertSame(AppStyle.YOUYU_APP_STYLE_BG, AppStyle.fromId(40));
        assertSame(AppStyle.YOUYU_APP_STYLE_I, AppStyle.fromId(1000));
        assertNull(AppStyle.fromId(109));
        // The HFE style is expected to list its features in the order H, F, E.
        assertEquals(Arrays.asList(AppFeatureFactory.FEATURE_H, AppFeatureFactory.FEATURE_F, AppFeatureFactory.FEATURE_E),
                AppStyle.YOUYU_APP_STYLE_HFE.getAppFeature());
    }

    @Test
    public void titleToolBarShowsItsViewsAndActsOnThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built straight from an activity context, the bar starts with the app name as its title.
        TitleToolBar bar = new TitleToolBar(activity);
        TextView title = bar.findViewById(R.id.center_text);
        assertEquals(activity.getString(R.string.app_name), title.getText().toString());
        bar.setTitleText("Loans");
        assertEquals("Loans", title.getText().toString());

        // One counter per listener shows that each view calls only its own listener.
        final int[] clicks = new int[2];
        bar.setBackClickListener(v -> clicks[0]++);
        bar.setBackHomeClickListener(v -> clicks[1]++);
        View home = bar.findViewById(R.id.back_home_img);
        assertTrue(bar.findViewById(R.id.back_img).performClick());
        assertTrue(home.performClick());
        assertEquals(1, clicks[0]);
        assertEquals(1, clicks[1]);
        // false is expected to give GONE rather than INVISIBLE, so the hidden icon takes up no
        // space.
        bar.setBackHomeVisibly(false);
        assertEquals(View.GONE, home.getVisibility());
        bar.setBackHomeVisibly(true);
        assertEquals(View.VISIBLE, home.getVisibility());
    }
}
