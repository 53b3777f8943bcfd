/*
 * Keeps the solve screen's tab strip in step with its pager: each page selection moves the cursor
 * and recolors the tabs for the new index, while the scroll callbacks do nothing.
 */
package com.hc360.yellowpage.ui;

import android.support.v4.view.ViewPager;

class MySolvePageChangeListener implements
        ViewPager.OnPageChangeListener {

    final MySolveActivity solveActivity;

    MySolvePageChangeListener(MySolveActivity solveActivity) {
        this.solveActivity = solveActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int tabPos) {
        solveActivity.animateCursor(tabPos);
        solveActivity.updateTabColor(tabPos);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
