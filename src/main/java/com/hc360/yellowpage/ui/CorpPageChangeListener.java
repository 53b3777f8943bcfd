/*
 * Keeps the tab selection in step with the ViewPager on the corporate info screen: each newly
 * selected page index goes to selectTab, while scroll progress and state changes are ignored.
 */
package com.hc360.yellowpage.ui;

import android.support.v4.view.ViewPager;

class CorpPageChangeListener implements ViewPager.OnPageChangeListener {
    final com.hc360.yellowpage.ui.QualificationNewCorpInfoActivity activity;

    CorpPageChangeListener(com.hc360.yellowpage.ui.QualificationNewCorpInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.selectTab(position);
    }
}
