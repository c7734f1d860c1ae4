/*
 * Swiping can be switched off at run time: when canScroll is false, both onTouchEvent and
 * onInterceptTouchEvent return false without calling super, so the pager ignores drags and leaves
 * touches to its children.
 */
package com.rallemex.bottlelilibrary.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping setCanScroll(false) turns off.
 */
public class BotViewPager extends ViewPager {

    private boolean canScroll = true;

    public BotViewPager(Context context) {
        super(context);
    }

    public BotViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }
}
