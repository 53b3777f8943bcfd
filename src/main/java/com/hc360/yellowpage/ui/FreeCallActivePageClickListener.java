/*
 * Dialog button handler on the QGinfo detail screen: it records the "find_search_click_freecall"
 * analytics event with the called number and device ID, then opens a web page in
 * PersonalCenterWebActivity.
 */
package com.hc360.yellowpage.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.ServerConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class FreeCallActivePageClickListener implements DialogInterface.OnClickListener {
    final QGinfoDetailPageActivity activity;

    FreeCallActivePageClickListener(QGinfoDetailPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Map<String, String> eventParams = new HashMap();
        eventParams.put("callNum", activity.calledNumber);
        eventParams.put("imei", AppUtils.getDeviceId(activity.getApplicationContext()));
        MobclickAgent.onEvent(activity, "find_search_click_freecall", eventParams);

        Intent intent = new Intent(activity, PersonalCenterWebActivity.class);
        // The URL is ServerConfig.baseUrl plus a fixed path, passed under the "url" extra; which
        // button was pressed is not checked.
        intent.putExtra("url", ServerConfig.baseUrl + "/page/114/person/enterActive/enterActiveIndex.html");
        activity.startActivity(intent);
    }
}
