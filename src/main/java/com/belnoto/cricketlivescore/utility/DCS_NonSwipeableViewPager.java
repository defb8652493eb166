/*
 * A ViewPager that never intercepts or consumes touches, so drags cannot turn its pages. Pages
 * change only from code such as setCurrentItem, and touches still reach the views inside the
 * current page.
 */
package com.belnoto.cricketlivescore.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that ignores swipes; its page changes only through setCurrentItem (the tabs).
 */
public class DCS_NonSwipeableViewPager extends ViewPager {

    public DCS_NonSwipeableViewPager(Context context) {
        super(context);
    }

    public DCS_NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
