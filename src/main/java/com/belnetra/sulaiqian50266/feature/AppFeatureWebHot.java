/*
 * Web feature whose URL comes from UmengConf.getHotURL() at construction. It sets no name, so
 * getName returns AppFeature's default.
 */
package com.belnetra.sulaiqian50266.feature;

import com.belnetra.sulaiqian50266.R;
import com.belnetra.sulaiqian50266.utils.UmengConf;

public class AppFeatureWebHot extends AppFeatureWeb {

    public AppFeatureWebHot() {
        super(R.drawable.tab_icon_hot, R.string.feature_title_hot, UmengConf.getHotURL());
    }
}
