/*
 * Web feature named "d" whose icon, title and URL all come from d resources.
 */
package com.belnetra.sulaiqian50266.feature;

import com.belnetra.sulaiqian50266.R;

public class AppFeatureWebD extends AppFeatureWeb {

    public AppFeatureWebD() {
        super(R.drawable.tab_icon_d, R.string.feature_title_d, R.string.feature_url_d);
        name = "d";
    }
}
