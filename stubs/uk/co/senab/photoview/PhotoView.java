// Working replacement for PhotoView: an ImageView whose attacher zooms and reports taps on the photo.
package uk.co.senab.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private PhotoViewAttacher attacher;

    public PhotoView(Context c) { this(c, null); }

    public PhotoView(Context c, AttributeSet a) {
        super(c, a);
        attacher = new PhotoViewAttacher(this);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener l) { attacher.setOnPhotoTapListener(l); }

    @Override
    public void setImageDrawable(Drawable d) {
        super.setImageDrawable(d);
        if (attacher != null) attacher.update();
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        if (attacher != null) attacher.update();
    }
}
