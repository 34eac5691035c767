/*
 * Native feature named "a2", using the a2 tab icon and title resources.
 */
package com.belnetra.sulaiqian50266.feature;

import com.belnetra.sulaiqian50266.R;

public class AppFeatureNativeA2 extends AppFeatureNative {

    public AppFeatureNativeA2() {
        super(R.drawable.tab_icon_a2, R.string.feature_title_a2);
        name = "a2";
    }
}
