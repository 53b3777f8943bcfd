/*
 * Turns the user-center reply into a comment screen for the current feed. The body is parsed as
 * UserHomeModel, and only a code of 200 opens CommentActivity, carrying the feed id and the
 * author's account id as toUserid.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hc360.yellowpage.entity.UserHomeModel;

class FeeddetailChapterSuccessListener implements com.android.volley.Response.Listener {

    final FeeddetailChapterListener listener;

    FeeddetailChapterSuccessListener(FeeddetailChapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Object response) {
        openCommentActivity((String) response);
    }

    public void openCommentActivity(String result) {
        // Parse errors and missing user info are caught and printed, so a malformed reply opens
        // nothing.
        try {
            if (!TextUtils.isEmpty(result)) {
                Gson gson = new Gson();
                UserHomeModel model = gson.fromJson(result, UserHomeModel.class);
                if (model.getCode() == 200) {
                    Intent intent = new Intent(listener.activity, CommentActivity.class);
                    intent.putExtra("feedid", listener.activity.feedItem.id);
                    intent.putExtra("toUserid", model.getUserInfo().getAccountid() + "");
                    // This starts for a result with request code 100, the same code the
                    // reply-to-comment path uses.
                    listener.activity.startActivityForResult(intent, 100);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
