/*
 * Saves the bitmap cached for the preview's current page as a JPEG in a 114yellowpage folder on
 * external storage, then asks the media scanner to index it. A page whose image has not finished
 * loading has no cached bitmap and reports failure.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.hc360.yellowpage.utils.ToastHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class SavePreviewBitmapClickListener implements View.OnClickListener {
    final PreViewPagerActivity activity;

    SavePreviewBitmapClickListener(PreViewPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        // Filled by PreviewImageLoadingListener and keyed by page position.
        Bitmap bitmap = activity.bitmapCache.get(activity.viewPager.getCurrentItem());
        if (bitmap != null) {
            // The name is the timestamp plus the path's last six characters, with no extension
            // added: "/sdcard/photo_a.jpg" at 1234 ms gives "1234_a.jpg".
            String fileName = System.currentTimeMillis() + activity.imageUrls.get(activity.viewPager.getCurrentItem()).substring(activity.imageUrls.get(activity.viewPager.getCurrentItem()).length() - 6);
            // Uses "/mnt/sdcard" when external storage is not mounted.
            String photodir = Environment.getExternalStorageState().equalsIgnoreCase("mounted") ? Environment.getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";
            photodir += "/" + "114yellowpage";
            try {
                File dir = new File(photodir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(photodir, fileName);
                if (!file.exists()) {
                    file.createNewFile();
                }
                BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file));
                try {
                    // Quality 100 keeps the most detail, and the file is written as JPEG whatever
                    // the source format.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                } finally {
                    // Closed in finally so the file handle is released even if compress or flush
                    // throws.
                    outputStream.close();
                }
                ToastHelper.getInstance().show("图片已保存");
                // Reached only after the write succeeds, since an IOException jumps to the catch.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                activity.sendBroadcast(intent);
            } catch (IOException e) {
                e.printStackTrace();
                ToastHelper.getInstance().show("图片保存失败");
            }
        } else {
            ToastHelper.getInstance().show("图片保存失败,请稍后重试");
        }
    }
}
