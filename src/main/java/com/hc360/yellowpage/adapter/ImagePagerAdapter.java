/*
 * Pages through a fixed list of ImageViews. instantiateItem adds the view at that position to the
 * ViewPager and returns the same view as the page key, which isViewFromObject matches by identity,
 * and destroyItem removes it again by position.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 以 ImageView 列表作为页面的 adapter
 *
 */
public class ImagePagerAdapter extends PagerAdapter {

    private Context context;
    List<ImageView> images;

    public ImagePagerAdapter(Context context, List<ImageView> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView(images.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {


        ((ViewPager) container).addView(images.get(position));
        return images.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Keeps the default answer, which treats every existing page as unchanged, so refreshing
        // the adapter does not rebuild pages already shown.
        return super.getItemPosition(object);
    }

}
