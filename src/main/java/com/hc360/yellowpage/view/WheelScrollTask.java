/*
 * Polls a WheelView's scroll position until it stops, then selects the item it rests on or posts a
 * snap task to move to the nearest item.
 */
package com.hc360.yellowpage.view;

class WheelScrollTask implements Runnable {
    final WheelView view;

    WheelScrollTask(WheelView view) {
        this.view = view;
    }

    @Override
    public void run() {
        int newY = this.view.getScrollY();
        // scrolling has stopped: snap to the nearest item
        if (this.view.lastScrollY - newY == 0) {
            int remainder = this.view.lastScrollY % this.view.itemHeight;
            int divided = this.view.lastScrollY / this.view.itemHeight;
            // For example, with itemHeight 50, lastScrollY 100 selects firstItemIndex + 2 at once,
            // 130 snaps up, and 110 snaps down. A remainder of exactly half an item snaps down.
            if (remainder == 0) {
                this.view.selectedIndex = this.view.firstItemIndex + divided;
                this.view.notifySelected();
            } else if (remainder > this.view.itemHeight / 2) {
                this.view.post(new SnapUpTask(this, remainder, divided));
            } else {
                this.view.post(new SnapDownTask(this, remainder, divided));
            }
            return;
        }
        // While the wheel still moves, the current position is recorded and the view's
        // scrollRunnable is polled again after scrollDelay.
        this.view.lastScrollY = this.view.getScrollY();
        this.view.postDelayed(this.view.scrollRunnable, this.view.scrollDelay);
    }
}
