// Working replacement for the soundcloud Crop builder: picks an image and crops it through CropImageActivity.
package com.soundcloud.android.crop;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class Crop {
    public static final int REQUEST_PICK = 0x2C01, REQUEST_CROP = 0x2C02, RESULT_ERROR = 404;
    static final String EXTRA_ASPECT = "aspect_square", EXTRA_ERROR = "error";

    private final Intent intent = new Intent();

    public Crop(Uri source) { intent.setData(source); }

    public Crop output(Uri out) { intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, out); return this; }

    public Crop asSquare() { intent.putExtra(EXTRA_ASPECT, true); return this; }

    public void start(Activity a) {
        intent.setClass(a, CropImageActivity.class);
        a.startActivityForResult(intent, REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) { return (Uri) result.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT); }

    public static Throwable getError(Intent result) { return (Throwable) result.getSerializableExtra(EXTRA_ERROR); }

    public static void pickImage(Activity a) {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        try {
            a.startActivityForResult(i, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            android.widget.Toast.makeText(a, "没有可选择图片的应用", android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
