package com.hc360.yellowpage.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Image getter of HtmlTextView: a drawable resource by name, or an image loaded from its URL and
 * scaled to the text view's width.
 */
class TextImageHolder implements Html.ImageGetter {
    final TextView textView;
    final int targetWidth;
    private final boolean local;

    TextImageHolder(TextView textView, boolean local) {
        this.textView = textView;
        this.local = local;
        int w = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        targetWidth = w > 0 ? w : textView.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public Drawable getDrawable(String source) {
        if (local) {
            int id = textView.getResources().getIdentifier(source, "drawable", textView.getContext().getPackageName());
            if (id == 0) return null;
            Drawable d = textView.getResources().getDrawable(id);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            return d;
        }
        ScaledImageDrawable d = new ScaledImageDrawable();
        ImageLoader.getInstance().loadImage(source, new ScaledBitmapListener(this, d));
        return d;
    }

    static class ScaledImageDrawable extends Drawable {
        Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            if (bitmap != null) canvas.drawBitmap(bitmap, 0, 0, null);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
