/*
 * Parses a question-list JSON reply with Gson into the activity's questionList, sets counter from
 * its total page count, and merges its messages into messageList. Page 1 replaces the list and
 * later pages append to it. Afterwards the header is filled and both the refresh and load-more
 * indicators are ended.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.QuestionListModel;

/**
 * volley请求
 */
class SaleAskQuestionResponseListener implements Response.Listener {
    final SaleAskQustionActivity activity;

    SaleAskQuestionResponseListener(SaleAskQustionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        this.parseQuestionList((String) response);
    }

    public void parseQuestionList(String response) {
        try {
            // An empty reply does nothing, leaving the progress indicator and loading states
            // untouched.
            if (!TextUtils.isEmpty(response)) {
                activity.hideHudProgress();
                Gson gson = new Gson();
                activity.questionList = gson.fromJson(response, QuestionListModel.class);
                activity.counter = activity.questionList.getTotalPage();
                if (activity.page == 1) {
                    activity.messageList.clear();
                }
                if (activity.questionList.getMsgBody() != null && activity.questionList.getMsgBody().size() > 0) {
                    activity.messageList.addAll(activity.questionList.getMsgBody());
                    activity.adapter.notifyDataSetChanged();
                }
                activity.fillHeader();
                activity.recyclerView.refreshComplete();
                activity.recyclerView.loadMoreComplete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
