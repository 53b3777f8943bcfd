/*
 * Mic mute toggle for WIFICallingWaitActivity: each change of the checked state goes straight to
 * UCSCall.setMicMute, so checked means muted and unchecked means the mic is live.
 */
package com.hc360.yellowpage.ui;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.yzx.api.UCSCall;

class WifiCallingWaitMuteListener implements OnCheckedChangeListener {

	final WIFICallingWaitActivity activity;

	WifiCallingWaitMuteListener(WIFICallingWaitActivity wifiCallingWaitActivity) {
		this.activity  = wifiCallingWaitActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		UCSCall.setMicMute(isChecked);
	}

}
