/*
 * Parses the server's JSON reply for QuestionCommentActivity. With code 200, it returns the
 * position and the typed comment to the caller and closes the screen. Any other code, or a reply
 * that is missing or not valid JSON, shows the same failure toast.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

class CommentResponseListener2 implements Response.Listener<String> {
    final QuestionCommentActivity activity;

    CommentResponseListener2(QuestionCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String responseInfo) {
        try {

            JSONObject jsonObject = new JSONObject(responseInfo);
            // getInt throws when "code" is absent or not numeric, and the catch below handles
            // that.
            int code=jsonObject.getInt("code");
            if(code==200){
                Intent intent = activity.getIntent();
                intent.putExtra("pos", activity.position);
                intent.putExtra("content", activity.editText.getEditText().getText().toString());
                // Result code 100 reuses the launching intent, now carrying the extras "pos" and
                // "content".
                activity.setResult(100, intent);
                activity.finish();
            }else{
                Toast.makeText(activity, "评论失败!", Toast.LENGTH_SHORT).show();

            }
        } catch (Exception e) {
            Toast.makeText(activity, "评论失败!", Toast.LENGTH_SHORT).show();

        }
    }
}
