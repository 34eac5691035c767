/*
 * Web feature named "a5" whose icon, title and URL all come from a5 resources.
 */
package com.belnetra.sulaiqian50266.feature;

import com.belnetra.sulaiqian50266.R;

public class AppFeatureWebA5 extends AppFeatureWeb {

    public AppFeatureWebA5() {
        super(R.drawable.tab_icon_a5, R.string.feature_title_a5, R.string.feature_url_a5);
        name = "a5";
    }
}
