/*
 * Runs the audio upload off the UI thread. It sends the file at the activity's audioPath to the
 * configured upload URL and passes the reply to SoundUploadCallback.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.utils.AudioUploader;
import com.hc360.yellowpage.utils.ServerConfig;

import java.io.File;

class SoundUploadThread extends Thread {
	SpeakSoundUploadActivity activity;
	SoundUploadThread(SpeakSoundUploadActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		AudioUploader.uploadAudio(new File(activity.audioPath), AudioUploader.typeOne, ServerConfig.uploadAudioUrl, new SoundUploadCallback(this));
	}
}
