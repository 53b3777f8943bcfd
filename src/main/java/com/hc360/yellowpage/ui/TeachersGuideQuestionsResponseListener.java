/*
 * Parses one page of guide questions. A non-empty reply stores the parsed model and its total page
 * count, then, when the body holds items, appends them to dataList and refreshes the adapter.
 * TeachersGuideRefreshListener compares the page number against this stored page count.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.QuestionListModel;

class TeachersGuideQuestionsResponseListener implements Response.Listener {
   final TeachersGuideActivity activity;

   TeachersGuideQuestionsResponseListener(TeachersGuideActivity activity) {
      this.activity = activity;
   }

   public void handleQuestionsResponse(String response) {
      try {
         if(!TextUtils.isEmpty(response)) {
            Gson gson = new Gson();
            this.activity.questionModel = gson.fromJson(response, QuestionListModel.class);
            // The page count is stored before the body check, so a reply with an empty body still
            // updates it.
            this.activity.questionIndex = this.activity.questionModel.getTotalPage();
            if(this.activity.questionModel.getMsgBody() != null && this.activity.questionModel.getMsgBody().size() > 0) {
               this.activity.dataList.addAll(this.activity.questionModel.getMsgBody());
               this.activity.guideAdapter.notifyDataSetChanged();
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         // These run for every reply, whether or not new rows arrived.
         this.activity.listView.refreshComplete();
         this.activity.listView.loadMoreComplete();
      }

   }

   @Override
   public void onResponse(Object response) {
      this.handleQuestionsResponse((String)response);
   }
}
