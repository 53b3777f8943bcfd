package com.hc360.yellowpage.service;

import com.yzx.api.UCSService;

/** Logs in to the VoIP server with a login token. */
final class UcsConnectBasicTask implements Runnable {
	final ConnectionService service;
	final String token;
	final String userId;
	final String account;

	UcsConnectBasicTask(ConnectionService service, String token, String userId, String account) {
		this.service = service;
		this.token = token;
		this.userId = userId;
		this.account = account;
	}

	@Override
	public void run() {
		service.token = token;
		service.userId = userId;
		service.account = account;
		UCSService.connect(token);
	}
}
