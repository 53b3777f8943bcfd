package com.hc360.yellowpage.service;

import android.content.Intent;

import java.util.TimerTask;

/** Counts the seconds of a call and broadcasts the count each second. */
final class CallTimerTask extends TimerTask {
	final ConnectionService service;

	CallTimerTask(ConnectionService service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.callTicks++;
		service.sendBroadcast(new Intent("com.yzx.call_time").putExtra("timer",
				String.format("%02d:%02d", service.callTicks / 60, service.callTicks % 60)));
	}
}
