// Working replacement for PhotoView's attacher: fit-centre, pinch and double-tap zoom, drag, and photo-tap callbacks.
package uk.co.senab.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {
    public interface OnPhotoTapListener { void onPhotoTap(View view, float x, float y); }

    private final ImageView view;
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaler;
    private final Matrix base = new Matrix(), user = new Matrix(), shown = new Matrix();
    private OnPhotoTapListener tapListener;

    public PhotoViewAttacher(ImageView v) {
        view = v;
        view.setScaleType(ImageView.ScaleType.MATRIX);
        view.setOnTouchListener(this);
        gestures = new GestureDetector(v.getContext(), this);
        scaler = new ScaleGestureDetector(v.getContext(), this);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener l) { tapListener = l; }

    public void update() {
        Drawable d = view.getDrawable();
        base.reset();
        user.reset();
        if (d != null && d.getIntrinsicWidth() > 0 && view.getWidth() > 0)
            base.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, view.getWidth(), view.getHeight()), Matrix.ScaleToFit.CENTER);
        apply();
    }

    private void apply() {
        shown.set(base);
        shown.postConcat(user);
        view.setImageMatrix(shown);
    }

    private float scale() {
        float[] v = new float[9];
        user.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        scaler.onTouchEvent(e);
        gestures.onTouchEvent(e);
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) { return true; }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (tapListener == null) return false;
        RectF r = displayRect();
        if (r == null || !r.contains(e.getX(), e.getY())) return false;
        tapListener.onPhotoTap(view, (e.getX() - r.left) / r.width(), (e.getY() - r.top) / r.height());
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (scale() > 1.01f) user.reset(); else user.setScale(2f, 2f, e.getX(), e.getY());
        apply();
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        if (scale() <= 1.01f) return false;
        user.postTranslate(-dx, -dy);
        apply();
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector d) {
        float s = scale(), f = d.getScaleFactor();
        if (s * f < 1f) f = 1f / s;
        if (s * f > 3f) f = 3f / s;
        user.postScale(f, f, d.getFocusX(), d.getFocusY());
        apply();
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector d) { return true; }

    @Override
    public void onScaleEnd(ScaleGestureDetector d) { }

    private RectF displayRect() {
        Drawable d = view.getDrawable();
        if (d == null) return null;
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        shown.mapRect(r);
        return r;
    }
}
