/*
 * Runnable that the audio upload callback posts to the UI thread when the server reply cannot be
 * parsed as JSON; it shows a short toast.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

class AudioFormatErrorToast implements Runnable{

	final CourseAudioUploadCallback callback;
	
	AudioFormatErrorToast(CourseAudioUploadCallback callback){
		this.callback = callback;
	}
	@Override
	public void run() {
		Toast.makeText(callback.thread.activity, "上传音频过大或者格式不正确！",
				Toast.LENGTH_SHORT).show();
	}

}
