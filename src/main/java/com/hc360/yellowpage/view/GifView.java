package com.hc360.yellowpage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * Plays the GIF given as its android:src in a loop.
 */
public class GifView extends View {
    private Movie movie;
    private long start;

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int id = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);
        if (id != 0) {
            InputStream is = getResources().openRawResource(id);
            try {
                movie = Movie.decodeStream(is);
            } finally {
                try { is.close(); } catch (IOException ignored) { }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null || movie.duration() <= 0 && movie.width() <= 0) return;
        long now = SystemClock.uptimeMillis();
        if (start == 0) start = now;
        movie.setTime(movie.duration() > 0 ? (int) ((now - start) % movie.duration()) : 0);
        canvas.scale((float) getWidth() / movie.width(), (float) getHeight() / movie.height());
        movie.draw(canvas, 0, 0);
        invalidate();
    }
}
