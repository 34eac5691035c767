/*
 * Web feature named "a6" whose icon, title and URL all come from a6 resources.
 */
package com.belnetra.sulaiqian50266.feature;

import com.belnetra.sulaiqian50266.R;

public class AppFeatureWebA6 extends AppFeatureWeb {
    public AppFeatureWebA6() {
        super(R.drawable.tab_icon_a6, R.string.feature_title_a6, R.string.feature_url_a6);
        name = "a6";
    }
}
