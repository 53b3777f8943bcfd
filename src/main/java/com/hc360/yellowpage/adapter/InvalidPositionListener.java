/*
 * Grid listener that answers false for every position passed to onInvalidPosition; getView
 * installs a fresh one on each row's image grid.
 */
package com.hc360.yellowpage.adapter;

import com.hc360.yellowpage.view.MyGridview;

class InvalidPositionListener implements MyGridview.OnGridItemLongClickListener {
    final FeedAdapter2 adapter;

    InvalidPositionListener(FeedAdapter2 feedAdapter2) {
        this.adapter = feedAdapter2;
    }

    public boolean onInvalidPosition(int i) {
        return false;
    }
}
