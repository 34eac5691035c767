/*
 * Web feature named "i" whose URL is read from UmengConf.getCreditURL() once, at construction.
 */
package com.belnetra.sulaiqian50266.feature;

import com.belnetra.sulaiqian50266.R;
import com.belnetra.sulaiqian50266.utils.UmengConf;

public class AppFeatureWebI extends AppFeatureWeb {

    public AppFeatureWebI() {
        super(R.drawable.tab_icon_i, R.string.feature_title_i, UmengConf.getCreditURL());
        name = "i";
    }
}
