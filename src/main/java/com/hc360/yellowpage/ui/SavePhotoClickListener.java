/*
 * Saves the gallery's current image to external storage by copying Universal Image Loader's
 * disk-cached file into a 114yellowpage folder. It then asks the media scanner to index the copy.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.hc360.yellowpage.utils.ToastHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

class SavePhotoClickListener implements View.OnClickListener {
    final PhotoViewPagerActivity activity;
    SavePhotoClickListener(PhotoViewPagerActivity photoviewpagerActivity) {
        activity = photoviewpagerActivity;

    }

    @Override
    public void onClick(View view) {
        int currentPos = activity.viewPager.getCurrentItem();
        // Only images the loader has written to its disk cache can be saved; otherwise the user is
        // asked to retry later.
        File file = ImageLoader.getInstance().getDiskCache().get(activity.imageUrls.get(currentPos));
        if (file != null && file.exists()) {
            // The name is the timestamp plus the URL's last six characters. For ".../photo_a.jpg",
            // when currentTimeMillis() returns 1234, the name is "1234_a.jpg", and ".png" is
            // appended below.
            String fileName = System.currentTimeMillis() + activity.imageUrls.get(activity.viewPager.getCurrentItem()).substring(activity.imageUrls.get(activity.viewPager.getCurrentItem()).length() - 6);
            // Falls back to "/mnt/sdcard" when external storage is not mounted.
            String photodir = Environment.getExternalStorageState().equalsIgnoreCase("mounted") ? Environment.getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";
            photodir += "/" + "114yellowpage";
            File saveImage = null;
            try {
                File dir = new File(photodir);
                if (!dir.exists()) {
                    dir.mkdirs();// 新建文件夹
                }

                // A null return from copyFile is treated as failure, and no scan is requested.
                saveImage = activity.copyFile(file, dir, fileName+".png");
                ToastHelper.getInstance().show(saveImage != null ? "图片已保存" : "图片保存失败");
            } catch (Exception e) {
                e.printStackTrace();
                ToastHelper.getInstance().show("图片保存失败");
            }
            if (saveImage != null) {
                // Lets the device's media store pick up the new file.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + saveImage.getAbsolutePath()));
                activity.sendBroadcast(intent);
            }
        }else{
            ToastHelper.getInstance().show("图片保存失败,请稍后重试");
        }
    }


}
