/*
 * Keeps the tabs in step with the pager: a swipe to a page goes through the same onTabClick path
 * as tapping that page's bottom tab.
 */
package com.hc360.yellowpage;

import android.support.v4.view.ViewPager;
import android.view.View;

// 不同页面切换
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final MainActivity activity;

    PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.updateTabs(position);
        // bottomTabs needs an element at every page index, or get throws for that position.
        activity.onTabClick((View) activity.bottomTabs.get(position));
    }
}
