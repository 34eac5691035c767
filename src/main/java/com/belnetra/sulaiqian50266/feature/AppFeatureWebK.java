/*
 * Web feature named "k" with the k title and URL strings but the a6 tab icon.
 */
package com.belnetra.sulaiqian50266.feature;

import com.belnetra.sulaiqian50266.R;

public class AppFeatureWebK extends AppFeatureWeb {

    public AppFeatureWebK() {
        super(R.drawable.tab_icon_a6, R.string.feature_title_k, R.string.feature_url_k);
        name = "k";
    }
}
