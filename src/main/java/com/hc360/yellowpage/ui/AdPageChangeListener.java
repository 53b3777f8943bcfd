package com.hc360.yellowpage.ui;

import android.support.v4.view.ViewPager;

/** Keeps the rotation index and the lit dot on the page shown. */
class AdPageChangeListener implements ViewPager.OnPageChangeListener {
    final FragmentFind fragment;

    AdPageChangeListener(FragmentFind fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.adIndex = position;
        for (int i = 0; i < fragment.visibleFootMarkViews.size(); i++) {
            fragment.visibleFootMarkViews.get(i).setSelected(i == position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
