/*
 * Handles a tap on the creator's name by building the same intent as the avatar handler, so both
 * open the creator's CommunityHomepageActivity with uid, phone and islike extras.
 */
package com.hc360.yellowpage.adapter;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.ui.CommunityHomepageActivity;
import com.umeng.comm.core.beans.FeedItem;

/**
 * Name click — opens CommunityHomepageActivity for the post creator.
 */
class CreatorNameClickListener implements View.OnClickListener {
    final HotCommunityAdapter owner;
    final FeedItem feed;

    CreatorNameClickListener(HotCommunityAdapter owner, FeedItem feed) {
        this.owner = owner;
        this.feed = feed;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.context, CommunityHomepageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The extras are read from feed.creator at click time, so a null creator throws
        // NullPointerException here.
        intent.putExtra("uid", feed.creator.id);
        intent.putExtra("phone", feed.creator.sourceUid);
        intent.putExtra("islike", feed.creator.isFollowed);
        owner.context.startActivity(intent);
    }
}
