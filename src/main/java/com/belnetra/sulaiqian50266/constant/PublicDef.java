/*
 * Shared constants: preference keys, push and web-property keys, debug switches and the fixed app
 * style returned by getCurAppStyle.
 */
package com.belnetra.sulaiqian50266.constant;

import android.os.Environment;

import com.belnetra.sulaiqian50266.feature.AppStyle;

public class PublicDef {
    public static final String UMENG_DEF_TEMPLATE = "MIDDLE_9";

    //安装评分时间
    public static final String CONF_SCORESHOWEDTIME = "ScoreShowedTime";
    //是否已评分
    public static final String CONF_SCORESUBMITFLAG = "ScoreSubmitFlag";

    public static final String WEB_PROPERTY_FILE = "WebProperty";
    public static final String WEB_PROPERTY_VERSION = "WebPropertyVersion";

    /**
     * Bundle key under which YYApplication's push click handler passes index 1 to MainActivity.
     */
    public static final String PUSH_ASSIGN_INDEX = "index";

    /**
     * Built once, at class load, from the external storage directory path.
     */
    public static final String LOCAL_JSON_PATH = Environment.getExternalStorageDirectory() + "/zzz/android-5.json";
    public static final boolean READ_LOCAL_JSON = false;
    /**
     * Not final, so unlike READ_LOCAL_JSON it can be changed at runtime.
     */
    public static boolean DEBUG = false;

    public static final String CUT_OFF_TIME = "2019-01-01 17:40:50";

    private static final AppStyle curAppStyle = AppStyle.YOUYU_APP_STYLE_BG;

    public static final int HotBenefitPositon = 1;

    public static AppStyle getCurAppStyle() {
        return curAppStyle;
    }
}
