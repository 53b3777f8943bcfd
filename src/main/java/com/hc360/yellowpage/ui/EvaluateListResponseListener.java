/*
 * Parses a question page with Gson for QuestionEvaluateActivity. On code 200 it appends the items,
 * copies page and totalPage from the reply and hands the whole list to the adapter. Otherwise it
 * shows a toast. finishRefreshOrLoad runs after either outcome with the value this listener was
 * built with.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.QuestionEntity;

import java.util.List;

class EvaluateListResponseListener implements Response.Listener<String> {
    final QuestionEvaluateActivity activity;
    /**
     * Passed to finishRefreshOrLoad after the reply is handled.
     */
    final int pageIndex;

    EvaluateListResponseListener(QuestionEvaluateActivity activity, int pageIndex) {
        this.activity = activity;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onResponse(String responseInfo) {
        try {
            Gson gson = new Gson();
            QuestionEntity questionEntity = gson.fromJson(responseInfo, QuestionEntity.class);
            if (questionEntity.getCode() == 200) {

                List<QuestionEntity.DataBean> data = questionEntity.getData();
                // Items are appended. EvaluateRefreshListener clears dataList before a refresh, so
                // refreshed pages start from an empty list.
                activity.dataList.addAll(data);
                // The server's page value overwrites the local counter that onLoadMore
                // incremented. pageCount then limits the next load-more.
                activity.pageIndex = questionEntity.getPage();
                activity.pageCount = questionEntity.getTotalPage();

                activity.pageIndex = questionEntity.getPage();
                activity.pageCount = questionEntity.getTotalPage();
                // The adapter gets the activity's own list, which now holds every page loaded so
                // far.
                activity.adapter.setData(activity.dataList);
            } else {
                Toast.makeText(activity, "失败!", Toast.LENGTH_SHORT).show();

            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "失败!", Toast.LENGTH_SHORT).show();

        }
        activity.finishRefreshOrLoad(pageIndex);

    }


}
