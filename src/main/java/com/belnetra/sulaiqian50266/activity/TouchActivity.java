/*
 * Abstract base for image-based screens. Subclasses register rectangles in pixels with addTouch
 * inside initTouchRange, which onCreate calls, and each finger lift is hit-tested against them.
 * The four default listeners open WebActivity with a URL from UmengConf, passed in the "url" extra
 * that WebActivity reads in its onCreate. Because this class extends ScoreActivity, these screens
 * also get the rating prompt.
 */
package com.belnetra.sulaiqian50266.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.belnetra.sulaiqian50266.application.YYApplication;
import com.belnetra.sulaiqian50266.utils.UmengConf;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class TouchActivity extends ScoreActivity {
    public static class TouchRange {
        public Rect rc = new Rect();
        public View.OnClickListener lis = null;
    }

    /**
     * Hit-testing follows insertion order, and the first containing range that has a listener
     * wins, so where ranges overlap the preferred one must be added first.
     */
    private List<TouchRange> mListTouch = new ArrayList<>();

    protected View.OnClickListener mDefClickLoan = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(TouchActivity.this, WebActivity.class);
            intent.putExtra("url", UmengConf.getLoanURL());
            startActivity(intent);
        }
    };

    protected View.OnClickListener mDefClickCard = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(TouchActivity.this, WebActivity.class);
            intent.putExtra("url", UmengConf.getCardURL());
            startActivity(intent);
        }
    };

    protected View.OnClickListener mDefClickRecommend = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(TouchActivity.this, WebActivity.class);
            intent.putExtra("url", UmengConf.getRecommendURL());
            startActivity(intent);
        }
    };

    protected View.OnClickListener mDefClickCredit = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(TouchActivity.this, WebActivity.class);
            intent.putExtra("url", UmengConf.getCreditURL());
            startActivity(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs inside a subclass's super.onCreate call, so in TopActivity it comes before
        // setContentView; ranges must be computed from screen metrics, not from views.
        initTouchRange();
        YYApplication.setAcInstance(TouchActivity.this);
    }

    protected void addTouch(TouchRange tr)
    {
        mListTouch.add(tr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Activity.onTouchEvent receives only touches that no view consumed, so a clickable view
        // placed over a region keeps that region from firing.
        boolean bRet = super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            Iterator<TouchRange> iterator = mListTouch.iterator();
            while (iterator.hasNext())
            {
                TouchRange t = iterator.next();
                if (t.rc.contains((int)event.getX(), (int)event.getY()))
                {
                    if (t.lis != null)
                    {
                        // The listeners ignore their View argument, so null is passed. The value
                        // returned is the superclass's result, not whether a range matched.
                        t.lis.onClick(null);
                        return bRet;
                    }
                }
            }
        }
        return bRet;
    }

    abstract protected void initTouchRange();
}
