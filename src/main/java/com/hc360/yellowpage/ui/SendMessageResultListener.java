/*
 * Completion callback for a post request. The feed item goes back on the launching intent under
 * feeditem with result code 200, so the calling screen reads it from there.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;

import com.hc360.yellowpage.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedItemResponse;

class SendMessageResultListener extends Listeners.SimpleFetchListener<FeedItemResponse> {
    final SendMessageActivity activity;
    SendMessageResultListener(SendMessageActivity activity){
        this.activity = activity ;
    }

    @Override
    public void onComplete(FeedItemResponse response) {
        handlePostResponse(response);
    }

    /**
     * A success returns the feed to the caller. An error response dismisses the progress and
     * tells the user the post failed.
     */
    public void handlePostResponse(FeedItemResponse response) {
        if (response.errCode == 0) {// 帖子发送成功
            activity.dismissProgress();
            Intent intent = activity.getIntent();
            intent.putExtra("feeditem", response.result);
            activity.setResult(200, intent);
            activity.finish();
            // The analytics event is logged after finish(), which only schedules closing, so the
            // activity's context is still available here.
            MobclickAgent.onEvent(activity.getApplicationContext(), "sales_community_release_button_clicks_successfully" ,activity.extraParams);
        } else {
            activity.dismissProgress();
            // The title label text is set back so the screen is ready for another send after the
            // failure.
            activity.titleLabel.setText("发布");
            ToastHelper.getInstance().show("发帖失败,重新发送");
        }
    }
}
