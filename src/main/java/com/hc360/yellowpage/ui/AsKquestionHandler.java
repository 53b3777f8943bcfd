/*
 * Polls the recorder volume about every 500 ms and turns it into one of eleven display levels, 0
 * to 10, passed to the activity's showRecordLevel. Each message with what 1 queues the next one on
 * the activity's handler before it reads the volume.
 */
package com.hc360.yellowpage.ui;

import android.os.Handler;
import android.os.Message;

class AsKquestionHandler extends Handler {
	AsKquestionActivity activity;
	AsKquestionHandler(AsKquestionActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) { 
		          // The next poll is queued first, so an exception while reading the volume still
		          // leaves the following tick scheduled.
		          activity.handler.sendEmptyMessageDelayed(1, 500); //500ms轮询一次状态 
		          double ratio = 0.0d; 
		        // With no recorder the ratio stays 0.0, which always falls into level 0.
		        if (activity.soundRecorder == null)
		        	ratio = 0.0; 
		        else
		        	ratio = activity.soundRecorder.getVolume(); 
		     
		          //按音量大小计算音量等级     
		          if(ratio <= 20){
		        	  // Each threshold is an upper bound checked in order. For example, a volume
		        	  // of 42 fails <=40 and passes <=43, giving level 4; anything above 65 gives
		        	  // level 10.
		        	  activity.showRecordLevel(0);
		          }
		          else if(ratio <= 30){
		        	  activity.showRecordLevel(1);
		          }
		          else if(ratio <= 35){
		        	  activity.showRecordLevel(2);
		          }
		          else if(ratio <= 40){
		        	  activity.showRecordLevel(3);
		          }
		          else if(ratio <= 43){
		        	  activity.showRecordLevel(4);
		          }
		          else if(ratio <= 46){
		        	  activity.showRecordLevel(5);
		          }
		          else if(ratio <= 50){
		        	  activity.showRecordLevel(6);
		          }
		          else if(ratio <= 55){
		        	  activity.showRecordLevel(7);
		          }
		          else if(ratio <= 60){
		        	  activity.showRecordLevel(8);
		          }
		          else if(ratio <= 65){
		        	  activity.showRecordLevel(9);
		          }
		          else {
		        	  activity.showRecordLevel(10);
		          }
		    }
	}
}
