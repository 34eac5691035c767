/*
 * Web feature named "a1" whose icon, title and URL all come from a1 resources.
 */
package com.belnetra.sulaiqian50266.feature;

import com.belnetra.sulaiqian50266.R;

public class AppFeatureWebA1 extends AppFeatureWeb {

    public AppFeatureWebA1() {
        super(R.drawable.tab_icon_a1, R.string.feature_title_a1, R.string.feature_url_a1);
        name = "a1";
    }
}
