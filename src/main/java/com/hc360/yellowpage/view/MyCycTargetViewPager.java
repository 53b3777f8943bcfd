package com.hc360.yellowpage.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The app's ViewPager for its tab pages.
 */
public class MyCycTargetViewPager extends ViewPager {
    public MyCycTargetViewPager(Context context) {
        super(context);
    }

    public MyCycTargetViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
