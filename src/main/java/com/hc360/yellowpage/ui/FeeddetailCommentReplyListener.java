/*
 * Opens a reply to one comment once the user-center lookup succeeds. It parses the body as
 * UserHomeModel, and a code of 200 starts CommentActivity with the tapped comment's feed id, its
 * creator, and the looked-up account id as toUserid.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hc360.yellowpage.entity.UserHomeModel;

class FeeddetailCommentReplyListener implements com.android.volley.Response.Listener {

    final FeeddetailActivity activity;
    /**
     * This is the adapter position, which runs 2 ahead of the comments list index, so position 2
     * is comments[0].
     */
    final int position;

    FeeddetailCommentReplyListener(FeeddetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResponse(Object response) {
        openReplyActivity((String) response);
    }

    public void openReplyActivity(String result) {
        // An empty body, a parse failure, or an out-of-range position all end without opening
        // anything; any exception is printed.
        try {
            if (!TextUtils.isEmpty(result)) {
                Gson gson = new Gson();
                UserHomeModel model = gson.fromJson(result, UserHomeModel.class);
                if (model.getCode() == 200) {
                    Intent intent = new Intent(activity, CommentActivity.class);
                    intent.putExtra("feedid", activity.comments.get(position - 2).feedId);
                    intent.putExtra("creator", activity.comments.get(position - 2).creator);
                    intent.putExtra("toUserid", model.getUserInfo().getAccountid() + "");
                    // This uses request code 100, as the plain comment path does.
                    activity.startActivityForResult(intent, 100);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
