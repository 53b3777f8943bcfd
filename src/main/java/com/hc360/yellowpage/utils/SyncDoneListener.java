/*
 * On a successful Volley response, ignores the body, records the current size of
 * MyApplication.contacts as the contact change count, and clears the first-upload flag through the
 * given context.
 */
package com.hc360.yellowpage.utils;

import android.content.Context;

import com.android.volley.Response;
import com.hc360.yellowpage.MyApplication;

   final class SyncDoneListener implements Response.Listener<String> {

		final Context context;

		SyncDoneListener(Context context) {
			this.context = context;
		}

		@Override
		public void onResponse(String response) {
			onSyncComplete(response);
		}

		public void onSyncComplete(String response) {
			AppUtils.saveContactChangeNum(MyApplication.application,
					MyApplication.contacts.size());
			AppUtils.saveFirstUpload(context, false);
		}
	}
