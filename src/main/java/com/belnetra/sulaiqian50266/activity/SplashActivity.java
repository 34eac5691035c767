/*
 * Splash screen that waits for a template name from UmengConf.getSaleTemplate and then opens the
 * matching home activity. After an initial 2-second delay the runnable retries at 1-second
 * intervals; if the template is still empty on the third run, it falls back to TABBAR. The
 * template prefix selects MainActivity, BottomActivity or MiddleActivity, and anything else,
 * including the "top" value forced in debug builds, goes to TopActivity. The back key is
 * swallowed, so the splash cannot be left before routing.
 */
package com.belnetra.sulaiqian50266.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.belnetra.sulaiqian50266.R;
import com.belnetra.sulaiqian50266.constant.PublicDef;
import com.belnetra.sulaiqian50266.utils.UmengConf;
import com.umeng.message.PushAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;

public class SplashActivity extends Activity
{
    private Handler mHandler = new Handler();
    private int mStartCount = 0;
    private Runnable mStartRunnable = new Runnable()
    {
        public void run()
        {
            // Counts runs: with an empty template, runs one and two reschedule, and run three
            // (about 4 seconds after onCreate, 2s + 1s + 1s) uses the fallback.
            mStartCount++;

            String template = UmengConf.getSaleTemplate();
            if (template.length() <= 0)
            {
                if (mStartCount < 3)
                {
                    mHandler.postDelayed(mStartRunnable, 1000);
                    return;
                }
                else
                {
                    template = "TABBAR";
                }
            }

            if (PublicDef.DEBUG)
                template = "top";

            // Case-sensitive prefix tests, so a value with extra characters after TABBAR, BOTTOM
            // or MIDDLE still routes to that screen, while a lowercase one falls through to
            // TopActivity.
            if (template.startsWith("TABBAR"))
            {
                Intent intent = new Intent();
                intent.setClass(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                // finish() removes the splash from the back stack, so back from the home screen
                // does not return here.
                finish();
            }
            else if (template.startsWith("BOTTOM"))
            {
                Intent intent = new Intent();
                intent.setClass(SplashActivity.this, BottomActivity.class);
                startActivity(intent);
                finish();
            }
            else if (template.startsWith("MIDDLE"))
            {
                Intent intent = new Intent();
                intent.setClass(SplashActivity.this, MiddleActivity.class);
                startActivity(intent);
                finish();
            }
            else
            {
                Intent intent = new Intent();
                intent.setClass(SplashActivity.this, TopActivity.class);
                startActivity(intent);
                finish();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        PushAgent.getInstance(this).onAppStart();

        // The first check waits 2 seconds, which gives the template value time to become available
        // before the first read.
        mHandler.postDelayed(mStartRunnable, 2000);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        OnlineConfigAgent.getInstance().updateOnlineConfig(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        return super.onKeyDown(keyCode, event);
    }
}
