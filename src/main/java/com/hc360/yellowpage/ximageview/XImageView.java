package com.hc360.yellowpage.ximageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.io.File;

/**
 * Zoomable view for large pictures: pinch, drag and double tap, drawn from TiledImageView's tiles.
 */
public class XImageView extends View implements TiledImageView.Callback {

    public interface OnActionListener {
        void onImageLayoutChanged(XImageView view, boolean changed, Rect position);

        void onImageTapFinish(XImageView view, MotionEvent event, boolean autoAnimFinish);

        void onLongPressOpenImage(XImageView view, MotionEvent event);

        boolean onTouchUnhandled(XImageView view, MotionEvent event);
    }

    final TiledImageView image;
    OnActionListener actionListener;
    private final GestureDetector gestureDetector;
    final ScaleGestureDetector scaleDetector;

    public XImageView(Context context) {
        this(context, null);
    }

    public XImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new TiledImageView(context, this);
        ImageGestureListener listener = new ImageGestureListener(this);
        gestureDetector = new GestureDetector(context, listener);
        scaleDetector = new ScaleGestureDetector(context, listener);
    }

    public void setImage(File file) {
        setImage(file, Bitmap.Config.RGB_565);
    }

    public void setImage(File file, Bitmap.Config config) {
        image.setImage(file, config);
    }

    public void setImage(Bitmap bitmap) {
        image.setImage(bitmap);
    }

    public void setActionListener(OnActionListener listener) {
        actionListener = listener;
    }

    @Override
    public void onImageReady(TiledImageView tiled, boolean animate, Rect target) {
        if (actionListener != null) actionListener.onImageLayoutChanged(this, animate, target);
    }

    @Override
    public void onImageChanged() {
        postInvalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        image.viewRect.set(0, 0, w, h);
        image.initTiles(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        image.draw(canvas);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return image.isReady() && image.canScrollHorizontally(direction);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!image.isReady()) {
            return actionListener != null && actionListener.onTouchUnhandled(this, event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
