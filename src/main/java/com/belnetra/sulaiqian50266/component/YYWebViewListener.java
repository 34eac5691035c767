/*
 * Single-callback contract passed to YYWebView.init. AppFeatureWeb supplies an implementation
 * whose leaveHome does nothing.
 */
package com.belnetra.sulaiqian50266.component;

public interface YYWebViewListener {

    void leaveHome();
}
