/*
 * Settles a wheel that stopped more than half an item past an item's top by moving on to the next
 * item. In the task, index holds the pixel remainder and offset holds the number of whole items
 * scrolled.
 */
package com.hc360.yellowpage.view;

class SnapUpTask implements Runnable {
    final int index;
    final int offset;
    final WheelScrollTask owner;

    SnapUpTask(WheelScrollTask owner, int index, int offset) {
        this.owner = owner;
        this.index = index;
        this.offset = offset;
    }

    @Override
    public void run() {
        // For example, with itemHeight 50, lastScrollY 130 and remainder 30, the wheel scrolls to
        // 130 − 30 + 50 = 150.
        this.owner.view.smoothScrollTo(0, (this.owner.view.lastScrollY - this.index) + this.owner.view.itemHeight);
        // The selected item is one past the whole items counted, because the wheel moves forward
        // to the next item.
        this.owner.view.selectedIndex = (this.owner.view.firstItemIndex + this.offset) + 1;
        this.owner.view.notifySelected();
    }
}
