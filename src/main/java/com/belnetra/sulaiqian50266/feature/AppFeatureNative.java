/*
 * Base for features of type NATIVE. It passes the icon and title up to AppFeature, and its getView
 * returns null.
 */
package com.belnetra.sulaiqian50266.feature;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class AppFeatureNative extends AppFeature {

    public AppFeatureNative(int icon, int title) {
        super(icon, title);
        type = NATIVE;
    }

    @Override
    public View getView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return null;
    }
}
