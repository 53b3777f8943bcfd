package com.hc360.yellowpage.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/** Pages through the ad images of the find screen. */
class AdPagerAdapter extends PagerAdapter {
    final FragmentFind fragment;

    AdPagerAdapter(FragmentFind fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.adImageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = fragment.adImageViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
