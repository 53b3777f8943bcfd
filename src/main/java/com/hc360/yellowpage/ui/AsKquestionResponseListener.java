/*
 * Handles the server's reply to a question submission. A code of 200 sets result 200 on the asking
 * screen, opens the my-questions screen with the question's title and id so it can offer sharing,
 * posts an empty QuestionEntity on the EventBus and finishes. Any other code shows a toast. Every
 * path ends by clearing the activity's submitting flag and dismissing its dialog on the UI thread.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.QuestionEntity;
import com.hc360.yellowpage.utils.ToastHelper;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

class AsKquestionResponseListener implements
        Response.Listener {
    final AsKquestionActivity askActivity;

    AsKquestionResponseListener(AsKquestionActivity askActivity1) {
        this.askActivity = askActivity1;
    }

    @Override
    public void onResponse(Object object) {
        handleSubmitResponse((String) object);

    }

    public void handleSubmitResponse(String responseStr) {
        try {
            if (!TextUtils.isEmpty(responseStr)) {
                JSONObject jsonObject = new JSONObject(responseStr);
                // Both fields must be present as integers; if either is missing, getInt throws and
                // control skips to the cleanup after the catch.
                int code = jsonObject.getInt("code");
                int questionid = jsonObject.getInt("msgBody");
                if (code == 200) {//请求成功
                    Gson gson = new Gson();
                    askActivity.setResult(200);
                    Intent shareIntent = new Intent(askActivity, MyquestionsActivity.class);
                    shareIntent.putExtra("isskip", true);
                    shareIntent.putExtra("content", askActivity.title);
                    shareIntent.putExtra("questionid", questionid);
                    askActivity.startActivity(shareIntent);
                    EventBus.getDefault().post(new QuestionEntity());
                    askActivity.finish();
                } else {
                    ToastHelper.getInstance().show("数据填写不全，请完善问题信息！");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        askActivity.submitting = false;
        askActivity.runOnUiThread(new DismissDialogRunnable(this));
    }
}
