/*
 * Custom title bar that inflates R.layout.title_tool_bar into itself and exposes setters for the
 * title text, the two click listeners and back-home visibility. Each constructor calls init, which
 * computes the paddings and height through TitleBar helpers before initView applies them. Those
 * assignments must therefore stay ahead of the initView call.
 */
package com.belnetra.sulaiqian50266.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnetra.sulaiqian50266.R;

public class TitleToolBar extends RelativeLayout {

    private static final String STATUS_BAR_HEIGHT_RES_NAME = "status_bar_height";
    private int mScreenWidth;

    // 标题栏的基本属性
    private int mStatusBarHeight;
    private int mActionPadding;

    private int mOutPadding;

    private ImageView mBackHomeImg;
    private boolean mImmersive;
    public ImageView mBackImg;
    private int mActionTextColor;

    /**
     * 48 becomes the bar height through TitleBar.dip2px, and 18 is the center text size.
     */
    private static final int DEFAULT_TITLE_BAR_HEIGHT = 48;
    private static final int DEFAULT_MAIN_TEXT_SIZE = 18;
    private static final int DEFAULT_SUB_TEXT_SIZE = 14;

    private static final int DEFAULT_ACTION_TEXT_SIZE = 16;

    private TextView mCenterText;
    private int mHeight;

    public TitleToolBar(Context context) {
        super(context);
        init(context);
    }

    public TitleToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        if (mImmersive) {
            mStatusBarHeight = TitleBar.getStatusBarHeight();
        }
        // The gaps come from TitleBar.dip2px(5) and dip2px(8), and both are read by the padding
        // calls in initView.
        mActionPadding = TitleBar.dip2px(5);
        mOutPadding = TitleBar.dip2px(8);
        mHeight = TitleBar.dip2px(DEFAULT_TITLE_BAR_HEIGHT);

        initView(context);
    }

    private void initView(Context context) {
        // Inflated without a parent and then added as this layout's child, so the child gets
        // default layout params from addView.
        RelativeLayout barLayout = (RelativeLayout) View.inflate(context, R.layout.title_tool_bar, null);
        addView(barLayout);
        mBackImg = barLayout.findViewById(R.id.back_img);
        mBackHomeImg = barLayout.findViewById(R.id.back_home_img);
        mCenterText = barLayout.findViewById(R.id.center_text);

        // The left padding is the outer gap plus the action gap, dip2px(8) + dip2px(5), and the
        // right side gets only the outer gap.
        mBackImg.setPadding(mOutPadding + mActionPadding, 0,
                mOutPadding, 0);

        mBackHomeImg.setPadding(mOutPadding + mActionPadding, 0,
                0, 0);

        // setTextSize with a plain float is in sp, so the title is 18 sp.
        mCenterText.setTextSize(DEFAULT_MAIN_TEXT_SIZE);
        // Single line with end ellipsis keeps a long title on one row, cut off at the end.
        mCenterText.setSingleLine();
        mCenterText.setGravity(Gravity.CENTER);
        mCenterText.setEllipsize(TextUtils.TruncateAt.END);
        mCenterText.setTextColor(context.getResources().getColor(R.color.color_title_text));
        // Both buttons start with the same home icon.
        mBackImg.setImageResource(R.mipmap.home);
        mBackHomeImg.setImageResource(R.mipmap.home);

        // Shows the app name until setTitleText replaces it.
        mCenterText.setText(context.getString(R.string.app_name));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setTitleText(CharSequence title) {
        mCenterText.setText(title);
    }

    public void setBackClickListener(OnClickListener l) {
        mBackImg.setOnClickListener(l);
    }

    public void setBackHomeClickListener(OnClickListener l) {
        mBackHomeImg.setOnClickListener(l);
    }

    public void setBackHomeVisibly(boolean isOnLocal) {
        // Uses GONE rather than INVISIBLE, so the hidden button takes no room in the layout.
        mBackHomeImg.setVisibility(isOnLocal ? VISIBLE : GONE);
    }
}
