/*
 * Shares a feed to outside platforms. It reports the share to the community SDK, picks a cover
 * image and logs a click event with the device id, then calls AppUtils.shareLink.
 */
package com.hc360.yellowpage.adapter;

import android.app.Activity;
import android.view.View;

import com.hc360.yellowpage.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.comm.core.beans.FeedItem;

import java.util.HashMap;
import java.util.Map;

/**
 * Share button — picks the cover image (first picture or avatar) and shares
 * the feed. Reports the share event to Umeng analytics.
 */
class FeedShareClickListener implements View.OnClickListener {
    final HotCommunityAdapter owner;
    final FeedItem feed;

    FeedShareClickListener(HotCommunityAdapter owner, FeedItem feed) {
        this.owner = owner;
        this.feed = feed;
    }

    @Override
    public void onClick(View view) {
        owner.sdk.sendFeedShareAnalysis(feed.id, "三方平台");
        // The cover is the first picture's original URL, or the creator's avatar when the feed has
        // no pictures; it is stored on the adapter, so each share overwrites the last.
        if (null != feed.imageUrls && feed.imageUrls.size() > 0) {
            owner.shareImageUrl = feed.imageUrls.get(0).originImageUrl;
        } else {
            owner.shareImageUrl = feed.creator.iconUrl;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("imei", AppUtils.getDeviceId(owner.context.getApplicationContext()));
        MobclickAgent.onEvent(owner.context.getApplicationContext(), "sales_community_share_button_clicks", map);
        // The feed text is used as both title and description, and the cast requires the adapter
        // to have been built with an Activity context.
        AppUtils.shareLink(feed.shareLink, feed.text, feed.text, (Activity) owner.context, owner.shareImageUrl);
    }
}
