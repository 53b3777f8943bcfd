/*
 * Builds one zoomable preview page per local file path in the activity's imageUrls. Each page gets
 * a PhotoView that closes the screen on tap, a spinner, and a percentage label. The loading and
 * progress listeners update these while Universal Image Loader reads the file.
 */
package com.hc360.yellowpage.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import uk.co.senab.photoview.PhotoView;

class PreviewPagerAdapter extends PagerAdapter {
    final PreViewPagerActivity activity;

    PreviewPagerAdapter(PreViewPagerActivity activity) {
        this.activity = activity;
    }


    @Override
    public int getCount() {
        // Read on each call, so removing a path changes the page count.
        return activity.imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so identity decides the match.
        if (view == object) {
            return true;
        }
        return false;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = View.inflate(activity, R.layout.aty_sendphotoviewpager_item, null);
        PhotoView imageView = (PhotoView) view.findViewById(R.id.aty_photoviewpager_item_pv);
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.aty_photoviewpager_item_pb);
        final TextView progressText = (TextView) view.findViewById(R.id.aty_photoviewpager_item_pbnum);
        imageView.setOnPhotoTapListener(new PreviewPhotoTapListener(this));
        ImageLoader.getInstance().displayImage("file://" + activity.imageUrls.get(position), imageView, activity.displayOptions, new PreviewImageLoadingListener(this,progressBar,progressText,position), new PreviewImageProgressListener(this,progressText));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added, because that view was the key.
        container.removeView((View) object);
    }

}
