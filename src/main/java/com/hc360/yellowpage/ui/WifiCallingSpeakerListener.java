/*
 * Links a checkable control on WIFICallingActivity to the speakerphone: checking it sends call
 * audio to the speaker through UCSCall, and unchecking it turns the speaker off.
 */
package com.hc360.yellowpage.ui;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.yzx.api.UCSCall;

class WifiCallingSpeakerListener implements OnCheckedChangeListener {

	final WIFICallingActivity activity;

	WifiCallingSpeakerListener(WIFICallingActivity wifiCallingActivity) {
		this.activity  = wifiCallingActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		UCSCall.setSpeakerphone(isChecked);
	}
}
