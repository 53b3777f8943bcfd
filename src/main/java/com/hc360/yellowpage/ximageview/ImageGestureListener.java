package com.hc360.yellowpage.ximageview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Touch gestures of XImageView: tap, long press, drag, double-tap zoom and pinch.
 */
class ImageGestureListener extends GestureDetector.SimpleOnGestureListener
        implements ScaleGestureDetector.OnScaleGestureListener {
    final XImageView view;

    ImageGestureListener(XImageView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (view.actionListener != null) view.actionListener.onImageTapFinish(view, e, true);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (view.actionListener != null) view.actionListener.onLongPressOpenImage(view, e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (view.scaleDetector.isInProgress()) return false;
        view.image.moveBy(-distanceX, -distanceY);
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        TiledImageView image = view.image;
        float target = image.scale > image.fitScale * 1.01f ? image.fitScale : Math.max(image.fitScale * 2, 1f);
        image.zoomTo((int) e.getX(), (int) e.getY(), target);
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        TiledImageView image = view.image;
        float factor = detector.getScaleFactor();
        float next = Math.max(image.fitScale, Math.min(image.scale * factor, Math.max(image.fitScale * 4, 2f)));
        image.scaleAt((int) detector.getFocusX(), (int) detector.getFocusY(), next / image.scale);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
