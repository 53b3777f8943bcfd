package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.AdDomain;

import org.json.JSONArray;
import org.json.JSONObject;

/** Takes up to five ads (one per pager dot) and builds the ad pager from them. */
class AdLoadListener implements Response.Listener<String> {
    final FragmentFind fragment;

    AdLoadListener(FragmentFind fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray ads = new JSONObject(response).getJSONArray("adData");
            Gson gson = new Gson();
            for (int i = 0; i < ads.length() && i < 5; i++) {
                fragment.adDomains.add(gson.fromJson(ads.getJSONObject(i).toString(), AdDomain.class));
            }
            if (fragment.rootView != null) {
                fragment.initAdPager();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
