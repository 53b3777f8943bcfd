/*
 * Handles the server's reply after course images are uploaded. The reply is parsed as a JSON array
 * of image addresses and written over uploadedPictureUrls position by position. Pictures are then
 * flagged as online and the form is submitted. Any exception shows a toast, dismisses the progress
 * HUD and reports state 3.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;

import java.util.List;

class CourseImageListListener implements Response.Listener{
	
	final CourseManagerEditActivity activity;
	
	CourseImageListListener(CourseManagerEditActivity activity){
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		handleImageList((String) response);
	}

	public void handleImageList(String response) {
		//收到图片列表
		try {
			//response里是一个列表数组
			Gson gson = new Gson();
			List<String> imgUrls = gson.fromJson(response, new StringListTypeToken(this).getType());
			// A null or empty array leaves the stored URLs unchanged, but the code still goes on
			// to flag and submit.
			if (imgUrls != null && imgUrls.size() > 0) {
				for (int i = 0; i < imgUrls.size(); i++) {
					// set replaces entries in place, so uploadedPictureUrls must already hold at
					// least as many entries as the reply; a longer reply throws and takes the
					// failure path.
					activity.uploadedPictureUrls.set(i, imgUrls.get(i));
				}
			}
			activity.picturesOnlineFlag = true;
			activity.submitForm();
		}catch(Exception e){
        	Toast.makeText(activity, "上传图片失败！", Toast.LENGTH_SHORT).show();
            if(activity.progressHud4 != null) {
    			activity.progressHud4.dismiss();
    			activity.progressHud4 = null;
    		}
            activity.handleCallbackState(3);
        }
	}
}
