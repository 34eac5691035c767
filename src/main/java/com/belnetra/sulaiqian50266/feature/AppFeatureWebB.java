/*
 * Web feature named "b" whose icon, title and URL all come from b resources.
 */
package com.belnetra.sulaiqian50266.feature;

import com.belnetra.sulaiqian50266.R;

public class AppFeatureWebB extends AppFeatureWeb {

    public AppFeatureWebB() {
        super(R.drawable.tab_icon_b, R.string.feature_title_b, R.string.feature_url_b);
        name = "b";
    }
}
