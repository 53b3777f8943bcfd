/*
 * Completion callback for posting a feed. On success it returns the new FeedItem to the calling
 * screen with result code 200, logs an analytics event, closes the activity, then fetches the
 * profile of each @-mentioned user so SendMessageUserProfileListener can message each one. On an
 * error code it hides progress, sets the title label text back and shows a failure toast so the
 * user can send again.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;

import com.hc360.yellowpage.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedItemResponse;

class SendMessageFeedListener extends Listeners.SimpleFetchListener<FeedItemResponse> {
    final SendMessageActivity activity;
   SendMessageFeedListener(SendMessageActivity activity){
       this.activity = activity ;
   }

    @Override
    public void onComplete(FeedItemResponse response) {
        handleFeedResponse(response);
    }

    public void handleFeedResponse(FeedItemResponse response) {
        if (0 == response.errCode) {
            activity.dismissProgress();
            // The launching intent is reused as the result data, so its extras travel back along
            // with the added feeditem.
            Intent intent = activity.getIntent();
            FeedItem item = response.result;
            intent.putExtra("feeditem", item);
            activity.setResult(200, intent);
            MobclickAgent.onEvent(activity.getApplicationContext(), "sales_community_release_button_clicks_successfully" ,activity.extraParams);
            activity.finish();
            // This loop runs after finish(), which only schedules closing, so atUsers and
            // communitySdk are still readable; each fetch gets its own profile listener carrying
            // the posted item.
            if (activity.atUsers != null && activity.atUsers.size() > 0) {
                // 进行艾特操作
                for (int i = 0; i < activity.atUsers.size(); i++) {
                    activity.communitySdk.fetchUserProfile(activity.atUsers.get(i).id,
                            new SendMessageUserProfileListener(this,item));
                }

            }
        } else {
            activity.dismissProgress();
            activity.titleLabel.setText("发送");
            ToastHelper.getInstance().show("发帖失败,重新发送");
        }
    }
}
