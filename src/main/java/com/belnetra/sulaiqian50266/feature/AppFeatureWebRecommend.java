/*
 * Builds an AppFeatureWeb from the recommend icon and title and the address
 * UmengConf.getRecommendURL() returns at construction; it assigns no name here.
 */
package com.belnetra.sulaiqian50266.feature;

import com.belnetra.sulaiqian50266.R;
import com.belnetra.sulaiqian50266.utils.UmengConf;

public class AppFeatureWebRecommend extends AppFeatureWeb {

    public AppFeatureWebRecommend() {
        super(R.drawable.tab_icon_recommend, R.string.feature_title_recommend, UmengConf.getRecommendURL());
    }
}
