/*
 * Posted to the UI thread after a local audio entry is added; it refreshes the sound list adapter.
 */
package com.hc360.yellowpage.ui;

class SoundListRefreshRunnable implements Runnable{

	final LocalAudioLoadThread task;
	
	SoundListRefreshRunnable(LocalAudioLoadThread task){
		this.task = task;
	}
	
	@Override
	public void run() {
		task.activity.soundAdapter.notifyDataSetChanged();
	}

}
