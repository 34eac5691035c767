/*
 * Holds one shared instance of every native and web feature in public static fields, all created
 * together the first time this class is used. Each constructor resolves strings through
 * YYApplication.getInstance(), so loading this class must happen after the application's onCreate.
 * The URLs that some web features read from UmengConf stay as they were at that moment.
 */
package com.belnetra.sulaiqian50266.feature;

public class AppFeatureFactory {

    public static AppFeature FEATURE_A2 = new AppFeatureNativeA2();
    public static AppFeature FEATURE_A3 = new AppFeatureNativeA3();
    public static AppFeature FEATURE_A4 = new AppFeatureNativeA4();
    public static AppFeature FEATURE_H = new AppFeatureNativeH();

    public static AppFeature FEATURE_A1 = new AppFeatureWebA1();
    public static AppFeature FEATURE_A5 = new AppFeatureWebA5();
    public static AppFeature FEATURE_A6 = new AppFeatureWebA6();
    public static AppFeature FEATURE_A7 = new AppFeatureWebA7();
    public static AppFeature FEATURE_B = new AppFeatureWebB();
    public static AppFeature FEATURE_C = new AppFeatureWebC();
    public static AppFeature FEATURE_D = new AppFeatureWebD();
    public static AppFeature FEATURE_E = new AppFeatureWebE();
    public static AppFeature FEATURE_F = new AppFeatureWebF();
    public static AppFeature FEATURE_G = new AppFeatureWebG();
    public static AppFeature FEATURE_I = new AppFeatureWebI();
    public static AppFeature FEATURE_J = new AppFeatureWebJ();
    public static AppFeature FEATURE_K = new AppFeatureWebK();
    public static AppFeature FEATURE_L = new AppFeatureWebL();

    /**
     * Each getView call on a shared web feature reuses that instance's first-URL tracking state.
     */
    public static AppFeature FEATURE_LOAN = new AppFeatureWebLoan();
    public static AppFeature FEATURE_CARD = new AppFeatureWebCard();
    public static AppFeature FEATURE_RECOMMEND = new AppFeatureWebRecommend();
    public static AppFeature FEATURE_HOT = new AppFeatureWebHot();
}
