/*
 * Fetch callback for posting a comment through the Umeng community SDK: a zero errCode counts as
 * success, which shows "评论成功", returns result code 200 with the position extra and closes the
 * screen.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;

import com.hc360.yellowpage.utils.ToastHelper;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.SimpleResponse;

class CommentFetchListener2 implements Listeners.FetchListener {
    final QuestionCommentActivity activity;

    CommentFetchListener2(QuestionCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(Object object) {
        handleFetchResult((SimpleResponse) object);
    }

    public void handleFetchResult(SimpleResponse response) {
        // Any other errCode is ignored, so the screen stays open and no message appears.
        if (response.errCode == 0) {
            ToastHelper.getInstance().show("评论成功");
            Intent intent = activity.getIntent();
            intent.putExtra("postion", activity.position);
            activity.setResult(200, intent);
            activity.finish();
        }
    }
}
