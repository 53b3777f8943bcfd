package com.hc360.yellowpage.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.adapter.ContactsAdapter4;

class StarContactReceiver extends BroadcastReceiver {
	StarContactActivity activity;
	StarContactReceiver(StarContactActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context arg0, Intent arg1) {
		MyApplication application = (MyApplication) activity.getApplication();
		// contactList now refers to the shared selectedContacts list itself. The adapter is
		// replaced only when that list is non-empty; an empty list keeps the old adapter, which is
		// told that its rows are gone.
		activity.contactList = MyApplication.selectedContacts;
		if (MyApplication.selectedContacts.size() > 0) {
			activity.adapter = new ContactsAdapter4(activity, activity.contactList);
			activity.listView.setAdapter(activity.adapter);
		} else {
			activity.adapter.notifyDataSetChanged();
		}
	}
}
