/*
 * Web feature named "c" whose icon, title and URL all come from c resources.
 */
package com.belnetra.sulaiqian50266.feature;

import com.belnetra.sulaiqian50266.R;

public class AppFeatureWebC extends AppFeatureWeb {

    public AppFeatureWebC() {
        super(R.drawable.tab_icon_c, R.string.feature_title_c, R.string.feature_url_c);
        name = "c";
    }
}
