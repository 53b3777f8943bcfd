/*
 * Settles a wheel that stopped less than half an item past an item's top. In the task, index holds
 * that pixel remainder and offset holds the number of whole items scrolled.
 */
package com.hc360.yellowpage.view;

class SnapDownTask implements Runnable {
    final int index;
    final int offset;
    final WheelScrollTask owner;

    SnapDownTask(WheelScrollTask owner, int index, int offset) {
        this.owner = owner;
        this.index = index;
        this.offset = offset;
    }

    @Override
    public void run() {
        // For example, lastScrollY 110 with remainder 10 scrolls back to 100, and selectedIndex
        // becomes firstItemIndex + offset.
        this.owner.view.smoothScrollTo(0, this.owner.view.lastScrollY - this.index);
        this.owner.view.selectedIndex = this.offset + this.owner.view.firstItemIndex;
        this.owner.view.notifySelected();
    }
}
