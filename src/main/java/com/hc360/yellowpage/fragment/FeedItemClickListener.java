/*
 * Opens the detail screen for a tapped feed, passing the feed id and whether its creator is
 * followed.
 */
package com.hc360.yellowpage.fragment;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.adapter.HotCommunityAdapter;
import com.hc360.yellowpage.ui.FeeddetailActivity;

class FeedItemClickListener implements HotCommunityAdapter.OnHotViewClickListener {
    final HotCommunityFragment fragment;

    FeedItemClickListener(HotCommunityFragment hotCommunityFragment) {
        fragment = hotCommunityFragment;
    }

    @Override
    public void onViewClick(View view, int position) {

        Intent intent = new Intent(fragment.getActivity(), FeeddetailActivity.class);
        // The adapter position is one past the feed index, so position 1 opens feeds.get(0).
        intent.putExtra("id", fragment.feeds.get(position - 1).id);
        intent.putExtra("isfollow",
                fragment.feeds.get(position - 1).creator.isFollowed);
        fragment.startActivity(intent);
    }
}
