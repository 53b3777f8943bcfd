/*
 * Shows the image named by the "url" extra in both a plain ImageView and an XImageView. If no one
 * has configured the shared ImageLoader yet, it is set up with a disk cache in the app's cache
 * dir. A cached file is shown at once in both views; otherwise the download is handed to
 * ImageLoadListener, which gets both views, the loader and the URL.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.Toast;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.ximageview.XImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;

public class ImageActivity extends AppCompatActivity {

    private static final String TAG = "ImageActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);

        loadImage();
    }

    private void loadImage() {
        // *** Initialization ***
        final Intent intent = getIntent();
        final String url = intent.getStringExtra("url");
        // 普通ImageView
        final ImageView normalImageView = (ImageView) findViewById(R.id.normalImage);

        final XImageView imageView = (XImageView) findViewById(R.id.ximage);

        ImageLoader imageLoader = ImageLoader.getInstance();
        // Configures ImageLoader only if nothing has initialised it yet; an earlier configuration,
        // with its own disk cache, is kept as it is.
        if (!imageLoader.isInited()) {
            // 614400 is passed as the disk cache's maximum file age, and cacheOnDisk(true) makes
            // loads write to that cache by default.
            imageLoader.init(new ImageLoaderConfiguration.Builder(this)
                    .diskCache(new com.nostra13.universalimageloader.cache.disc.impl.LimitedAgeDiskCache(getCacheDir(),
                            614400))
                    .defaultDisplayImageOptions(new DisplayImageOptions.Builder().cacheOnDisk(true).build())
                    .build());
        }
        // *** Initialization ***

        File cacheFile = imageLoader.getDiskCache().get(url);
        // The cache can return a File for a URL that was never saved, so the file's existence is
        // checked before use.
        if (cacheFile != null && cacheFile.exists()) {
            showToast("CacheFile: " + cacheFile);
            // On a cache hit, both views get the same file, and XImageView decodes it at
            // ARGB_8888, four bytes per pixel.
            imageView.setImage(cacheFile, Bitmap.Config.ARGB_8888);
            normalImageView.setImageURI(Uri.fromFile(cacheFile));
        } else {
            ImageLoader.getInstance().loadImage(url, new ImageLoadListener(this, normalImageView, imageLoader, url, imageView));
        }

    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

}
