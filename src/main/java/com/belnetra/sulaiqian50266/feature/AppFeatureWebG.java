/*
 * Web feature named "g" whose icon, title and URL all come from g resources.
 */
package com.belnetra.sulaiqian50266.feature;

import com.belnetra.sulaiqian50266.R;

public class AppFeatureWebG extends AppFeatureWeb {

    public AppFeatureWebG() {
        super(R.drawable.tab_icon_g, R.string.feature_title_g, R.string.feature_url_g);
        name = "g";
    }
}
