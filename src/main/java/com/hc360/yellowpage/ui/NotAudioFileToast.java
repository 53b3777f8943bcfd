/*
 * Runnable that the audio upload callback posts to the UI thread when the server answers code 300;
 * it shows a short toast.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

class NotAudioFileToast implements Runnable{

	final CourseAudioUploadCallback callback;
	
	NotAudioFileToast(CourseAudioUploadCallback callback){
		this.callback = callback;
	}
	
	@Override
	public void run() {
		Toast.makeText(callback.thread.activity, "不是录音文件！", Toast.LENGTH_SHORT)
				.show();
	}

}
