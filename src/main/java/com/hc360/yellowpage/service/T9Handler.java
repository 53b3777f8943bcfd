package com.hc360.yellowpage.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.provider.CallLog;
import android.provider.ContactsContract;

import com.hc360.yellowpage.utils.ServerConfig;

/** On the main thread, after ContactInitTask: watches contacts and call log, and tells the screens. */
final class T9Handler extends Handler {
	final T9Service service;

	T9Handler(T9Service service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		service.ready = true;
		service.getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true,
				service.new ContactsObserver());
		service.getContentResolver().registerContentObserver(CallLog.Calls.CONTENT_URI, true,
				service.new CallLogObserver());
		service.sendBroadcast(new Intent(ServerConfig.allContactChangedAction));
	}
}
