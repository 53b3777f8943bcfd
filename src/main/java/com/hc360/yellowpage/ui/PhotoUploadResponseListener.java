package com.hc360.yellowpage.ui;

import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.PhotoModel;
import com.hc360.yellowpage.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * Handles the upload reply. Only a 200 code shows the toast, logs the event and runs
 * PhotoUploadDoneRunnable; any other reply dismisses the progress overlay and says that the upload
 * failed.
 */
class PhotoUploadResponseListener implements Response.Listener {
   final TeacherPhotoManagerActivity activity;

   PhotoUploadResponseListener(TeacherPhotoManagerActivity activity) {
      this.activity = activity;
   }

   public void handleUploadResponse(String response) {
      try {
         if(!TextUtils.isEmpty(response)) {
            Gson gson = new Gson();
            // Overwrites the same photoModel field that the photo list listener uses.
            this.activity.photoModel = gson.fromJson(response, PhotoModel.class);
            if(this.activity.photoModel.getCode() == 200) {
               ToastHelper.getInstance().show("上传完成");
               // The analytics event carries the activity's params map.
               MobclickAgent.onEvent(this.activity.getApplicationContext(), "teacher_editor_albums_to_upload_pictures_click_on_the_button", this.activity.params);
               // Posted to the UI thread because it touches views and adapter data.
               this.activity.runOnUiThread(new PhotoUploadDoneRunnable(this));
               return;
            }
         }
      } catch (Exception e) {
         // Parse failures run no completion step.
         e.printStackTrace();
      }
      this.activity.progressHud8.dismiss();
      ToastHelper.getInstance().show("上传失败");

   }

   @Override
   public void onResponse(Object response) {
      this.handleUploadResponse((String)response);
   }
}
