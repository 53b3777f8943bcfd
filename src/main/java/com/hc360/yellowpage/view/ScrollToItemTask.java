/*
 * Smoothly scrolls a WheelView so that the item at the given index is at the top, for example
 * index 3 with itemHeight 40 scrolls to y 120.
 */
package com.hc360.yellowpage.view;

class ScrollToItemTask implements Runnable {
    final int index;
    final WheelView wheel;

    ScrollToItemTask(WheelView wheel, int index) {
        this.wheel = wheel;
        this.index = index;
    }

    @Override
    public void run() {
        this.wheel.smoothScrollTo(0, this.index * this.wheel.itemHeight);
    }
}
