/*
 * Runnable that the audio upload callback posts to the UI thread when the server answers code 100;
 * it shows a short toast.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

class AudioFileTooLargeToast implements Runnable{

	final CourseAudioUploadCallback callback;
	
	AudioFileTooLargeToast(CourseAudioUploadCallback callback){
		this.callback = callback;
	}
	
	@Override
	public void run() {
		Toast.makeText(callback.thread.activity, "上传音频文件过大！",
				Toast.LENGTH_SHORT).show();
	}

}
