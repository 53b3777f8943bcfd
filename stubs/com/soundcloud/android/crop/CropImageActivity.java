// Working replacement for the crop screen: cuts the centre (square when asked) of the source image into the output file.
package com.soundcloud.android.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        Intent in = getIntent();
        Uri out = Crop.getOutput(in);
        try {
            InputStream is = getContentResolver().openInputStream(in.getData());
            Bitmap src = BitmapFactory.decodeStream(is);
            is.close();
            if (src == null) throw new java.io.IOException("无法读取图片");
            int w = src.getWidth(), h = src.getHeight();
            if (in.getBooleanExtra(Crop.EXTRA_ASPECT, false)) w = h = Math.min(w, h);
            Bitmap cut = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
            OutputStream os = getContentResolver().openOutputStream(out);
            cut.compress(Bitmap.CompressFormat.JPEG, 90, os);
            os.close();
            setResult(RESULT_OK, new Intent().putExtra(android.provider.MediaStore.EXTRA_OUTPUT, out));
        } catch (Exception e) {
            setResult(Crop.RESULT_ERROR, new Intent().putExtra(Crop.EXTRA_ERROR, e));
        }
        finish();
    }
}
