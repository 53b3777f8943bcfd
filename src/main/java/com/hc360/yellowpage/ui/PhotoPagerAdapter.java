/*
 * Supplies the gallery pager with one inflated page per URL in the activity's imageUrls. Image
 * fetching for each page is left to the activity's loadImage.
 */
package com.hc360.yellowpage.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.ximageview.XImageView;

class PhotoPagerAdapter extends PagerAdapter {
    final PhotoViewPagerActivity activity;
    PhotoPagerAdapter(PhotoViewPagerActivity photoviewpagerActivity1) {
        activity = photoviewpagerActivity1;


    }

    @Override
    public int getCount() {
        // Read on each call, so the count follows the current list.
        return activity.imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity decides the match.
        if(view == object){
            return true;
        }
        return false;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(activity, R.layout.aty_photoviewpager_item, null);
        XImageView imageView1 = (XImageView)view.findViewById(R.id.xImageView);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.aty_photoviewpager_item_pb);
        // The bar is made visible before loadImage starts for this position.
        progressBar.setVisibility(View.VISIBLE);
        activity.loadImage(imageView1, progressBar, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added, since that view is the key.
        container.removeView((View) object);
    }

}
