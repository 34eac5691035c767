/*
 * Web feature with the a7 title and URL strings, reusing the a6 icon and the name "a6".
 */
package com.belnetra.sulaiqian50266.feature;

import com.belnetra.sulaiqian50266.R;

public class AppFeatureWebA7 extends AppFeatureWeb {
    public AppFeatureWebA7() {
        super(R.drawable.tab_icon_a6, R.string.feature_title_a7, R.string.feature_url_a7);
        name = "a6";
    }
}
