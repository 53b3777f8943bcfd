/*
 * Background thread that measures a local audio clip and adds it to the sound edit list.
 * MediaPlayer is created from the URL, its duration in milliseconds is read, and the player is
 * released. A bean marked as not fetched from the network is then appended to audios, and the
 * adapter is refreshed on the UI thread. Any failure is printed, and no entry is added.
 */
package com.hc360.yellowpage.ui;

import android.media.MediaPlayer;
import android.net.Uri;

import com.hc360.yellowpage.entity.CourseChapterEntity;

import java.io.File;

class LocalAudioLoadThread extends Thread {

	final CourseManagerSoundEditActivity activity;
	final File file;
	final String url;
	
	LocalAudioLoadThread(CourseManagerSoundEditActivity activity, File file, String url){
		super();
		this.activity = activity;
		this.file = file;
		this.url = url;
	}
	
	@Override
	public void run() {
		try {
			Uri.fromFile(file);
			MediaPlayer mp = MediaPlayer.create(activity, Uri.parse(url));
			int voiceTime = mp.getDuration();
			mp.release();
			CourseChapterEntity.DataBean.AudioListBean audio = new CourseChapterEntity.DataBean.AudioListBean();
			audio.setUrl(url);
			audio.setTimeLength(voiceTime);
			audio.setIsNetGet(false);
			activity.audios.add(audio);
			activity.runOnUiThread(new SoundListRefreshRunnable(this));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
