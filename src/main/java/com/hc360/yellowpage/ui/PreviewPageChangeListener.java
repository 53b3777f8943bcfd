/*
 * Records the preview pager's selected page and highlights it in the indicator.
 */
package com.hc360.yellowpage.ui;

import android.support.v4.view.ViewPager;

class PreviewPageChangeListener implements ViewPager.OnPageChangeListener {

    final PreViewPagerActivity activity;

    PreviewPageChangeListener(PreViewPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // DeleteSheetItemListener removes the path at this index, so the value must follow the
        // visible page.
        activity.imagePosition = position;
        activity.indicator.setHightlightIndicator(position);
    }


}
