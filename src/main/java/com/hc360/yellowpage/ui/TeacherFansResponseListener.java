/*
 * Parses a fans reply and, on a 200 code, records the page count, appends the entries, advances
 * the endTime paging cursor and refreshes the adapter. The finally block ends both the refresh and
 * load-more indicators for every reply, whether it parsed or not, so the list does not stay in a
 * loading state.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.TeacherFansModel;

class TeacherFansResponseListener implements Response.Listener {
   final TeacherFansActivity activity;

   TeacherFansResponseListener(TeacherFansActivity activity) {
      this.activity = activity;
   }

   public void handleFansResponse(String response) {
      try {
         if(!TextUtils.isEmpty(response)) {
            Gson gson = new Gson();
            this.activity.fansModel = gson.fromJson(response, TeacherFansModel.class);
            if(this.activity.fansModel.getCode() == 200) {
               this.activity.pageCount = this.activity.fansModel.getTotalPage();
               // Rows are appended here; onRefresh is what clears the list before a fresh load.
               this.activity.dataList.addAll(this.activity.fansModel.getData());
               // Set only after a successful reply, so a failed one leaves the paging cursor as it was.
               this.activity.endTime = this.activity.fansModel.getStartDate();
               this.activity.fansAdapter.notifyDataSetChanged();
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         this.activity.listView.refreshComplete();
         this.activity.listView.loadMoreComplete();
      }

   }

   @Override
   public void onResponse(Object response) {
      this.handleFansResponse((String)response);
   }
}
