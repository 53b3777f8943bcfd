/*
 * Success handler for the speak history list on SpeakEvaluateActivity. Gson parses the body; a 200
 * code fills or extends the activity's list, records the page and the page total, and sets the
 * adapter's comments from the list. Every outcome ends by stopping the loading indicator for this
 * request type and dismissing progressHud6 if one is set.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.CommentHistoryEntity;

import java.util.List;

class SpeakHistoryResponseListener implements Response.Listener {
    final SpeakEvaluateActivity activity;
    final int requestType;

    SpeakHistoryResponseListener(SpeakEvaluateActivity speakEvaluateActivity, int requestType) {
        activity = speakEvaluateActivity;
        this.requestType = requestType;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }

    public void handleResponse(String response) {
        try {
            CommentHistoryEntity commentHistoryEntity = new Gson().fromJson(response, CommentHistoryEntity.class);
            if (commentHistoryEntity.getCode() == 200) {
                List<CommentHistoryEntity.DataBean> data = commentHistoryEntity.getData();
                List<CommentHistoryEntity.DataBean> msgBody = commentHistoryEntity.getMsgBody();
                // Rows may arrive in msgBody or in data. msgBody is used unless it is null or
                // empty, in which case data is used, even when data is empty too.
                if (msgBody == null || msgBody.size() <= 0) {
                    msgBody = data;
                }
                // Request type 2 appends to the current list; any other type replaces it.
                if (requestType != 2) {
                    activity.dataList = msgBody;
                } else {
                    activity.dataList.addAll(msgBody);
                }
                activity.page = commentHistoryEntity.getPage();
                // The total page count is stored in loadCount, which SpeakHistoryLoadListener
                // compares with page before loading more.
                activity.loadCount = commentHistoryEntity.getTotalPage();

                activity.speakEvaluateAdapter.setComments(activity.dataList);
            } else if (commentHistoryEntity.getCode() == 100) {
                Toast.makeText(activity, "当前没有数据！", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "失败!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "失败!", Toast.LENGTH_SHORT).show();
        }
        activity.stopLoading(requestType);
        if (activity.progressHud6 != null) {
            activity.progressHud6.dismiss();
            activity.progressHud6 = null;
        }
    }
}
