/*
 * Interprets the upload server's JSON reply. Code 200 stores msgBody as the uploaded audio URL and
 * goes straight on to submitCourse. Codes 100 and 300, and any other code, each post their own
 * toast to the UI thread.
 */
package com.hc360.yellowpage.ui;


import com.hc360.yellowpage.utils.AudioUploader;

import org.json.JSONException;
import org.json.JSONObject;

class SoundUploadCallback implements AudioUploader.UploadCallback {
	SoundUploadThread uploadThread;
	SoundUploadCallback(SoundUploadThread uploadThread) {
		this.uploadThread = uploadThread;
	}
	
	@Override
	public void onSuccess(String result) {
		try {
			JSONObject object = new JSONObject(result);
			int code = object.getInt("code");
			if (code == 200) {
				uploadThread.activity.uploadedAudioUrl = object.getString("msgBody");
				// submitCourse is called directly on the thread that delivers this callback, not
				// posted to the UI thread.
				uploadThread.activity.submitCourse();
				
			} else if (code == 100) {
				uploadThread.activity.runOnUiThread(new AudioTooLargeToast(this));
			} else if (code == 300) {
				uploadThread.activity.runOnUiThread(new UnsupportedFormatToast(this));
				
			} else {
				uploadThread.activity.runOnUiThread(new UploadFailedToast(this));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// An unparsable reply shows the too-large-or-wrong-format toast. The dialog is closed
			// here, because that toast does not close it.
			uploadThread.activity.runOnUiThread(new FileTooLargeToast(this));
			if (uploadThread.activity.progressHud7 != null) {
				uploadThread.activity.progressHud7.dismiss();
				uploadThread.activity.progressHud7 = null;
			}
		}
	}

	@Override
	public void onError() {
		// A transport failure posts the failure toast, which also closes the progress dialog.
		uploadThread.activity.runOnUiThread(new UploadRecordFailedToast(this));
	}
}
