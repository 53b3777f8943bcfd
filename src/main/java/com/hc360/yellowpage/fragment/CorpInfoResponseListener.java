/*
 * Volley success callback that stores a company JSON reply through YellowPageDao. It then takes
 * the corpName of the first baseinfos entry into the fragment's pendingNumber and sends message
 * 100 to its uiHandler.
 */
package com.hc360.yellowpage.fragment;

import android.os.Message;

import com.android.volley.Response;
import com.hc360.yellowpage.database.YellowPageDao;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CorpInfoResponseListener implements Response.Listener<Object> {
	final CallFragment fragment;

	CorpInfoResponseListener(CallFragment callFragment) {
		this.fragment = callFragment;
	}

	@Override
	public void onResponse(Object response) {
		parseCorpInfo((String) response);
	}

	public void parseCorpInfo(String response) {
		YellowPageDao dao = new YellowPageDao(this.fragment.getActivity());
		try {
			dao.importCorpJson(response);
			JSONObject json = new JSONObject(response);
			JSONArray baseInfos = json.getJSONArray("baseinfos");
			// This call throws when linkinfos is absent, which ends parsing before any message is
			// sent.
			json.getJSONArray("linkinfos");
			JSONObject baseInfo = baseInfos.getJSONObject(0);
			// pendingNumber is set before sending so that the handler reads the new name.
			this.fragment.pendingNumber = baseInfo.getString("corpName");
			Message message = new Message();
			message.what = 100;
			 this.fragment. uiHandler .sendMessage(message);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
