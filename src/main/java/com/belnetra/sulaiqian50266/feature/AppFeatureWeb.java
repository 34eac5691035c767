/*
 * Web-backed feature whose getView inflates R.layout.fragment_web, starts its YYWebView on the
 * feature URL and wires the title bar's back, back-home and feedback buttons. The web view reports
 * each loaded URL through its back listener. The first report is remembered as the home URL, and
 * later reports show or hide the navigation buttons depending on whether the page is that home
 * URL. The tracking fields live on the feature object, not on the inflated view.
 */
package com.belnetra.sulaiqian50266.feature;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.belnetra.sulaiqian50266.R;
import com.belnetra.sulaiqian50266.application.YYApplication;
import com.belnetra.sulaiqian50266.component.YYWebView;
import com.belnetra.sulaiqian50266.component.YYWebViewListener;

public class AppFeatureWeb extends AppFeature {
    /**
     * Holds either a resolved string resource or a URL passed in directly, depending on the
     * constructor.
     */
    protected String url = "";

    /**
     * Cleared on the first URL report and never reset, so firstUrl is captured once per feature
     * instance.
     */
    private boolean isFirst = true;
    private String firstUrl, nowUrl;

    public AppFeatureWeb(int icon, int title, int url) {
        super(icon, title);
        type = WEB;
        // The int constructor treats its third argument as a string resource id and resolves it
        // immediately.
        this.url = YYApplication.getInstance().getString(url);
    }

    public AppFeatureWeb(int icon, int title, String url) {
        super(icon, title);
        type = WEB;
        this.url = url;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        String url = getURL();
        View rootView = inflater.inflate(R.layout.fragment_web, container, false);
        final YYWebView webView = rootView.findViewById(R.id.webView);
        LinearLayout ttbar = rootView.findViewById(R.id.title_tool_bar);
        final ImageView imageBack = ttbar.findViewById(R.id.back_img);
        final ImageView imageBackHome = ttbar.findViewById(R.id.back_home_img);
        final ImageView imageBlank = ttbar.findViewById(R.id.blank_image);
        ImageView imageFeedback = ttbar.findViewById(R.id.feedback_image);
        TextView textView = ttbar.findViewById(R.id.center_text);
        textView.setText(R.string.app_name);
        textView.setTextSize(18);
        // The starting state matches the home page: back is hidden but keeps its space, and
        // back-home and blank are removed.
        imageBack.setVisibility(View.INVISIBLE);
        imageBackHome.setVisibility(View.GONE);
        imageBlank.setVisibility(View.GONE);
        imageBackHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to the first reported URL instead of stepping back through history.
                webView.loadUrl(firstUrl);
            }
        });
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing until at least one URL has been reported, and then acts only when
                // the web view has history.
                if (!TextUtils.isEmpty(firstUrl) && !TextUtils.isEmpty(nowUrl)) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    }
                }
            }
        });
        imageFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FeedbackAPI.openFeedbackActivity();
            }
        });
        webView.init(rootView, new YYWebViewListener() {
            @Override
            public void leaveHome() {

            }
        }, url);


        webView.setOnBackListener(new YYWebView.onBackListener() {
            @Override
            public void getUrl(String url) {
                // For example, the reports "p1", "p2", "p1" first set firstUrl to "p1" with no
                // button change, then show back and back-home, then hide them again.
                nowUrl = url;
                if (isFirst) {
                    firstUrl = url;
                    isFirst = false;
                } else if (url.equals(firstUrl)) {
                    setBackImage(0, imageBack, imageBackHome, imageBlank);
                } else {
                    setBackImage(1, imageBack, imageBackHome, imageBlank);
                }
            }
        });
        return rootView;
    }

    /**
     * Status 0 is the home layout. Any other value shows back and back-home and makes the blank
     * image invisible while keeping its space.
     */
    private void setBackImage(int status, ImageView imageBack, ImageView imageBackHome, ImageView imageBlank) {
        if (status == 0) {
            imageBack.setVisibility(View.INVISIBLE);
            imageBackHome.setVisibility(View.GONE);
            imageBlank.setVisibility(View.GONE);
        } else {
            imageBack.setVisibility(View.VISIBLE);
            imageBackHome.setVisibility(View.VISIBLE);
            imageBlank.setVisibility(View.INVISIBLE);
        }
    }

    public String getURL() {
        return url;
    }
}
