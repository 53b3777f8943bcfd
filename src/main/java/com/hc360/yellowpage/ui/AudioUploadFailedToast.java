/*
 * Runnable that the audio upload callback posts to the UI thread for any reply code other than
 * 200, 100 or 300; it shows a short toast.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

class AudioUploadFailedToast implements Runnable{

	final CourseAudioUploadCallback callback;
	
	AudioUploadFailedToast(CourseAudioUploadCallback callback){
		this.callback = callback;
	}
	
	@Override
	public void run() {
		Toast.makeText(callback.thread.activity, "上传录音失败失败！",
				Toast.LENGTH_SHORT).show();
	}

}
