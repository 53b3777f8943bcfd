/*
 * Scans external storage for sound files off the UI thread. If storage is not mounted, it posts a
 * toast and stops. Otherwise it resets the activity's file list and folder set, lets
 * scanExternalStorage fill them, and saves the folder set to preferences. Only after that does it
 * post the completion toast.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.hc360.yellowpage.entity.SoundFileEntity;

import java.util.ArrayList;
import java.util.HashSet;

class SoundScanThread extends Thread {
	SpeakSoundSelectActivity activity;
	SoundScanThread(SpeakSoundSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
    	String status = Environment.getExternalStorageState();
    	// The literal "mounted" is the value of Environment.MEDIA_MOUNTED.
    	if(!status.equals("mounted")){
    		activity.runOnUiThread(new ScanNoSdCardToast(this));
    		return;
    	}
    	activity.soundFiles = new ArrayList<SoundFileEntity>();
    	SharedPreferences preferences = activity.getSharedPreferences("nativeAudioFlod", Context.MODE_PRIVATE);
    	activity.folderSet = new HashSet<String>();
    	activity.scanExternalStorage(1);
    	// commit() writes synchronously, which blocks only this background thread.
    	preferences.edit().putStringSet("flodSet", activity.folderSet).commit();
        activity.runOnUiThread(new ScanDoneToast(this));
	}
}
