/*
 * Native feature with the h title but the a4 icon. It sets no name.
 */
package com.belnetra.sulaiqian50266.feature;

import com.belnetra.sulaiqian50266.R;

public class AppFeatureNativeH extends AppFeatureNative {

    public AppFeatureNativeH() {
        super(R.drawable.tab_icon_a4, R.string.feature_title_h);
    }
}
