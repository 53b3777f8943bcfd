package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.utils.AudioUploader;
import com.hc360.yellowpage.utils.ServerConfig;

import java.io.File;

/**
 * Uploads only the first entry of uploadedAudioUrls (the local audio paths), on a background thread.
 */
class CourseImageUploadThread extends Thread {

	final CourseManagerEditActivity activity;
	
	CourseImageUploadThread(CourseManagerEditActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// If uploadedAudioUrls is empty, get(0) throws IndexOutOfBoundsException before any upload
		// starts.
		File audioFile = new File(activity.uploadedAudioUrls.get(0));
		AudioUploader.uploadAudio(audioFile, AudioUploader.typeFour,
				ServerConfig.uploadAudioUrl, new CourseAudioUploadCallback(this));
	}
}
