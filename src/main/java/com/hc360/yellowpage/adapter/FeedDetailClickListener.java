/*
 * Opens FeeddetailActivity for a post when its expandable text is tapped, passing the feed id and
 * the creator's follow state.
 */
package com.hc360.yellowpage.adapter;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.ui.FeeddetailActivity;
import com.hc360.yellowpage.utils.ServerConfig;
import com.umeng.comm.core.beans.FeedItem;

/**
 * Detail expandable-text click — opens the post detail page. Gated by
 * {@link ServerConfig#enabledFlagTwo}.
 */
class FeedDetailClickListener implements View.OnClickListener {
    final HotCommunityAdapter owner;
    final FeedItem feed;

    FeedDetailClickListener(HotCommunityAdapter owner, FeedItem feed) {
        this.owner = owner;
        this.feed = feed;
    }

    @Override
    public void onClick(View view) {
        // When ServerConfig.enabledFlagTwo is false the tap is ignored; the flag is read on each
        // click, so changing it also affects rows that are already bound.
        if (ServerConfig.enabledFlagTwo) {
            Intent feedIntent = new Intent(owner.context, FeeddetailActivity.class);
            feedIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            feedIntent.putExtra("id", feed.id);
            feedIntent.putExtra("isfollow", feed.creator.isFollowed);
            owner.context.startActivity(feedIntent);
        }
    }
}
