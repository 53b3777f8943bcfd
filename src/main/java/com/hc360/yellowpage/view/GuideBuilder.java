package com.hc360.yellowpage.view;

import android.app.Activity;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hc360.yellowpage.guide.Component;
import com.hc360.yellowpage.guide.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * Dims the screen (or the content view) and lights its targets one step at a time, each with a
 * tip layout placed by its Component. A tap on the overlay goes to the listener; without one it
 * moves to the next step (enableNext) or closes the guide (autoRemove or cancelable).
 */
public class GuideBuilder {
    final Activity activity;
    final List<View> targets = new ArrayList<View>();
    final List<Integer> layouts = new ArrayList<Integer>();
    final List<Highlight> highlights = new ArrayList<Highlight>();
    final List<Component> components = new ArrayList<Component>();
    ViewGroup rootView;
    View contentView;
    GuideOverlay overlay;
    GuideStepListener listener;
    boolean cancelable = true, autoRemove = true, nextEnabled;
    int step;

    public interface GuideStepListener {
        void onGuideStep();
    }

    public GuideBuilder(Activity activity) {
        this.activity = activity;
    }

    public GuideBuilder addHighlight(View target, int layoutId, Highlight highlight, Component component) {
        targets.add(target);
        layouts.add(layoutId);
        highlights.add(highlight);
        components.add(component);
        return this;
    }

    public GuideBuilder setRootView(View root) {
        rootView = (ViewGroup) root;
        return this;
    }

    public GuideBuilder setContentView(View content) {
        contentView = content;
        return this;
    }

    public GuideBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public GuideBuilder autoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    public GuideBuilder enableNext() {
        nextEnabled = true;
        return this;
    }

    public GuideBuilder setListener(GuideStepListener listener) {
        this.listener = listener;
        return this;
    }

    /** Creates the overlay; a root that is not a FrameLayout gives way to the decor view, so nothing is squeezed. */
    public GuideBuilder build() {
        if (!(rootView instanceof FrameLayout)) rootView = (ViewGroup) activity.getWindow().getDecorView();
        if (overlay == null) overlay = new GuideOverlay(this);
        return this;
    }

    public void show() {
        build();
        if (overlay.getParent() == null) {
            for (int i = rootView.getChildCount() - 1; i >= 0; i--) {
                if (rootView.getChildAt(i) instanceof GuideOverlay) rootView.removeViewAt(i);
            }
            rootView.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        showStep();
    }

    public void next() {
        step++;
        if (step >= targets.size()) dismiss();
        else showStep();
    }

    public void dismiss() {
        if (overlay != null && overlay.getParent() != null) ((ViewGroup) overlay.getParent()).removeView(overlay);
    }

    void showStep() {
        overlay.removeAllViews();
        if (step >= targets.size()) return;
        RectF r = bounds(targets.get(step));
        View tip = LayoutInflater.from(activity).inflate(layouts.get(step), overlay, false);
        int w = rootView.getWidth(), h = rootView.getHeight();
        tip.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
        int[] at = components.get(step).place(tip, r, w, h);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = at[0];
        lp.topMargin = at[1];
        overlay.addView(tip, lp);
        overlay.target = r;
        overlay.highlight = highlights.get(step);
        overlay.dimArea = contentView == null ? null : bounds(contentView);
        overlay.invalidate();
    }

    /** The view's bounds in root coordinates. */
    RectF bounds(View v) {
        int[] a = new int[2], b = new int[2];
        v.getLocationInWindow(a);
        rootView.getLocationInWindow(b);
        return new RectF(a[0] - b[0], a[1] - b[1], a[0] - b[0] + v.getWidth(), a[1] - b[1] + v.getHeight());
    }

    void onOverlayClick() {
        if (listener != null) listener.onGuideStep();
        else if (nextEnabled) next();
        else if (autoRemove || cancelable) dismiss();
    }
}
