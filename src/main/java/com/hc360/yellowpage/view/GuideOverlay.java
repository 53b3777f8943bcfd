package com.hc360.yellowpage.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

import com.hc360.yellowpage.guide.Highlight;

/**
 * The dimmed layer of a GuideBuilder, with the current target's highlight cut out.
 */
class GuideOverlay extends FrameLayout implements View.OnClickListener {
    final GuideBuilder builder;
    private final Paint dim = new Paint();
    private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
    RectF target, dimArea;
    Highlight highlight;

    GuideOverlay(GuideBuilder builder) {
        super(builder.activity);
        this.builder = builder;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        dim.setColor(0xaa000000);
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setOnClickListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (dimArea != null) canvas.drawRect(dimArea, dim);
        else canvas.drawRect(0, 0, getWidth(), getHeight(), dim);
        if (target != null && highlight != null) highlight.draw(canvas, target, clear);
    }

    @Override
    public void onClick(View v) {
        builder.onOverlayClick();
    }
}
