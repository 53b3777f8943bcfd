/*
 * Parses a Volley string reply into label entries for AsKquestionActivity. On a 200 code, each
 * body item becomes a LabelEntity with its id converted to a string and is appended to the
 * activity's labelList; the flow layout is then built once. A parse or access failure is caught
 * and printed, and the labels added up to that point stay in the list.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.AllLabelsEntity;
import com.hc360.yellowpage.entity.LabelEntity;

class AskLabelsResponseListener implements Response.Listener {
   final AsKquestionActivity activity;

   AskLabelsResponseListener(AsKquestionActivity activity) {
      this.activity = activity;
   }

   public void handleLabelsResponse(String response) {
      try {
         AllLabelsEntity labels = (new Gson()).fromJson(response, AllLabelsEntity.class);
         if(labels.getCode() == 200) {
            for(int i = 0; i < labels.getMsgBody().size(); ++i) {
               AllLabelsEntity.MsgBodyBean bean = labels.getMsgBody().get(i);
               LabelEntity label = new LabelEntity();
               label.setId(String.valueOf(bean.getId()));
               label.setName(bean.getName());
               this.activity.labelList.add(label);
            }

            this.activity.initFlowLayout();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public void onResponse(Object response) {
      this.handleLabelsResponse((String)response);
   }
}
