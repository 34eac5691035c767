/*
 * Web feature named "e" whose icon, title and URL all come from e resources.
 */
package com.belnetra.sulaiqian50266.feature;

import com.belnetra.sulaiqian50266.R;

public class AppFeatureWebE extends AppFeatureWeb {

    public AppFeatureWebE() {
        super(R.drawable.tab_icon_e, R.string.feature_title_e, R.string.feature_url_e);
        name = "e";
    }
}
