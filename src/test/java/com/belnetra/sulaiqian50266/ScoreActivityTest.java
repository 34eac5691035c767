/*
 * Tests the once-a-day rating dialog that MiddleActivity is expected to show on resume, driven by
 * the ScoreShowedTime and ScoreSubmitFlag preferences. resumeAfterPause clears earlier dialogs,
 * checks that none appears on first start, and then pauses and resumes. Each test checks the
 * dialog or its absence after that resume.
 */
package com.belnetra.sulaiqian50266;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.belnetra.sulaiqian50266.activity.MiddleActivity;
import com.belnetra.sulaiqian50266.utils.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ScoreActivityTest {
    /**
     * Uses the same yyyy-MM-dd form as the stored ScoreShowedTime value.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    private static MiddleActivity resumeAfterPause() {
        ShadowAlertDialog.reset();
        ActivityController<MiddleActivity> controller = Robolectric.buildActivity(MiddleActivity.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        return controller.pause().resume().get();
    }

    private static void click(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
        // Idles the main looper so work posted by the button runs before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void promptShowsOnceADayAndOkOpensTheMarket() {
        MiddleActivity activity = resumeAfterPause();
        assertEquals(TODAY, Tools.getConf("ScoreShowedTime", ""));
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals("yes", Tools.getConf("ScoreSubmitFlag", "no"));
        // OK is expected to open the market page for this package.
        assertEquals("market://details?id=com.belnetra.sulaiqian50266",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void cancelAlsoEndsThePrompts() {
        resumeAfterPause();
        click(DialogInterface.BUTTON_NEGATIVE);
        // Cancel also sets the flag to yes, so clearing the shown date afterwards still brings no
        // new dialog.
        assertEquals("yes", Tools.getConf("ScoreSubmitFlag", "no"));
        Tools.writeConf("ScoreShowedTime", "");
        resumeAfterPause();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void noSecondPromptTheSameDay() {
        Tools.writeConf("ScoreShowedTime", TODAY);
        resumeAfterPause();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
