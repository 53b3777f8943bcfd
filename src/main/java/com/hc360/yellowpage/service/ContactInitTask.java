package com.hc360.yellowpage.service;

import android.content.Context;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.database.YellowPageDao;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.ContactUtils;

/** Loads contacts and call log, imports the local library once, then hands over to T9Handler. */
final class ContactInitTask implements Runnable {
	final T9Service service;

	ContactInitTask(T9Service service) {
		this.service = service;
	}

	@Override
	public void run() {
		ContactUtils.loadContacts();
		ContactUtils.loadCallLogs();
		if (service.getSharedPreferences("hc360freecall", Context.MODE_PRIVATE)
				.getBoolean("hc360freecall_local_library", true)) {
			service.startSync();
		}
		AppUtils.markEnterpriseCallLogs(MyApplication.callLogs, service);
		new YellowPageDao(service).fillEnterpriseInfo(MyApplication.callLogs);
		service.uiHandler.sendEmptyMessage(0);
	}
}
