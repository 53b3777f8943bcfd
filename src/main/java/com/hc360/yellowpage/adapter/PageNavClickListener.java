package com.hc360.yellowpage.adapter;

import android.view.View;

/**
 * Item click handler — stores the selected index, notifies the listener when
 * the last item is clicked in mode 1 or 2, then applies the selection.
 */
class PageNavClickListener implements View.OnClickListener {
    final ActionRemindAdapter owner;
    final int position;

    PageNavClickListener(ActionRemindAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.selectedPosition = position;
        // A callback fires only when limit is 1 or 2 and the last index is clicked; any other
        // click only moves the selection.
        if (owner.limit == 1 && owner.selectedPosition == owner.items.size() - 1) {
            owner.listener.onSecondAction();
        } else if (owner.limit == 2 && owner.selectedPosition == owner.items.size() - 1) {
            owner.listener.onFirstAction();
        }
        // This runs after the callback. selectedPosition was already assigned above, so the
        // listener sees the new index.
        owner.setSelectedPosition(owner.selectedPosition);
    }
}
