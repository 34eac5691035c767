/*
 * Configures a WebView that signals when navigation leaves its start page and routes a page's
 * file-input request through a permission request and a photo result. init installs both clients
 * and then loads the start URL, so it must run before either callback can fire. The chooser
 * callback stores mFilePathCallback and setResultData completes and clears it, so the host
 * activity must pass its activity results to setResultData.
 */
package com.belnetra.sulaiqian50266.component;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kr.co.namee.permissiongen.PermissionGen;
import me.iwf.photopicker.PhotoPicker;

/**
 * The app's web view: reports each finished page to its onBackListener, and asks for camera and
 * storage (request code 100) when a page's file input opens, handing the picked photo back to it.
 */
public class YYWebView extends WebView {
    public static final int PERMISSION_REQUEST_CODE = 100;

    public interface onBackListener {
        void getUrl(String url);
    }

    private onBackListener mBackListener;
    private ValueCallback<Uri[]> mFilePathCallback;

    public YYWebView(Context context) {
        super(context);
    }

    public YYWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBackListener(onBackListener listener) {
        mBackListener = listener;
    }

    public void init(View rootView, final YYWebViewListener listener, final String url) {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String finishedUrl) {
                super.onPageFinished(view, finishedUrl);
                // Compares against the URL given to init, so a redirect or any later page counts
                // as leaving home, but the start page finishing again does not.
                if (listener != null && !finishedUrl.equals(url)) {
                    listener.leaveHome();
                }
                if (mBackListener != null) {
                    mBackListener.getUrl(finishedUrl);
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Kept until setResultData answers it.
                mFilePathCallback = filePathCallback;
                // The cast means this view must be created with an Activity context.
                PermissionGen.needPermission((Activity) getContext(), PERMISSION_REQUEST_CODE, new String[]{
                        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                // Returning true tells WebView that the result will be delivered through the
                // stored callback.
                return true;
            }
        });
        loadUrl(url);
    }

    /** Hands the photo PhotoPicker returned to the waiting file input, or nothing when cancelled. */
    public void setResultData(int requestCode, int resultCode, Intent data) {
        // Results with other request codes, or arriving when no chooser is waiting, are ignored.
        if (requestCode != PhotoPicker.REQUEST_CODE || mFilePathCallback == null) {
            return;
        }
        Uri photo = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        // A null array reports a cancelled chooser; clearing the field afterwards means each
        // chooser is answered only once.
        mFilePathCallback.onReceiveValue(photo != null ? new Uri[]{photo} : null);
        mFilePathCallback = null;
    }

    public void setResume() {
        onResume();
    }
}
