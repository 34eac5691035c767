/*
 * Web feature named "f" whose icon, title and URL all come from f resources.
 */
package com.belnetra.sulaiqian50266.feature;

import com.belnetra.sulaiqian50266.R;

public class AppFeatureWebF extends AppFeatureWeb {
    public AppFeatureWebF() {
        super(R.drawable.tab_icon_f, R.string.feature_title_f, R.string.feature_url_f);
        name = "f";
    }
}
