package com.hc360.yellowpage.service;

import android.content.Intent;

import com.hc360.yellowpage.utils.ContactUtils;
import com.hc360.yellowpage.utils.ServerConfig;

/** Reloads the contacts after a change and broadcasts it. */
final class T9PostInitTask implements Runnable {
	final T9Service.ContactsObserver observer;

	T9PostInitTask(T9Service.ContactsObserver observer) {
		this.observer = observer;
	}

	@Override
	public void run() {
		ContactUtils.loadContacts();
		observer.service.sendBroadcast(new Intent(ServerConfig.allContactChangedAction));
	}
}
