/*
 * Turns a tap on a feed's avatar into a user-home request by passing the item's creator sourceUid
 * and its index to requestUserHome. The index is used on feedItems as given, with no header
 * offset.
 */
package com.hc360.yellowpage.fragment;

import android.view.View;

import com.hc360.yellowpage.adapter.HotCommunityAdapter;

class FeedAvatarClickListener implements HotCommunityAdapter.OnHotItemClickListener {
    final HotCommunityFragment2 fragment;

    FeedAvatarClickListener(HotCommunityFragment2 hotCommunityFragment) {
        fragment = hotCommunityFragment;
    }

    public void onItemClick(View view, int itemIndex) {
        fragment.requestUserHome(fragment.feedItems.get(itemIndex).creator.sourceUid,
                itemIndex);
    }
}
