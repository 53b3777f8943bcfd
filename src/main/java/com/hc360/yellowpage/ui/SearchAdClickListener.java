/*
 * Handles a tap on the search ad banner, reaching the activity through its owning
 * AdInfoResponseListener: it logs an ad analytics event, then opens WebADActivity with the
 * activity's pendingAdText under url and pendingAdUrl under webT.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Opens the web activity for the ad URL currently shown as the pending search
 * banner.
 */
class SearchAdClickListener implements View.OnClickListener {
    /**
     * The activity is read through this owner on each tap, so the ad values used are the ones
     * current at tap time, not at construction.
     */
    final AdInfoResponseListener owner;

    SearchAdClickListener(AdInfoResponseListener searchAdListener) {
        this.owner = searchAdListener;
    }

    @Override
    public void onClick(View view) {
        HashMap<String, String> eventParams = new HashMap<>();
        eventParams.put("imei", AppUtils.getDeviceId(owner.activity.getApplicationContext()));
        MobclickAgent.onEvent(owner.activity, "yellow_search_AD");
        Intent intent = new Intent(owner.activity, WebADActivity.class);
        intent.putExtra("url", owner.activity.pendingAdText);
        intent.putExtra("webT", owner.activity.pendingAdUrl);
        owner.activity.startActivity(intent);
    }
}
