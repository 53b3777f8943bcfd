package com.hc360.yellowpage.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.yzx.api.CallType;
import com.yzx.api.UCSCall;
import com.yzx.tools.CustomLog;

/** The app's requests to the VoIP service: log in, dial, and start the call timer. */
final class StateReceiver extends BroadcastReceiver {
	final ConnectionService service;

	StateReceiver(ConnectionService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("com.yzx.login".equals(action)) {
			String token = intent.getStringExtra("token");
			if (TextUtils.isEmpty(token)) {
				service.sendDetailedRequest(intent.getStringExtra("sid"), intent.getStringExtra("sid_pwd"),
						intent.getStringExtra("cliend_id"), intent.getStringExtra("cliend_pwd"),
						intent.getStringExtra("sid"), intent.getStringExtra("cliend_id"));
			} else {
				service.sendCommandAsync(token, intent.getStringExtra("cliend_id"), intent.getStringExtra("cliend_id"));
			}
		} else if ("com.yzx.dial".equals(action)) {
			if (intent.getIntExtra("type", 1) == 2) {
				UCSCall.dial(service, CallType.DIRECT, intent.getStringExtra("call_phone"));
			} else {
				UCSCall.dial(service, CallType.VOIP, intent.getStringExtra("call_uid"));
			}
		} else if ("com.yzx.start_time".equals(action)) {
			service.startCallTimer();
		} else {
			CustomLog.i("TCP", "init: " + action);
		}
	}
}
