/*
 * Volley success callback for deleting a reply in SolveQuestionCommentActivity. Once the server
 * answers with code 200, it removes the reply at the index captured at construction.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;

import com.hc360.yellowpage.utils.ToastHelper;

import org.json.JSONObject;

class DeleteCommentSuccessListener implements com.android.volley.Response.Listener<String> {

    final int position;
    final SolveQuestionCommentActivity activity;

    DeleteCommentSuccessListener(SolveQuestionCommentActivity commentActivity, int index) {
        activity = commentActivity;
        position = index;
    }

    @Override
    public void onResponse(String response) {
        parseDeleteResult(response);
    }

    public void parseDeleteResult(String response) {
        try {
            // Empty bodies, other codes and JSON errors change nothing beyond a logged stack
            // trace. On success the adapter is notified after the removal and a toast confirms it.
            if(!TextUtils.isEmpty(response)) {
                JSONObject result = new JSONObject(response);
                int code = result.getInt("code");
                if(code == 200) {
                    activity.replyAdapter.remove(position);
                    activity.replyAdapter.notifyDataSetChanged();
                    ToastHelper.getInstance().show("删除成功");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
