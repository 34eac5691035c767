/*
 * Serializable base for a tab feature. It holds a name, a type (WEB or NATIVE, set by subclasses),
 * a tab icon resource and a title string, and leaves view creation to getView. The constructor
 * resolves the title through YYApplication.getInstance(), so no feature can be built before the
 * application's onCreate has run.
 */
package com.belnetra.sulaiqian50266.feature;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnetra.sulaiqian50266.application.YYApplication;

import java.io.Serializable;

public abstract class AppFeature implements Serializable {
    private static final long serialVersionUID = -1L;

    public static final String WEB = "web";
    public static final String NATIVE = "native";

    protected String name = "";
    protected String type = "";
    protected int titleIcon = 0;
    protected String title = "";

    public AppFeature(int icon, int title) {
        titleIcon = icon;
        this.title = YYApplication.getInstance().getString(title);
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getTitleIcon() {
        return titleIcon;
    }

    public String getTitle() {
        return title;
    }

    public abstract View getView(LayoutInflater inflater, ViewGroup container);
}
