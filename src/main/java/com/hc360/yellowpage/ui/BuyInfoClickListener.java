/*
 * Sends an analytics event tagged with the device id, then opens FindQGResultActivity with the
 * activity's current location name under current_position and its search keyword under key, so the
 * purchase search runs on the same query and place.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Opens the purchase information search for the current keyword.
 */
class BuyInfoClickListener implements View.OnClickListener {
    final FindCorpResultActivity activity;

    BuyInfoClickListener(FindCorpResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("imei", AppUtils.getDeviceId(this.activity.getApplicationContext()));
        MobclickAgent.onEvent(this.activity, "Customer_acquisition_yellow_page_search_button_click_buy_information", hashMap);
        Intent intent = new Intent(this.activity, FindQGResultActivity.class);
        intent.putExtra("current_position", this.activity.centerName);
        intent.putExtra("key", this.activity.searchName);
        this.activity.startActivity(intent);
    }
}
