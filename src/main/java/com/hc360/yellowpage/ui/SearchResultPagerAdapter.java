/*
 * Serves the activity's prebuilt tab views to the result pager, one page for each entry in
 * tabViews, each titled from the keywords entry at the same position.
 */
package com.hc360.yellowpage.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

class SearchResultPagerAdapter extends PagerAdapter {
    final YPSearchResultListActivity activity;

    SearchResultPagerAdapter(YPSearchResultListActivity activity) {
        this.activity = activity;
    }
    /**
     * Each page object is the view itself, so an identity comparison is enough.
     */
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public int getCount() {
        return this.activity.tabViews.size();
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager)container).removeView(this.activity.tabViews.get(position));
    }

    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager)container).addView(this.activity.tabViews.get(position));
        return this.activity.tabViews.get(position);
    }

    /**
     * The default result treats every page as unchanged, so a data-set change does not recreate
     * any page.
     */
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    public CharSequence getPageTitle(int position) {
        return this.activity.keywords.get(position);
    }
}
