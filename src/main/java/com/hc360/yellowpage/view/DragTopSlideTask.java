package com.hc360.yellowpage.view;

class DragTopSlideTask implements Runnable {
    final DragTopLayout layout;
    final int top;

    DragTopSlideTask(DragTopLayout layout, int top) {
        this.layout = layout;
        this.top = top;
    }

    @Override
    public void run() {
        // Slides dragContentView to the given top while its left stays at the left padding.
        // postInvalidate can be called from any thread.
        this.layout.dragHelper.smoothSlideViewTo(this.layout.dragContentView, this.layout.getPaddingLeft(), this.top);
        this.layout.postInvalidate();
    }
}
