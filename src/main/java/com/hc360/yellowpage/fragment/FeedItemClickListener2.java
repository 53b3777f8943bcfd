/*
 * Opens the detail screen for a tapped feed after logging an analytics event tagged with the
 * device id. The feed's id, its creator's follow state and its index in feedItems are passed as
 * extras.
 */
package com.hc360.yellowpage.fragment;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.adapter.HotCommunityAdapter;
import com.hc360.yellowpage.ui.FeeddetailActivity;
import com.umeng.analytics.MobclickAgent;

class FeedItemClickListener2 implements HotCommunityAdapter.OnHotViewClickListener {
    final HotCommunityFragment2 fragment;

    FeedItemClickListener2(HotCommunityFragment2 hotCommunityFragment) {
        fragment = hotCommunityFragment;
    }

    public void onViewClick(View view, int feedPosition) {
        MobclickAgent.onEvent(fragment.getActivity().getApplicationContext(),
                "sales_community_search_button_click", fragment.analyticsParams);
        // positions include the list header, hence the offset of one
        Intent detailIntent = new Intent(fragment.getActivity(), FeeddetailActivity.class);
        detailIntent.putExtra("id", (fragment.feedItems.get(feedPosition - 1)).id);
        detailIntent.putExtra("isfollow", (fragment.feedItems.get(feedPosition - 1)).creator.isFollowed);
        detailIntent.putExtra("position", feedPosition - 1);
        // Request code 200 routes the reply to onActivityResult, which removes the item at the
        // returned "pos" index when the detail screen answers with result 200.
        fragment.startActivityForResult(detailIntent, 200);
    }
}
