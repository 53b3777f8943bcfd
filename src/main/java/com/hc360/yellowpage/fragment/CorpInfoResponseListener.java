package com.hc360.yellowpage.fragment;

import android.os.Message;

import com.android.volley.Response;
import com.hc360.yellowpage.database.YellowPageDao;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley success listener for the company lookup. The response is cast to String.
 */
class CorpInfoResponseListener implements Response.Listener<Object> {
	final CallFragment fragment;

	CorpInfoResponseListener(CallFragment paramCallFragment) {
		this.fragment = paramCallFragment;
	}

	@Override
	public void onResponse(Object paramObject) {
		parseCorpInfo((String) paramObject);
	}

	public void parseCorpInfo(String paramString) {
		YellowPageDao localYellowPageDao = new YellowPageDao(this.fragment.getActivity());
		try {
			// The JSON is imported into the local database before it is parsed here, so the import
			// stands even if the parsing below fails.
			localYellowPageDao.importCorpJson(paramString);
			JSONObject localJSONObject = new JSONObject(paramString);
			JSONArray localJSONArray1 = localJSONObject.getJSONArray("baseinfos");
			localJSONObject.getJSONArray("linkinfos");
			// Only the first baseinfos entry is used. An empty array throws, and then no message
			// is sent.
			JSONObject localJSONObject2 = localJSONArray1.getJSONObject(0);
			this.fragment.pendingNumber = localJSONObject2.getString("corpName");
			Message localMessage = new Message();
			// Message 100 tells MessageHandler to show pendingNumber.
			localMessage.what = 100;
			 this.fragment. uiHandler .sendMessage(localMessage);
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
}
