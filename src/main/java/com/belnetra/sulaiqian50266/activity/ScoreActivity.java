/*
 * Base activity that asks the user to rate the app in the store, at most once per calendar day,
 * and stops asking for good once either dialog button is pressed. onPause sets a flag, so the
 * prompt can appear only on a resume that follows a pause and never on the first resume after
 * creation. onResume then consults canShowScore, which reads a persisted submit flag and the date
 * of the last prompt through Tools.getConf. showScoreDialog records today's date before building
 * the dialog, so any later resume on the same day is refused.
 */
package com.belnetra.sulaiqian50266.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.belnetra.sulaiqian50266.R;
import com.belnetra.sulaiqian50266.constant.PublicDef;
import com.belnetra.sulaiqian50266.utils.Tools;
import com.belnetra.sulaiqian50266.utils.UmengConf;
import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

/*
 * 请求评分类
 * */
public class ScoreActivity extends AppCompatActivity
{
    /**
     * Stays false until the first onPause, so the dialog is skipped on the activity's first resume
     * and offered only when the user comes back to it.
     */
    private boolean mShowScore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Pairs with MobclickAgent.onPause in onPause, so the analytics session is bracketed by
        // resume and pause.
        MobclickAgent.onResume(this);
        OnlineConfigAgent.getInstance().updateOnlineConfig(this);

        // Both conditions are needed: mShowScore proves an earlier pause happened, and
        // canShowScore applies the persisted rules.
        if (mShowScore && canShowScore())
            showScoreDialog();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
        mShowScore = true;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * Returns true only when not in audit, the submit flag is not "yes" (case-insensitive) and the
     * stored prompt date differs from today's; a stored date from any earlier day, or the empty
     * default, allows the prompt.
     */
    private boolean canShowScore()
    {
        if (!UmengConf.isInAudit())
        {
            String submitFlag = Tools.getConf(PublicDef.CONF_SCORESUBMITFLAG, "no");
            if (submitFlag != null && submitFlag.equalsIgnoreCase("yes"))
                return false;

            String showedTime = Tools.getConf(PublicDef.CONF_SCORESHOWEDTIME, "");
            if (showedTime != null && showedTime.length() > 0)
            {
                // Same yyyy-MM-dd pattern that showScoreDialog writes; the two must stay identical
                // or the same-day check never matches.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String curDate = format.format(new Date());
                if (showedTime.equals(curDate))
                    return false;
            }

            return true;
        }

        return false;
    }

    private void showScoreDialog()
    {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String curDate = format.format(new Date());
        // Written before the dialog is shown, so closing it without a button (for example with the
        // back key) still blocks it for the rest of the day, while leaving the submit flag unset
        // so it returns on a later day.
        Tools.writeConf(PublicDef.CONF_SCORESHOWEDTIME, curDate);

        String scoreTips = UmengConf.getScoreTips();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(scoreTips);
        builder.setTitle(getString(R.string.score_title));
        builder.setPositiveButton(getString(R.string.score_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                Tools.writeConf(PublicDef.CONF_SCORESUBMITFLAG, "yes");
            }
        });
        builder.setNegativeButton(getString(R.string.score_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Declining sets the same flag as accepting, so either button ends the prompts
                // permanently.
                Tools.writeConf(PublicDef.CONF_SCORESUBMITFLAG, "yes");
            }
        });

        builder.create().show();
    }
}
