/*
 * Native feature named "a4", using the a4 tab icon and title resources.
 */
package com.belnetra.sulaiqian50266.feature;

import com.belnetra.sulaiqian50266.R;

public class AppFeatureNativeA4 extends AppFeatureNative {

    public AppFeatureNativeA4() {
        super(R.drawable.tab_icon_a4, R.string.feature_title_a4);
        name = "a4";
    }
}
