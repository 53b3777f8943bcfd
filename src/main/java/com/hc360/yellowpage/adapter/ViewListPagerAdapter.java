/*
 * Pages through a caller-supplied list of views. When a page is created, the view at that position
 * is added to the ViewPager and returned as the page's key; when the pager discards the page, the
 * view is removed by position.
 */
package com.hc360.yellowpage.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.hc360.yellowpage.entity.ChapterListModel;

import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {


    List<View> views;

    private List<ChapterListModel> chapters;

    public ViewListPagerAdapter(List<View> views) {

        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return views != null ? views.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        ((ViewPager) container).addView(views.get(position));
        return views.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // The default keeps existing pages where they are when the adapter is refreshed.
        return super.getItemPosition(object);
    }

}
