/*
 * Native feature named "a3", using the a3 tab icon and title resources.
 */
package com.belnetra.sulaiqian50266.feature;

import com.belnetra.sulaiqian50266.R;

public class AppFeatureNativeA3 extends AppFeatureNative {

    public AppFeatureNativeA3() {
        super(R.drawable.tab_icon_a3, R.string.feature_title_a3);
        name = "a3";
    }
}
