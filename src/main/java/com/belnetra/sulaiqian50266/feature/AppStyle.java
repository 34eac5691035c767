/*
 * Maps each numeric style id to a fixed, ordered list of AppFeature objects taken from
 * AppFeatureFactory, so a whole app layout can be chosen by one integer. Each constant hands its
 * id and a feature array to the constructor, which copies the array into the constant's own list.
 * getId and getAppFeature expose these values, and fromId scans the constants to turn an id back
 * into its style. The lists are filled once, when the enum class initializes. They hold whatever
 * objects the factory fields hold at that moment, so styles naming the same field share one
 * object.
 */
package com.belnetra.sulaiqian50266.feature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/* 应用型号(用来标识一个应用是由哪些模块组成)*/
public enum AppStyle {
    /**
     * Ids 1 to 4 pair FEATURE_B with one of A1 to A4, B first. Throughout the table the letters
     * after YOUYU_APP_STYLE_ spell the features in array order; for example, A1BC gives A1, B, C.
     * The array order is the order getAppFeature returns, so swapping two entries changes the
     * result without changing the id.
     */
    YOUYU_APP_STYLE_BA1(1, new AppFeature[]{AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_A1}),
    YOUYU_APP_STYLE_BA2(2, new AppFeature[]{AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_A2}),
    YOUYU_APP_STYLE_BA3(3, new AppFeature[]{AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_A3}),
    YOUYU_APP_STYLE_BA4(4, new AppFeature[]{AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_A4}),
    /**
     * Ids 5 to 12 put an A1 to A4 feature first, followed by C (5 to 8) or D (9 to 12). So BA1 (id
     * 1) and A1C (id 5) differ both in partner and in which feature leads.
     */
    YOUYU_APP_STYLE_A1C(5, new AppFeature[]{AppFeatureFactory.FEATURE_A1, AppFeatureFactory.FEATURE_C}),
    YOUYU_APP_STYLE_A2C(6, new AppFeature[]{AppFeatureFactory.FEATURE_A2, AppFeatureFactory.FEATURE_C}),
    YOUYU_APP_STYLE_A3C(7, new AppFeature[]{AppFeatureFactory.FEATURE_A3, AppFeatureFactory.FEATURE_C}),
    YOUYU_APP_STYLE_A4C(8, new AppFeature[]{AppFeatureFactory.FEATURE_A4, AppFeatureFactory.FEATURE_C}),
    YOUYU_APP_STYLE_A1D(9, new AppFeature[]{AppFeatureFactory.FEATURE_A1, AppFeatureFactory.FEATURE_D}),
    YOUYU_APP_STYLE_A2D(10, new AppFeature[]{AppFeatureFactory.FEATURE_A2, AppFeatureFactory.FEATURE_D}),
    YOUYU_APP_STYLE_A3D(11, new AppFeature[]{AppFeatureFactory.FEATURE_A3, AppFeatureFactory.FEATURE_D}),
    YOUYU_APP_STYLE_A4D(12, new AppFeature[]{AppFeatureFactory.FEATURE_A4, AppFeatureFactory.FEATURE_D}),
    /**
     * Ids 13 to 15 are the three pairs drawn from B, C and D, with no A feature.
     */
    YOUYU_APP_STYLE_BC(13, new AppFeature[]{AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_C}),
    YOUYU_APP_STYLE_BD(14, new AppFeature[]{AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_D}),
    YOUYU_APP_STYLE_CD(15, new AppFeature[]{AppFeatureFactory.FEATURE_C, AppFeatureFactory.FEATURE_D}),
    /**
     * Ids 16 to 27 are three-feature styles led by an A1 to A4 feature, followed by B and C (16 to
     * 19), B and D (20 to 23) or C and D (24 to 27). Id 28 is B, C and D alone.
     */
    YOUYU_APP_STYLE_A1BC(16, new AppFeature[]{AppFeatureFactory.FEATURE_A1, AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_C}),
    YOUYU_APP_STYLE_A2BC(17, new AppFeature[]{AppFeatureFactory.FEATURE_A2, AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_C}),
    YOUYU_APP_STYLE_A3BC(18, new AppFeature[]{AppFeatureFactory.FEATURE_A3, AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_C}),
    YOUYU_APP_STYLE_A4BC(19, new AppFeature[]{AppFeatureFactory.FEATURE_A4, AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_C}),
    YOUYU_APP_STYLE_A1BD(20, new AppFeature[]{AppFeatureFactory.FEATURE_A1, AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_D}),
    YOUYU_APP_STYLE_A2BD(21, new AppFeature[]{AppFeatureFactory.FEATURE_A2, AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_D}),
    YOUYU_APP_STYLE_A3BD(22, new AppFeature[]{AppFeatureFactory.FEATURE_A3, AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_D}),
    YOUYU_APP_STYLE_A4BD(23, new AppFeature[]{AppFeatureFactory.FEATURE_A4, AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_D}),
    YOUYU_APP_STYLE_A1CD(24, new AppFeature[]{AppFeatureFactory.FEATURE_A1, AppFeatureFactory.FEATURE_C, AppFeatureFactory.FEATURE_D}),
    YOUYU_APP_STYLE_A2CD(25, new AppFeature[]{AppFeatureFactory.FEATURE_A2, AppFeatureFactory.FEATURE_C, AppFeatureFactory.FEATURE_D}),
    YOUYU_APP_STYLE_A3CD(26, new AppFeature[]{AppFeatureFactory.FEATURE_A3, AppFeatureFactory.FEATURE_C, AppFeatureFactory.FEATURE_D}),
    YOUYU_APP_STYLE_A4CD(27, new AppFeature[]{AppFeatureFactory.FEATURE_A4, AppFeatureFactory.FEATURE_C, AppFeatureFactory.FEATURE_D}),
    YOUYU_APP_STYLE_BCD(28, new AppFeature[]{AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_C, AppFeatureFactory.FEATURE_D}),
    /**
     * Ids 29 to 31 put FEATURE_A5 last, after two of B, C and D.
     */
    YOUYU_APP_STYLE_BCA5(29, new AppFeature[]{AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_C, AppFeatureFactory.FEATURE_A5}),
    YOUYU_APP_STYLE_BDA5(30, new AppFeature[]{AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_D, AppFeatureFactory.FEATURE_A5}),
    YOUYU_APP_STYLE_CDA5(31, new AppFeature[]{AppFeatureFactory.FEATURE_C, AppFeatureFactory.FEATURE_D, AppFeatureFactory.FEATURE_A5}),
    /**
     * Ids 32 to 36 are the four-feature styles B, C, D followed by one of A1 to A5 in last
     * position.
     */
    YOUYU_APP_STYLE_BCDA1(32, new AppFeature[]{AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_C, AppFeatureFactory.FEATURE_D, AppFeatureFactory.FEATURE_A1}),
    YOUYU_APP_STYLE_BCDA2(33, new AppFeature[]{AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_C, AppFeatureFactory.FEATURE_D, AppFeatureFactory.FEATURE_A2}),
    YOUYU_APP_STYLE_BCDA3(34, new AppFeature[]{AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_C, AppFeatureFactory.FEATURE_D, AppFeatureFactory.FEATURE_A3}),
    YOUYU_APP_STYLE_BCDA4(35, new AppFeature[]{AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_C, AppFeatureFactory.FEATURE_D, AppFeatureFactory.FEATURE_A4}),
    YOUYU_APP_STYLE_BCDA5(36, new AppFeature[]{AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_C, AppFeatureFactory.FEATURE_D, AppFeatureFactory.FEATURE_A5}),
    /**
     * Ids 37 to 42 pair E or G with one of A4, B, C or D, always with E or G in second place.
     */
    YOUYU_APP_STYLE_A4E(37, new AppFeature[]{AppFeatureFactory.FEATURE_A4, AppFeatureFactory.FEATURE_E}),
    YOUYU_APP_STYLE_BE(38,new AppFeature[]{AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_E}),
    YOUYU_APP_STYLE_A4G(39,new AppFeature[]{AppFeatureFactory.FEATURE_A4, AppFeatureFactory.FEATURE_G}),
    YOUYU_APP_STYLE_BG(40, new AppFeature[]{AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_G}),
    YOUYU_APP_STYLE_CG(41, new AppFeature[]{AppFeatureFactory.FEATURE_C, AppFeatureFactory.FEATURE_G}),
    YOUYU_APP_STYLE_DG(42, new AppFeature[]{AppFeatureFactory.FEATURE_D, AppFeatureFactory.FEATURE_G}),
    /**
     * Ids 43 to 46 are the two-feature styles with FEATURE_A6: it comes after B in BA6 but leads
     * in A6C, A6E and A6G.
     */
    YOUYU_APP_STYLE_BA6(43, new AppFeature[]{AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_A6}),
    YOUYU_APP_STYLE_A6C(44, new AppFeature[]{AppFeatureFactory.FEATURE_A6, AppFeatureFactory.FEATURE_C}),
    YOUYU_APP_STYLE_A6E(45, new AppFeature[]{AppFeatureFactory.FEATURE_A6, AppFeatureFactory.FEATURE_E}),
    YOUYU_APP_STYLE_A6G(46, new AppFeature[]{AppFeatureFactory.FEATURE_A6, AppFeatureFactory.FEATURE_G}),
    /**
     * Id 47 is the first style using FEATURE_F. Ids 48 to 57 then list B, one of A1 to A5, and E
     * (48 to 52) or G (53 to 57).
     */
    YOUYU_APP_STYLE_BEF(47, new AppFeature[]{AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_E, AppFeatureFactory.FEATURE_F}),
    YOUYU_APP_STYLE_BA1E(48,new AppFeature[]{AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_A1,AppFeatureFactory.FEATURE_E}),
    YOUYU_APP_STYLE_BA2E(49,new AppFeature[]{AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_A2,AppFeatureFactory.FEATURE_E}),
    YOUYU_APP_STYLE_BA3E(50,new AppFeature[]{AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_A3,AppFeatureFactory.FEATURE_E}),
    YOUYU_APP_STYLE_BA4E(51,new AppFeature[]{AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_A4,AppFeatureFactory.FEATURE_E}),
    YOUYU_APP_STYLE_BA5E(52,new AppFeature[]{AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_A5,AppFeatureFactory.FEATURE_E}),
    YOUYU_APP_STYLE_BA1G(53,new AppFeature[]{AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_A1,AppFeatureFactory.FEATURE_G}),
    YOUYU_APP_STYLE_BA2G(54,new AppFeature[]{AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_A2,AppFeatureFactory.FEATURE_G}),
    YOUYU_APP_STYLE_BA3G(55,new AppFeature[]{AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_A3,AppFeatureFactory.FEATURE_G}),
    YOUYU_APP_STYLE_BA4G(56,new AppFeature[]{AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_A4,AppFeatureFactory.FEATURE_G}),
    YOUYU_APP_STYLE_BA5G(57,new AppFeature[]{AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_A5,AppFeatureFactory.FEATURE_G}),
    /**
     * Ids 58 to 62 lead with A6 and follow with two of B, C, E and G. Id 61 is A6CG and 62 is
     * A6CE, so ids do not follow letter order.
     */
    YOUYU_APP_STYLE_A6BC(58, new AppFeature[]{AppFeatureFactory.FEATURE_A6, AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_C}),
    YOUYU_APP_STYLE_A6BE(59, new AppFeature[]{AppFeatureFactory.FEATURE_A6, AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_E}),
    YOUYU_APP_STYLE_A6BG(60, new AppFeature[]{AppFeatureFactory.FEATURE_A6, AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_G}),
    YOUYU_APP_STYLE_A6CG(61, new AppFeature[]{AppFeatureFactory.FEATURE_A6, AppFeatureFactory.FEATURE_C, AppFeatureFactory.FEATURE_G}),
    YOUYU_APP_STYLE_A6CE(62, new AppFeature[]{AppFeatureFactory.FEATURE_A6, AppFeatureFactory.FEATURE_C, AppFeatureFactory.FEATURE_E}),
    /**
     * Ids 63 to 72 hold four features each. Seven of them (64 to 70) end with E then G, while 63,
     * 71 and 72 include F.
     */
    YOUYU_APP_STYLE_BEFG(63, new AppFeature[]{AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_E, AppFeatureFactory.FEATURE_F, AppFeatureFactory.FEATURE_G}),
    YOUYU_APP_STYLE_BA1EG(64, new AppFeature[]{AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_A1, AppFeatureFactory.FEATURE_E, AppFeatureFactory.FEATURE_G}),
    YOUYU_APP_STYLE_BA2EG(65, new AppFeature[]{AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_A2, AppFeatureFactory.FEATURE_E, AppFeatureFactory.FEATURE_G}),
    YOUYU_APP_STYLE_BA3EG(66, new AppFeature[]{AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_A3, AppFeatureFactory.FEATURE_E, AppFeatureFactory.FEATURE_G}),
    YOUYU_APP_STYLE_BA4EG(67, new AppFeature[]{AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_A4, AppFeatureFactory.FEATURE_E, AppFeatureFactory.FEATURE_G}),
    YOUYU_APP_STYLE_BA5EG(68, new AppFeature[]{AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_A5, AppFeatureFactory.FEATURE_E, AppFeatureFactory.FEATURE_G}),
    YOUYU_APP_STYLE_BCEG(69, new AppFeature[]{AppFeatureFactory.FEATURE_B, AppFeatureFactory.FEATURE_C, AppFeatureFactory.FEATURE_E, AppFeatureFactory.FEATURE_G}),
    YOUYU_APP_STYLE_A6CEG(70, new AppFeature[]{AppFeatureFactory.FEATURE_A6, AppFeatureFactory.FEATURE_C, AppFeatureFactory.FEATURE_E, AppFeatureFactory.FEATURE_G}),
    YOUYU_APP_STYLE_A6EFC(71, new AppFeature[]{AppFeatureFactory.FEATURE_A6, AppFeatureFactory.FEATURE_E, AppFeatureFactory.FEATURE_F, AppFeatureFactory.FEATURE_C}),
    YOUYU_APP_STYLE_A6EFG(72, new AppFeature[]{AppFeatureFactory.FEATURE_A6, AppFeatureFactory.FEATURE_E, AppFeatureFactory.FEATURE_F, AppFeatureFactory.FEATURE_G}),
    /**
     * Id 73 pairs A5 with C, the only two-feature style that A5 leads.
     */
    YOUYU_APP_STYLE_A5C(73, new AppFeature[]{AppFeatureFactory.FEATURE_A5,  AppFeatureFactory.FEATURE_C}),
    /**
     * Ids 74 to 81 pair FEATURE_H with one of B, A2, A3, A4, A6, E, F or G; H leads in some of
     * these styles and comes second in others.
     */
    YOUYU_APP_STYLE_BH(74, new AppFeature[]{AppFeatureFactory.FEATURE_B,  AppFeatureFactory.FEATURE_H}),
    YOUYU_APP_STYLE_HA2(75, new AppFeature[]{AppFeatureFactory.FEATURE_H,  AppFeatureFactory.FEATURE_A2}),
    YOUYU_APP_STYLE_HA3(76, new AppFeature[]{AppFeatureFactory.FEATURE_H,  AppFeatureFactory.FEATURE_A3}),
    YOUYU_APP_STYLE_HA4(77, new AppFeature[]{AppFeatureFactory.FEATURE_H,  AppFeatureFactory.FEATURE_A4}),
    YOUYU_APP_STYLE_HA6(78, new AppFeature[]{AppFeatureFactory.FEATURE_H,  AppFeatureFactory.FEATURE_A6}),
    YOUYU_APP_STYLE_HE(79, new AppFeature[]{AppFeatureFactory.FEATURE_H,  AppFeatureFactory.FEATURE_E}),
    YOUYU_APP_STYLE_FH(80, new AppFeature[]{AppFeatureFactory.FEATURE_F,AppFeatureFactory.FEATURE_H}),
    YOUYU_APP_STYLE_GH(81, new AppFeature[]{AppFeatureFactory.FEATURE_G,AppFeatureFactory.FEATURE_H}),
    /**
     * Ids 82 to 84 are three-feature sets drawn from E, F, G and H; id 83 lists them as H, F, E.
     */
    YOUYU_APP_STYLE_EFG(82, new AppFeature[]{AppFeatureFactory.FEATURE_E,AppFeatureFactory.FEATURE_F,AppFeatureFactory.FEATURE_G}),
    YOUYU_APP_STYLE_HFE(83, new AppFeature[]{AppFeatureFactory.FEATURE_H,AppFeatureFactory.FEATURE_F,AppFeatureFactory.FEATURE_E}),
    YOUYU_APP_STYLE_FGH(84, new AppFeature[]{AppFeatureFactory.FEATURE_F,AppFeatureFactory.FEATURE_G,AppFeatureFactory.FEATURE_H}),
    /**
     * Ids 85 to 91 lead with FEATURE_I, paired with A2 to A5, E, F or G. Id 95 (IA7) follows the
     * same pattern but sits after the J styles.
     */
    YOUYU_APP_STYLE_IA2(85, new AppFeature[]{AppFeatureFactory.FEATURE_I,  AppFeatureFactory.FEATURE_A2}),
    YOUYU_APP_STYLE_IA3(86, new AppFeature[]{AppFeatureFactory.FEATURE_I,  AppFeatureFactory.FEATURE_A3}),
    YOUYU_APP_STYLE_IA4(87, new AppFeature[]{AppFeatureFactory.FEATURE_I,  AppFeatureFactory.FEATURE_A4}),
    YOUYU_APP_STYLE_IA5(88, new AppFeature[]{AppFeatureFactory.FEATURE_I,  AppFeatureFactory.FEATURE_A5}),
    YOUYU_APP_STYLE_IE(89, new AppFeature[]{AppFeatureFactory.FEATURE_I,  AppFeatureFactory.FEATURE_E}),
    YOUYU_APP_STYLE_IF(90, new AppFeature[]{AppFeatureFactory.FEATURE_I,  AppFeatureFactory.FEATURE_F}),
    YOUYU_APP_STYLE_IG(91, new AppFeature[]{AppFeatureFactory.FEATURE_I,  AppFeatureFactory.FEATURE_G}),
    /**
     * Ids 92 to 94 lead with FEATURE_J, paired with I, G or A5.
     */
    YOUYU_APP_STYLE_JI(92, new AppFeature[]{AppFeatureFactory.FEATURE_J,  AppFeatureFactory.FEATURE_I}),
    YOUYU_APP_STYLE_JG(93, new AppFeature[]{AppFeatureFactory.FEATURE_J,  AppFeatureFactory.FEATURE_G}),
    YOUYU_APP_STYLE_JA5(94, new AppFeature[]{AppFeatureFactory.FEATURE_J,  AppFeatureFactory.FEATURE_A5}),
    YOUYU_APP_STYLE_IA7(95, new AppFeature[]{AppFeatureFactory.FEATURE_I,  AppFeatureFactory.FEATURE_A7}),
    YOUYU_APP_STYLE_A1K(96, new AppFeature[]{AppFeatureFactory.FEATURE_A1,AppFeatureFactory.FEATURE_K}),
    YOUYU_APP_STYLE_BK(97, new AppFeature[]{AppFeatureFactory.FEATURE_B,  AppFeatureFactory.FEATURE_K}),
    YOUYU_APP_STYLE_A1L(98, new AppFeature[]{AppFeatureFactory.FEATURE_A1,  AppFeatureFactory.FEATURE_L}),
    YOUYU_APP_STYLE_A7K(99, new AppFeature[]{AppFeatureFactory.FEATURE_A7,  AppFeatureFactory.FEATURE_K}),
    YOUYU_APP_STYLE_A7G(100,new AppFeature[]{AppFeatureFactory.FEATURE_A7,  AppFeatureFactory.FEATURE_G}),
    YOUYU_APP_STYLE_KG(101,new AppFeature[]{AppFeatureFactory.FEATURE_K,  AppFeatureFactory.FEATURE_G}),
    YOUYU_APP_STYLE_KC(102,new AppFeature[]{AppFeatureFactory.FEATURE_K,  AppFeatureFactory.FEATURE_C}),
    YOUYU_APP_STYLE_A7L(103, new AppFeature[]{AppFeatureFactory.FEATURE_A7,  AppFeatureFactory.FEATURE_L}),
    YOUYU_APP_STYLE_KL(104, new AppFeature[]{AppFeatureFactory.FEATURE_K,  AppFeatureFactory.FEATURE_L}),
    YOUYU_APP_STYLE_GL(105, new AppFeature[]{AppFeatureFactory.FEATURE_G,  AppFeatureFactory.FEATURE_L}),
    YOUYU_APP_STYLE_BL(106, new AppFeature[]{AppFeatureFactory.FEATURE_B,  AppFeatureFactory.FEATURE_L}),
    YOUYU_APP_STYLE_IK(107, new AppFeature[]{AppFeatureFactory.FEATURE_I,  AppFeatureFactory.FEATURE_K}),
    YOUYU_APP_STYLE_IL(108, new AppFeature[]{AppFeatureFactory.FEATURE_I,  AppFeatureFactory.FEATURE_L}),
    /**
     * This is the only single-feature style. Its id 1000 breaks the run 1 to 108, so ids 109 to
     * 999 match no constant and fromId returns null for them.
     */
    YOUYU_APP_STYLE_I(1000, new AppFeature[]{AppFeatureFactory.FEATURE_I});


    /**
     * Numeric key that fromId matches on. Each constant passes its own value through the
     * constructor, so this 0 is overwritten for every constant, and all ids in the table are
     * distinct.
     */
    private int id = 0;

    /**
     * The field initializer creates this list before the constructor body runs, which is why the
     * constructor can add to it straight away. It holds this constant's features in array order.
     */
    private List<AppFeature> featuresList = new ArrayList<AppFeature>();

    /**
     * Enum constructors are implicitly private, so only the constant table above calls this, once
     * per constant, while the enum class initializes.
     */
    AppStyle(int id, AppFeature[] features) {
        this.id = id;
        // Copies the array's elements into the list in order. The array itself is not kept, so the
        // list is the constant's only record of its features.
        Collections.addAll(featuresList,features);
    }

    /**
     * Returns the key fromId matches on; for example, 16 for YOUYU_APP_STYLE_A1BC.
     */
    public int getId() {
        return id;
    }

    /**
     * Returns the constant's own list, not a copy. Each enum constant exists once per process, so
     * anything added to or removed from the returned list is seen by every later caller of this
     * style.
     */
    public List<AppFeature> getAppFeature() {
        return featuresList;
    }

    /**
     * Finds the style whose id equals the argument by checking constants in declaration order. For
     * example, fromId(5) returns YOUYU_APP_STYLE_A1C after four misses, and fromId(1000) walks all
     * 109 constants to reach YOUYU_APP_STYLE_I.
     */
    public static AppStyle fromId(int id) {
        // values() returns a fresh copy of the constant array on each call, so every lookup
        // allocates one.
        AppStyle[] styles = values();
        for (AppStyle style : styles) {
            if (style.getId() == id) {
                return style;
            }
        }
        // Reached for any id with no constant, such as 0, a negative number or 109, so callers
        // must handle null rather than expect a default style.
        return null;
    }
}
