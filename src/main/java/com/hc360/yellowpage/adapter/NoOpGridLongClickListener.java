/*
 * A grid callback whose onInvalidPosition always returns false and does nothing else.
 */
package com.hc360.yellowpage.adapter;

import com.hc360.yellowpage.view.MyGridview;

class NoOpGridLongClickListener implements MyGridview.OnGridItemLongClickListener {
    final HotCommunityAdapter owner;

    NoOpGridLongClickListener(HotCommunityAdapter hotCommunityAdapter) {
        owner = hotCommunityAdapter;
    }

    @Override
    public boolean onInvalidPosition(int i) {
        return false;
    }
}
