/*
 * Web feature named "card" whose URL is taken from UmengConf.getCardURL() once, when the instance
 * is constructed.
 */
package com.belnetra.sulaiqian50266.feature;

import com.belnetra.sulaiqian50266.R;
import com.belnetra.sulaiqian50266.utils.UmengConf;

public class AppFeatureWebCard extends AppFeatureWeb {

    public AppFeatureWebCard() {
        super(R.drawable.tab_icon_card, R.string.feature_title_card, UmengConf.getCardURL());
        name = "card";
    }
}
