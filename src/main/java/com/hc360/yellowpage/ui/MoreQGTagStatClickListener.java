/*
 * Opens search results for a tapped tag with request code 100 and the activity's zone name, then
 * logs a find_search analytics event. The tag text is not written to search history.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hc360.yellowpage.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class MoreQGTagStatClickListener implements
        View.OnClickListener {

    final MoreQGInfoActivity moreQGActivity;

    final TextView tagView;

    MoreQGTagStatClickListener(MoreQGInfoActivity moreQGInfoActivity, TextView textView) {
        this.moreQGActivity = moreQGInfoActivity;
        this.tagView = textView;
    }

    @Override
    public void onClick(View v) {
        int count = moreQGActivity.historyLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            TextView historyTv = (TextView) moreQGActivity.historyLayout.getChildAt(i);
        }
        Intent intent = new Intent(moreQGActivity, FindQGResultActivity.class);
        intent.putExtra("current_position", moreQGActivity.zoneName);
        intent.putExtra("key", tagView.getText().toString());
        moreQGActivity.startActivityForResult(intent, 100);
        Map<String, String> map = new HashMap<String, String>();
        // The logged key is the search box text at the time of the tap, not the tag text sent as
        // the search key, and the event also carries the device id.
        map.put("key", moreQGActivity.searchEdit.getText().toString());
        map.put("imei", AppUtils.getDeviceId(moreQGActivity.getApplicationContext()));
        MobclickAgent.onEvent(moreQGActivity, "find_search", map);
    }
}
