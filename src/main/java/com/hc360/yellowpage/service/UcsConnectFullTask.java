package com.hc360.yellowpage.service;

import com.yzx.api.UCSService;

/** Logs in to the VoIP server with the account sid and token and the client's id and password. */
final class UcsConnectFullTask implements Runnable {
	final ConnectionService service;
	final String sid;
	final String sidPwd;
	final String clientId;
	final String clientPwd;
	final String sessionId;
	final String account;

	UcsConnectFullTask(ConnectionService service, String sid, String sidPwd, String clientId, String clientPwd,
			String sessionId, String account) {
		this.service = service;
		this.sid = sid;
		this.sidPwd = sidPwd;
		this.clientId = clientId;
		this.clientPwd = clientPwd;
		this.sessionId = sessionId;
		this.account = account;
	}

	@Override
	public void run() {
		service.sessionId = sessionId;
		service.account = account;
		service.userId = clientId;
		UCSService.connect(sid, sidPwd, clientId, clientPwd);
	}
}
