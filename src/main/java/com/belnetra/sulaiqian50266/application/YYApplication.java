/*
 * Application subclass that, when the process starts, publishes itself as a static singleton,
 * reads SDK keys from manifest meta-data and then sets up feedback, push, the shared HTTP client,
 * analytics and online configuration in that order. Other classes such as AppFeature reach
 * resources through getInstance, so they work only after onCreate has assigned it. A custom push
 * action sends the user to MainActivity with an index extra of 1. A separate static acInstance
 * slot holds whatever activity callers register through setAcInstance.
 */
package com.belnetra.sulaiqian50266.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.belnetra.sulaiqian50266.activity.MainActivity;
import com.belnetra.sulaiqian50266.constant.PublicDef;
import com.belnetra.sulaiqian50266.utils.YYLog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.MessageSharedPrefs;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.onlineconfig.OnlineConfigAgent;
import com.umeng.onlineconfig.UmengOnlineConfigureListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

public class YYApplication extends Application {

    /**
     * Null until onCreate runs. The notification click handler and MessageSharedPrefs below use it
     * as the application context.
     */
    private static YYApplication instance;

    public static YYApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned right after super.onCreate so every later step, and any class loaded during
        // setup, already sees a non-null instance.
        instance = this;

        ApplicationInfo appInfo = null;
        try {
            // GET_META_DATA is needed for metaData to be filled. If the package lookup fails,
            // appInfo stays null and the whole SDK setup block is skipped.
            appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (appInfo != null) {
            // The key is stored as an integer and passed to the feedback SDK in its decimal string
            // form.
            int aliKey = appInfo.metaData.getInt("ALIBAICHUAN_KEY");
            //umeng
            String umengKey = appInfo.metaData.getString("UMENG_KEY").trim();
            String umengChannel = appInfo.metaData.getString("UMENG_CHANNEL").trim();

            //阿里百川反馈
            FeedbackAPI.init(this, String.valueOf(aliKey));

            //友盟推送
            PushAgent mPushAgent = PushAgent.getInstance(this);
            mPushAgent.onAppStart();

            MessageSharedPrefs sp = MessageSharedPrefs.getInstance(instance);
            // Stores the trimmed app key in the push SDK's preferences, which the log below reads
            // back through getMessageAppkey.
            sp.setMessageAppKey(umengKey);

            String pkgName = this.getApplicationContext().getPackageName();
            YYLog.ez("pkgName = " + pkgName);
            YYLog.ez("appkey = " + mPushAgent.getMessageAppkey());

            mPushAgent.setPushCheck(true);

            // Both registration callbacks only log the device token or the two failure strings.
            mPushAgent.register(new IUmengRegisterCallback() {
                @Override
                public void onSuccess(String deviceToken) {
                    YYLog.ez("device token = " + deviceToken);
                }

                @Override
                public void onFailure(String s, String s1) {
                    YYLog.ez("s = " + s + ", s1 = " + s1);
                }
            });
            UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
                @Override
                public void dealWithCustomAction(Context context, UMessage uMessage) {
                    Intent mIntent = new Intent(instance, MainActivity.class);
                    // NEW_TASK is needed because the activity is started from the application
                    // context rather than from an activity.
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle mBundle = new Bundle();
                    // MainActivity receives 1 under the PUSH_ASSIGN_INDEX key as a serializable
                    // extra.
                    mBundle.putSerializable(PublicDef.PUSH_ASSIGN_INDEX, 1);
                    mIntent.putExtras(mBundle);
                    instance.startActivity(mIntent);
                }
            };
            mPushAgent.setNotificationClickHandler(notificationClickHandler);

            //这里配置请求时长为10000毫秒
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                    .readTimeout(10000L, TimeUnit.MILLISECONDS)
                    .build();
            // Installs this client, with 10-second connect and read timeouts, as the shared one
            // behind OkHttpUtils requests.
            OkHttpUtils.initClient(okHttpClient);
            //统计
            MobclickAgent.UMAnalyticsConfig conf = new MobclickAgent.UMAnalyticsConfig(
                    this, umengKey, umengChannel, MobclickAgent.EScenarioType.E_UM_NORMAL);

            // Analytics starts with the same key and channel read from meta-data, using the normal
            // scenario type.
            MobclickAgent.startWithConfigure(conf);

            //在线配置
            OnlineConfigAgent.getInstance().updateOnlineConfig(this, umengKey, umengChannel);
            // The listener accepts updated online configuration but does nothing with it.
            OnlineConfigAgent.getInstance().setOnlineConfigListener(new UmengOnlineConfigureListener() {
                @Override
                public void onDataReceived(JSONObject jsonObject) {
                }
            });
        }
    }

    /**
     * Holds the activity last passed to setAcInstance. Passing null clears it.
     */
    public static Activity acInstance;

    public static Activity getAcInstance() {
        return acInstance;
    }

    public static void setAcInstance(Activity activity) {
        acInstance = activity;
        // Only a non-null activity is logged, and null is stored silently.
        if (acInstance != null) {
            YYLog.ez("the acInstance != null");
        }
    }
}
