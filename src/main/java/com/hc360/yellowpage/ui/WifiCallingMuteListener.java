/*
 * Links a checkable control on WIFICallingActivity to microphone mute: checking it mutes the mic
 * through UCSCall, and unchecking it unmutes.
 */
package com.hc360.yellowpage.ui;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.yzx.api.UCSCall;

class WifiCallingMuteListener implements OnCheckedChangeListener {

	final WIFICallingActivity activity;

	WifiCallingMuteListener(WIFICallingActivity wifiCallingActivity) {
		this.activity  = wifiCallingActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		UCSCall.setMicMute(isChecked);
	}
}
