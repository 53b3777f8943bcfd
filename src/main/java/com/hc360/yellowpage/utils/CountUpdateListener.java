/*
 * Volley success listener that ignores the response text and records the current size of
 * MyApplication.contacts through AppUtils.saveContactChangeNum.
 */
package com.hc360.yellowpage.utils;

import com.android.volley.Response;
import com.hc360.yellowpage.MyApplication;

   final class CountUpdateListener implements Response.Listener<String> {

		@Override
		public void onResponse(String response) {

			updateCount(response);

		}

		public void updateCount(String response) {
			AppUtils.saveContactChangeNum(MyApplication.application,
					MyApplication.contacts.size());
		}

	}
