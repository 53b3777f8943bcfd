/*
 * Speakerphone toggle for WIFICallingWaitActivity: each change of the checked state goes straight
 * to UCSCall.setSpeakerphone, so checking turns the speaker on and unchecking turns it off.
 */
package com.hc360.yellowpage.ui;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.yzx.api.UCSCall;

class WifiCallingWaitSpeakerListener implements OnCheckedChangeListener {

	final WIFICallingWaitActivity activity;

	WifiCallingWaitSpeakerListener(
			WIFICallingWaitActivity wifiCallingWaitActivity) {
		this.activity  = wifiCallingWaitActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		UCSCall.setSpeakerphone(isChecked);
	}
}
