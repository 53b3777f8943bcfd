/*
 * Shows a loaded image in a plain ImageView and also passes it to an XImageView, preferring the
 * disk-cached file over the in-memory bitmap.
 */
package com.hc360.yellowpage.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.hc360.yellowpage.ximageview.XImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

class ImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final ImageActivity activity;
    final ImageLoader loader;
    final ImageView imageView;
    final String imageUrl;
    final XImageView xImageView;

    ImageLoadListener(ImageActivity activity, ImageView imageView, ImageLoader imageLoader, String imageUrl, XImageView xImageView) {
        this.activity = activity;
        this.imageView = imageView;
        this.loader = imageLoader;
        this.imageUrl = imageUrl;
        this.xImageView = xImageView;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        this.imageView.setImageBitmap(loadedImage);
        // Looks up the cached copy by the imageUrl given at construction, not by the imageUri
        // argument.
        File file = this.loader.getDiskCache().get(this.imageUrl);
        // With no cache entry or a deleted file, the bitmap is used instead, so the XImageView
        // gets an image either way.
        if (file == null || !file.exists()) {
            this.xImageView.setImage(loadedImage);
        } else {
            this.xImageView.setImage(file);
        }
    }
}
