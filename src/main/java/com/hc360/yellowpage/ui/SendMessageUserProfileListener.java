/*
 * Profile callback for one @-mentioned user. When that user's profile arrives, it sends a
 * community message to the profile's source uid. The message names the current user and carries
 * the posted item's id, so each mentioned user gets a notice tied to the post.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ConnectUtils;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.ProfileResponse;

class SendMessageUserProfileListener implements Listeners.FetchListener<ProfileResponse> {
    final SendMessageFeedListener feedListener ;
    final FeedItem item ;
    SendMessageUserProfileListener(SendMessageFeedListener listener,FeedItem item){
        this.feedListener = listener ;
        this.item = item ;
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(ProfileResponse response) {
        sendAtNotification(response);
    }

    public void sendAtNotification( ProfileResponse response){
        ConnectUtils.sendMarchingMessage(null, response.result.sourceUid, "社区消息",
                "社区消息", AppInfo.userName + "在帖子中@了你", item.id,
                "7", "7");
    }
}
