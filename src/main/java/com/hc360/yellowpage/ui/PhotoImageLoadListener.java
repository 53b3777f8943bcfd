/*
 * Completes a gallery page once Universal Image Loader has fetched its picture. XImageView is
 * given the disk-cached file when one exists, otherwise the decoded bitmap.
 */
package com.hc360.yellowpage.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.hc360.yellowpage.ximageview.XImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;

class PhotoImageLoadListener extends SimpleImageLoadingListener {
    final PhotoViewPagerActivity activity;
    final ImageLoader imageLoader;
    final String url;
    final XImageView imageView;
    PhotoImageLoadListener(PhotoViewPagerActivity photoviewpagerActivity, ImageLoader imageloader,
                           String s, XImageView ximageview) {
        activity = photoviewpagerActivity;
        imageLoader = imageloader;
        url = s;
        imageView = ximageview;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The lookup uses the URL given at construction, not the imageUri passed to this callback.
        File file1 = imageLoader.getDiskCache().get(url);
        if (file1 != null && file1.exists()) {
            // When a cached file exists, the bitmap is not put in bitmapCache.
            imageView.setImage(file1);
        } else {
            imageView.setImage(loadedImage);
            // The key is the pager's current item when loading completes, not a page index held by
            // this listener.
            activity.bitmapCache.put(activity.viewPager.getCurrentItem(), loadedImage);
        }
    }
}
