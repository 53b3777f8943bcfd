/*
 * Scales a loaded image to the owner's target width and puts it into a pending drawable inside a
 * TextView, so the text shows it.
 */
package com.hc360.yellowpage.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ScaledBitmapListener extends SimpleImageLoadingListener {
    final TextImageHolder owner;
    final TextImageHolder.ScaledImageDrawable item;

    ScaledBitmapListener(TextImageHolder owner, TextImageHolder.ScaledImageDrawable item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The float cast prevents integer division. For example, a target of 300 for a 600×400
        // image gives 0.5, so the result is 300×200, while integer division would give 0.
        float scale = (float) this.owner.targetWidth / loadedImage.getWidth();
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap bitmap = Bitmap.createBitmap(loadedImage, 0, 0, loadedImage.getWidth(), loadedImage.getHeight(), matrix, true);
        this.item.bitmap = bitmap;
        this.item.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        this.owner.textView.invalidate();
        // Setting the same text again makes the TextView lay the text out anew, so the drawable's
        // new bounds are used.
        this.owner.textView.setText(this.owner.textView.getText());
    }
}
