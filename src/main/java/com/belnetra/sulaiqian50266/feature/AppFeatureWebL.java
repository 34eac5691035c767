/*
 * Builds an AppFeatureWeb from the a6 tab icon and the l title and URL string resources, and sets
 * name to "l".
 */
package com.belnetra.sulaiqian50266.feature;

import com.belnetra.sulaiqian50266.R;

public class AppFeatureWebL extends AppFeatureWeb {
    public AppFeatureWebL() {
        super(R.drawable.tab_icon_a6, R.string.feature_title_l, R.string.feature_url_l);
        name = "l";
    }
}
