/*
 * Handles the reply to a community-SDK fetch started from CommentActivity. onComplete casts the
 * response to SimpleResponse; when errCode is 0 it shows a toast and returns to the caller with
 * result code 200 and the activity's position.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.SimpleResponse;
import com.hc360.yellowpage.utils.ToastHelper;

class CommentFetchListener implements Listeners.FetchListener {
    private final CommentActivity activity;

    CommentFetchListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(Object response) {
        handleFetchResponse((SimpleResponse) response);
    }

    public void handleFetchResponse(SimpleResponse response) {
        // Any non-zero errCode is ignored: no toast is shown and the activity stays open.
        if (response.errCode == 0) {
            String txtMessage = "";
            ToastHelper.getInstance().show(txtMessage);
            Intent data = activity.getIntent();
            // The caller reads the position back under the key "postion", so the key must stay
            // exactly as written.
            data.putExtra("postion", activity.position);
            activity.setResult(200, data);
            activity.finish();
        }
    }
}
