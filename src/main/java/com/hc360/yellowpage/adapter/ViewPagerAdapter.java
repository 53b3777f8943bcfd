/*
 * Pages a caller-supplied list of ImageViews, one per page; instantiateItem adds the view at a
 * position to the pager and destroyItem removes that same view, and the stored list reference also
 * gives the page count.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

	List<ImageView> images;
	
	private Context context;
	
	public ViewPagerAdapter(Context context,List<ImageView> images) {
		this.context=context;
		this.images=images;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager)container).removeView(images.get(position));
	}
	
	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		((ViewPager)container).addView(images.get(position));
		// The view doubles as the page key, so isViewFromObject can match pages by identity.
		return images.get(position);
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view==object;
	}

}
