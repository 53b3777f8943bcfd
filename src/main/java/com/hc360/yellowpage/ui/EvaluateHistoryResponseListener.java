/*
 * Parses a history page with Gson. On code 200 it appends the items to the activity's list, takes
 * the page and total-page counts from the reply and refreshes the adapter. Any other code, or a
 * parse failure, shows a toast. stopLoading runs after either outcome.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.SpeakEvaluateHistoryEntity;

import java.util.List;

class EvaluateHistoryResponseListener implements Response.Listener<String> {
    final QuestionEvaluateHistoryActivity activity;
    /**
     * Value forwarded to stopLoading once the reply is handled.
     */
    final int pageIndex;

    EvaluateHistoryResponseListener(QuestionEvaluateHistoryActivity activity, int pageIndex) {
        this.activity = activity;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onResponse(String responseInfo) {
        try {
            Gson gson = new Gson();
            SpeakEvaluateHistoryEntity entity = gson.fromJson(responseInfo, SpeakEvaluateHistoryEntity.class);
            // A null or empty reply gives a null entity, so getCode throws and lands in the catch.
            if (entity.getCode() == 200) {

                List<SpeakEvaluateHistoryEntity.DataBean> data = entity.getData();
                // Items are appended and never cleared here. A null data field makes addAll throw,
                // which shows the failure toast.
                activity.dataList.addAll(data);
                activity.pageIndex = entity.getPage();
                activity.pageCount = entity.getTotalPage();

                activity.adapter.notifyDataSetChanged();
            } else {
                Toast.makeText(activity, "失败!", Toast.LENGTH_SHORT).show();

            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "失败!", Toast.LENGTH_SHORT).show();

        }
        // This call is outside the try, so loading stops on success, on an error code and on an
        // exception.
        activity.stopLoading(pageIndex);

    }
}
