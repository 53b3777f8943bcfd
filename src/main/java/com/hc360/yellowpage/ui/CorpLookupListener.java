package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.hc360.yellowpage.database.YellowPageDao;

import org.json.JSONObject;

/** Stores the looked-up company in the local database and shows its name under the number. */
class CorpLookupListener implements Response.Listener<Object> {
    final FragmentCall fragment;

    CorpLookupListener(FragmentCall fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        try {
            new YellowPageDao(fragment.getActivity()).importCorpJson((String) response);
            JSONObject base = new JSONObject((String) response).getJSONArray("baseinfos").getJSONObject(0);
            fragment.corpNameText.setText(base.getString("corpName"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
