/*
 * Forwards a tap on a row's comment button to the adapter's itemClickListener with the row
 * position recorded at bind time; if no listener is set, the tap is ignored.
 */
package com.hc360.yellowpage.adapter;

import android.view.View;

/**
 * Comment button — passes the row position to {@code itemClickListener}.
 */
class ItemPositionClickListener implements View.OnClickListener {
    final HotCommunityAdapter owner;
    final int position;

    ItemPositionClickListener(HotCommunityAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (owner.itemClickListener != null) {
            owner.itemClickListener.onItemClick(view, position);
        }
    }
}
