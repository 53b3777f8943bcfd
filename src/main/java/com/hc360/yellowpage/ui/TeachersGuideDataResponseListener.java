/*
 * Parses the guide screen's main data reply: a non-empty reply hides the progress overlay,
 * replaces guiderModel with the parsed TeacheGuiderModel and calls bindLabels. The overlay is
 * hidden before parsing, so a malformed reply still hides it; only an empty reply leaves it shown.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.TeacheGuiderModel;

class TeachersGuideDataResponseListener implements Response.Listener {
   final TeachersGuideActivity activity;

   TeachersGuideDataResponseListener(TeachersGuideActivity activity) {
      this.activity = activity;
   }

   public void handleGuideResponse(String response) {
      try {
         if(!TextUtils.isEmpty(response)) {
            this.activity.hideHudProgress();
            Gson gson = new Gson();
            this.activity.guiderModel = gson.fromJson(response, TeacheGuiderModel.class);
            this.activity.bindLabels();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public void onResponse(Object response) {
      this.handleGuideResponse((String)response);
   }
}
