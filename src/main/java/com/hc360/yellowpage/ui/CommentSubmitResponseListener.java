/*
 * Handles the reply to a comment submit: on JSON code 200 it returns RESULT_OK to the caller with
 * the typed text and the list position, then closes; otherwise it shows "评论失败!".
 */
package com.hc360.yellowpage.ui;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import java.net.URLEncoder;

import org.json.JSONObject;

class CommentSubmitResponseListener implements Response.Listener {
    final com.hc360.yellowpage.ui.QuestionCommentActivity activity;

    CommentSubmitResponseListener(com.hc360.yellowpage.ui.QuestionCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleSubmitResult((String) response);
    }

    public void handleSubmitResult(String result) {
        Log.e("TAg", "评论：" + result);
        try {
            if (new JSONObject(result).getInt("code") == 200) {
                Intent intent = new Intent();
                // The text is URL-encoded as UTF-8, so "a b" arrives as "a+b" and has to be
                // decoded to get back the original.
                intent.putExtra("content", URLEncoder.encode(activity.editText.getEditText().getText().toString(), "UTF-8"));
                // The position comes from the launching intent and is -1 if it was not supplied.
                intent.putExtra("position", activity.getIntent().getIntExtra("position", -1));
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return;
            }
            Toast.makeText(activity, "评论失败!", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(activity, "评论失败!", Toast.LENGTH_SHORT).show();
        }
    }
}
