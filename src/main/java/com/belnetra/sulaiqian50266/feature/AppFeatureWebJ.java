/*
 * Web feature named "j" whose URL is read from UmengConf.getUnaryIndianaURL() once, at
 * construction.
 */
package com.belnetra.sulaiqian50266.feature;

import com.belnetra.sulaiqian50266.R;
import com.belnetra.sulaiqian50266.utils.UmengConf;

public class AppFeatureWebJ extends AppFeatureWeb {
    public AppFeatureWebJ() {
        super(R.drawable.tab_icon_j, R.string.feature_title_j, UmengConf.getUnaryIndianaURL());
        name = "j";
    }
}
