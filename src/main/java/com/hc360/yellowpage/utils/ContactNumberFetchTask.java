/*
 * Fetches company information for a batch of phone numbers over HTTP and stores each response
 * through YellowPageDao. It then refreshes the shared call log list, saves its size and broadcasts
 * ServerConfig.haveInfoAction. Each request blocks, so run() belongs on a worker thread, because
 * Android rejects network calls on the main thread.
 */
package com.hc360.yellowpage.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.database.YellowPageDao;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

    final class ContactNumberFetchTask implements  Runnable {
    	final Context context;
		final String[] numbers;

		ContactNumberFetchTask(Context context, String[] numbers) {
			this.context = context;
			this.numbers = numbers;
		}

		@Override
		public void run() {
			YellowPageDao dao = new YellowPageDao(context);
			HttpGet get;

			// Null entries are skipped; a null array would throw here.
			for (int i = 0; i < numbers.length; i++) {
				String number = numbers[i];
				if (number == null) {
					continue;
				}
				number = AppUtils.formatPhoneForLookup(number);
				AppUtils.requestQueue = MyApplication.volleyQueue;
				// The normalised number is encrypted with RC4Utils and appended to the base lookup
				// URL.
				String params = RC4Utils.encrypt(number);
				String url = ServerConfig.linkBaseInfoUrl
						 + params;
				HttpClient client = new DefaultHttpClient();
				try {
					client.getParams().setParameter(
							HttpConnectionParams.CONNECTION_TIMEOUT, 20000);
					client.getParams().setParameter(
							HttpConnectionParams.SO_TIMEOUT, 30000);
					get = new HttpGet(url);
					HttpResponse response = client.execute(get);
					// Only bodies with status 200 are imported. Other statuses and exceptions are
					// only logged or ignored, and the loop moves on.
					if (response.getStatusLine().getStatusCode() == 200) {
						String json = EntityUtils.toString(response.getEntity());
						Log.d("GetContactNumService", "code:" + response
								.getStatusLine().getStatusCode());
						dao.importCorpJson(json);
					}
				} catch (Exception e) {
					e.printStackTrace();
					Log.d("GetContactNumService", "err ");
				} finally {
					// Each iteration creates its own client, so its connection manager is shut
					// down here whether or not the request succeeded.
					client.getConnectionManager().shutdown();
				}

			}
			// Runs once after all numbers, even if every request failed.
			dao.fillEnterpriseInfo(MyApplication.callLogs);
			AppUtils.saveCallLogChangeNum(context,
					MyApplication.callLogs.size());
			Intent broadcastIntent = new Intent(ServerConfig.haveInfoAction);
			context.sendBroadcast(broadcastIntent);
		}
	}
