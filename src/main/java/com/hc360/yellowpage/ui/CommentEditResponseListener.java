/*
 * Handles the server reply to CommentActivity's request. On code 200 it returns activity.position
 * and the current text to the caller through the activity's own launching intent, with result code
 * 100, and finishes. Any other code shows a failure toast.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

class CommentEditResponseListener implements Response.Listener<String> {
    final CommentActivity activity;

    CommentEditResponseListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    public void handleResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                Intent intent = activity.getIntent();
                intent.putExtra("pos", activity.position);
                intent.putExtra("content", activity.contentEdit.getText().toString());
                // Result code 100 is a custom value, not RESULT_OK, so the caller's
                // onActivityResult has to compare against 100.
                activity.setResult(100, intent);
                activity.finish();
            } else {
                Toast.makeText(activity, "评论失败!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(activity, "评论失败!", Toast.LENGTH_SHORT).show();
        }
    }
}
