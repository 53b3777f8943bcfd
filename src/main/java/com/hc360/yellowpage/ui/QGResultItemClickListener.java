/*
 * Handles a tap in the purchase results list: it sends a click analytics event, then opens the
 * detail activity with the tapped entry's id under bcid.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hc360.yellowpage.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Opens details for a selected purchase/requirement result.
 */
class QGResultItemClickListener implements AdapterView.OnItemClickListener {
    final FindQGResultActivity activity;

    QGResultItemClickListener(FindQGResultActivity findQGResultActivity) {
        this.activity = findQGResultActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        new HashMap<String, String>().put("imei", AppUtils.getDeviceId(this.activity.getApplicationContext()));
        MobclickAgent.onEvent(this.activity, "find_search_click");
        Intent intent = new Intent(this.activity, QGinfoDetailPageActivity.class);
        // The tap position indexes results directly, so the adapter's rows must map one to one
        // onto that list.
        intent.putExtra("bcid", this.activity.results.get(i).getSearchResultfoId());
        this.activity.startActivity(intent);
    }
}
