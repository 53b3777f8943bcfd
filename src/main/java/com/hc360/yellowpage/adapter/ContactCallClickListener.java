/*
 * Handles a tap on a contact's call area. It records a "local_call_click" analytics event tagged
 * with the device id, broadcasts ServerConfig.clearInputAction, reports the number through
 * monitorPointsUpload, and then dials through CallDialer with a freshly inflated contact row. It
 * uses the owning ContactsAdapter2's context and inflater, so it only works together with that
 * adapter.
 */
package com.hc360.yellowpage.adapter;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.CallDialer;
import com.hc360.yellowpage.utils.ServerConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class ContactCallClickListener implements View.OnClickListener {
    final ContactsAdapter2 adapter;
    final String phone;

    ContactCallClickListener(ContactsAdapter2 adapter, String phone) {
        this.adapter = adapter;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("imei", AppUtils.getDeviceId(adapter.context.getApplicationContext()));
        MobclickAgent.onEvent(adapter.context, "local_call_click", map);

        Intent i = new Intent(ServerConfig.clearInputAction);
        adapter.context.sendBroadcast(i);
        AppUtils.monitorPointsUpload("local", "", AppInfo.deviceId, phone);
        new CallDialer(adapter.context, adapter.inflater.inflate(R.layout.item_contacts_list, null), phone, "");
    }
}
