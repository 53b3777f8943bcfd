/*
 * Keeps the gallery's page indicator in step with the pager by highlighting the newly selected
 * position; scroll progress and scroll state changes are ignored.
 */
package com.hc360.yellowpage.ui;

import android.support.v4.view.ViewPager;

class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
    final PhotoViewPagerActivity activity;
    PhotoPageChangeListener(PhotoViewPagerActivity photoviewpagerActivity) {
        activity = photoviewpagerActivity;

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.indicator.setHightlightIndicator(position);
    }

}
