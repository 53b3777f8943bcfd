/*
 * Handles the SDK reply to a follow request from FollowClickListener; onComplete forwards to
 * onFollow.
 */
package com.hc360.yellowpage.adapter;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;

import java.util.HashMap;
import java.util.Map;

class FollowListener extends Listeners.SimpleFetchListener<Response> {
    final FollowClickListener parent;

    FollowListener(FollowClickListener followClickListener) {
        this.parent = followClickListener;
    }

    @Override
    public void onComplete(Response response) {
        onFollow(response);
    }

    public void onFollow(Response response) {
        if (response.errCode == 0) {
            // On success an analytics event is sent first, with the device id under the key imei,
            // and then the local follow data is updated.
            Map<String, String> map = new HashMap<String, String>();
            map.put("imei", AppUtils.getDeviceId(parent.owner.context.getApplicationContext()));
            MobclickAgent.onEvent(parent.owner.context.getApplicationContext(), "sales_community_attention_button_clicks", map);
            // The shared user object may be absent, in which case only the feed data changes.
            if (MyApplication.commUser != null) {
                MyApplication.commUser.followCount++;
            }
            parent.item.creator.isFollowed = true;
            // All feeds by the same creator id are marked followed, so every row of that creator
            // agrees once notifyDataSetChanged redraws the list.
            for (FeedItem feedItem : parent.owner.feeds) {
                if (feedItem.creator.id.equals(parent.item.creator.id)) {
                    feedItem.creator.isFollowed = true;
                }
            }
            parent.owner.notifyDataSetChanged();
        }
    }
}
