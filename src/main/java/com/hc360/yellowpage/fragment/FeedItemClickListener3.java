/*
 * Opens the detail screen for a tapped feed after logging an analytics event. It passes the feed
 * id and whether the feed's creator is followed.
 */
package com.hc360.yellowpage.fragment;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.adapter.HotCommunityAdapter;
import com.hc360.yellowpage.ui.FeeddetailActivity;
import com.umeng.analytics.MobclickAgent;

class FeedItemClickListener3 implements HotCommunityAdapter.OnHotViewClickListener {
    final CommunityFragment fragment;

    FeedItemClickListener3(CommunityFragment communityFragment) {
        fragment = communityFragment;
    }

    @Override
    public void onViewClick(View view, int position) {
        MobclickAgent.onEvent(fragment.getActivity().getApplicationContext(),
                "sales_community_search_button_click", fragment.eventParams);

        Intent iit = new Intent(fragment.getActivity(),
                FeeddetailActivity.class);
        // Positions here run one ahead of feeds indices, so position 1 reads feeds.get(0), and
        // position 0 would read index -1 and throw.
        iit.putExtra("id", fragment.feeds.get(position - 1).id);
        iit.putExtra("isfollow", fragment.feeds.get(position - 1).creator.isFollowed);
        fragment.startActivity(iit);
    }
}
