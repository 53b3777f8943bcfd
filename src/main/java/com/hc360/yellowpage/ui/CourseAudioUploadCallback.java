/*
 * Handles the result of the audio upload that CourseImageUploadThread starts, and acts on the edit
 * activity reached through that thread. A JSON reply with code 200 stores the returned address.
 * Once the stored addresses match the local audio paths in number, it marks audio as online and
 * submits the form. Any other code, a reply that fails to parse, and a transport error all show a
 * toast, dismiss the progress HUD and report state 3 to the activity.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

import com.hc360.yellowpage.utils.AudioUploader;

import org.json.JSONException;
import org.json.JSONObject;

class CourseAudioUploadCallback implements AudioUploader.UploadCallback{

	final CourseImageUploadThread thread;
	
	CourseAudioUploadCallback(CourseImageUploadThread thread){
		this.thread = thread;
	}
	
	@Override
	public void onSuccess(String response) {
		try {
			JSONObject hosObject = new JSONObject(response);
			int code = hosObject.getInt("code");
			if (code == 200) {// 上传成功
				// msgBody holds the uploaded file's address on the server; it is added to
				// picturesOnline, the list that is counted against uploadedAudioUrls.
				thread.activity.picturesOnline.add(hosObject.getString("msgBody"));
				// Submission waits until the number of stored addresses equals the number of local
				// audio paths; for example, 1 of 1 submits and 1 of 2 does not.
				if(thread.activity.picturesOnline.size() == thread.activity.uploadedAudioUrls.size()){
					thread.activity.audioOnlineFlag = true;
					thread.activity.submitForm();
				}
			} else if (code == 100) {// 音频文件过大
				// The toast is posted with runOnUiThread, so it is shown on the main thread
				// whichever thread delivers the reply.
				thread.activity.runOnUiThread(new AudioFileTooLargeToast(this));
				if (thread.activity.progressHud4 != null) {
					thread.activity.progressHud4.dismiss();
					// The field is nulled after dismiss, so later null checks see the HUD as gone
					// and it is not dismissed twice.
					thread.activity.progressHud4 = null;
				}
				// State 3 is the value reported on every failure path in this callback and in the
				// image upload listeners.
				thread.activity.handleCallbackState(3);
			} else if (code == 300) {// 不是录音文件
				thread.activity.runOnUiThread(new NotAudioFileToast(this));
				if (thread.activity.progressHud4 != null) {
					thread.activity.progressHud4.dismiss();
					thread.activity.progressHud4 = null;
				}
				thread.activity.handleCallbackState(3);
			} else {// 其他
				thread.activity.runOnUiThread(new AudioUploadFailedToast(this));
				if (thread.activity.progressHud4 != null) {
					thread.activity.progressHud4.dismiss();
					thread.activity.progressHud4 = null;
				}
				thread.activity.handleCallbackState(3);
			}
		} catch (JSONException e) {
			// A reply that is not JSON, or that has no code or no msgBody, lands here, because the
			// org.json getters throw JSONException for missing keys.
			e.printStackTrace();
			thread.activity.runOnUiThread(new AudioFormatErrorToast(this));
			if (thread.activity.progressHud4 != null) {
				thread.activity.progressHud4.dismiss();
				thread.activity.progressHud4 = null;
			}
			thread.activity.handleCallbackState(3);
		}
	}

	@Override
	public void onError() {
		// On a transport failure there is no reply code to inspect, so the cleanup is the same as
		// for a rejected reply.
		Toast.makeText(thread.activity, "上传录音失败失败！", Toast.LENGTH_SHORT).show();
		if (thread.activity.progressHud4 != null) {
			thread.activity.progressHud4.dismiss();
			thread.activity.progressHud4 = null;
		}
		thread.activity.handleCallbackState(3);
	}

}
