/*
 * Handles a tap on a feed row's contact target by asking CommunityFragment to look up the
 * creator's sourceUid. The position is used unshifted as the index into feeds.
 */
package com.hc360.yellowpage.fragment;

import android.view.View;

import com.hc360.yellowpage.adapter.HotCommunityAdapter;

class ContactClickListener implements HotCommunityAdapter.OnHotItemClickListener {
    final CommunityFragment fragment;

    ContactClickListener(CommunityFragment communityFragment) {
        fragment = communityFragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        fragment.requestContact(fragment.feeds.get(position).creator.sourceUid, position);
    }
}
