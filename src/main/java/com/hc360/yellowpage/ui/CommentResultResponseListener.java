/*
 * Handles the reply to CommentActivity's comment submission. On code 200 it returns the comment
 * text and the caller's original "position" extra in a new intent with RESULT_OK, and finishes.
 * Any other code or a parse failure shows a failure toast and keeps the activity open.
 */
package com.hc360.yellowpage.ui;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import java.net.URLEncoder;

import org.json.JSONObject;

class CommentResultResponseListener implements Response.Listener<String> {
    final CommentActivity activity;

    CommentResultResponseListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    public void handleResponse(String response) {
        Log.e("TAg", "评论：" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                Intent intent = new Intent();
                // The text is returned URL-encoded in UTF-8, so the receiver gets, for example, "a
                // b" as "a+b" and has to decode it to show plain text.
                intent.putExtra("content", URLEncoder.encode(activity.contentEdit.getText().toString(), "UTF-8"));
                Intent intent1 = activity.getIntent();
                // Falls back to -1 when the launching intent carried no "position" extra.
                intent.putExtra("position", intent1.getIntExtra("position", -1));
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                Toast.makeText(activity, "评论失败!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(activity, "评论失败!", Toast.LENGTH_SHORT).show();
        }
    }
}
