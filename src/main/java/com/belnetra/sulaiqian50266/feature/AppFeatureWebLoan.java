/*
 * Builds an AppFeatureWeb from the loan icon and title, with the address UmengConf.getLoanURL()
 * returns at construction time, and sets name to "loan".
 */
package com.belnetra.sulaiqian50266.feature;

import com.belnetra.sulaiqian50266.R;
import com.belnetra.sulaiqian50266.utils.UmengConf;

import java.io.Serializable;

public class AppFeatureWebLoan extends AppFeatureWeb implements Serializable{
    public AppFeatureWebLoan() {
        super(R.drawable.tab_icon_loan, R.string.feature_title_loan, UmengConf.getLoanURL());
        name="loan";
    }
}
