package com.hc360.yellowpage.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hc360.yellowpage.MyApplication;

/**
 * Calls refreshBadge on the fragment, but only for NEW_MESSAGE_ACTION broadcasts.
 */
class BadgeReceiver extends BroadcastReceiver {
	final YellowPageFragment fragment;

	BadgeReceiver(YellowPageFragment yellowPageFragment) {
		this.fragment = yellowPageFragment;
	}

	@Override
	public void onReceive(Context arg0, Intent intent) {
		if(intent.getAction().equals(MyApplication.NEW_MESSAGE_ACTION)) {
			fragment.refreshBadge();
		} 
		
	}
	
}
