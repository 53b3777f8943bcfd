/*
 * Handles a tap in the company result list. Each tap logs an analytics event and increments a
 * click counter kept in shared preferences. When AppInfo.deviceId is set, it opens the company
 * detail screen with the tapped entity, keyword and search type. Otherwise it sends the user to
 * the login screen, unless the list is scrolling.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.HashMap;

class ResultItemClickListener implements AdapterView.OnItemClickListener {
    final FindCorpResultActivity activity;

    ResultItemClickListener(FindCorpResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("imei", AppUtils.getDeviceId(this.activity.getApplicationContext()));
        MobclickAgent.onEvent(this.activity, "yellow_page_result_click", hashMap);
        // commit writes synchronously, so the count is stored before
        // the next screen starts.
        SharedPreferences sharedPreferences = this.activity.getSharedPreferences("LoginFlag", Context.MODE_MULTI_PROCESS);
        // The counter starts at 0 when the key is absent, so the first tap stores 1.
        int loginCount = sharedPreferences.getInt("logincount", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt("logincount", loginCount + 1);
        edit.commit();
        // A null or empty AppInfo.deviceId takes the login branch.
        if (AppInfo.deviceId != null && !TextUtils.isEmpty(AppInfo.deviceId)) {
            Intent intent = new Intent(this.activity, QualificationNewCorpInfoActivity.class);
            Bundle bundle = new Bundle();
            // position indexes companies directly, and that list also holds inserted ad rows.
            bundle.putSerializable("corpInfo", (Serializable) this.activity.companies.get(position));
            intent.putExtras(bundle);
            intent.putExtra("key", this.activity.searchName);
            intent.putExtra("type", this.activity.searchType);
            this.activity.startActivity(intent);
            // Type 5 is the commodity search set by SearchStringListener; those taps also send a
            // second event carrying MyApplication.deviceId, reusing the map that already holds
            // imei.
            if (this.activity.searchType == 5) {
                hashMap.put("deviceid", MyApplication.deviceId);
                MobclickAgent.onEvent(this.activity, "Commodity_search_hits", hashMap);
            }
        } else if (!this.activity.isScrolling) {
            Intent intent = new Intent(this.activity, LoginActivity.class);
            this.activity.startActivity(intent);
        }
    }
}
