/*
 * Turns each selected contact into a customer record and a linked number record, saves both, and
 * starts that customer's tag upload. Once the loop is done the contacts screen closes. Unless the
 * activity is in show-only mode, the customer list then opens.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.ormlite.CustomerManage;
import com.hc360.yellowpage.ormlite.CustomerManageDao;
import com.hc360.yellowpage.ormlite.CustomerNum;
import com.hc360.yellowpage.ormlite.CustomerNumDao;
import com.tencent.weibo.sdk.android.component.sso.tools.MD5Tools;
import com.umeng.analytics.MobclickAgent;

//导入所选联系人为客户
class CustomerImportClickListener implements View.OnClickListener {
    final ContactsActivity activity;

    CustomerImportClickListener(ContactsActivity activity) {
        this.activity = activity;
    }


    public void onClick(View arg0) {

        // The import event is logged once per click, before anything is written, even when nothing
        // is selected.
        MobclickAgent.onEvent(activity, "my_customer_Import_address_succeed", activity.requestParams);

        CustomerManageDao cmd = new CustomerManageDao(activity);
        CustomerNumDao cnd = new CustomerNumDao(activity);

        for (int i = 0; i < activity.selectedContacts.size(); i++) {
            CustomerManage cm = new CustomerManage();

            cm.setName(activity.selectedContacts.get(i).getDisplayName());

            cm.setPhone(activity.selectedContacts.get(i).getPhoneNum());
            // Each time stamp comes from its own currentTimeMillis call, so call time, tag date
            // and create time can differ slightly.
            cm.setCallTime(System.currentTimeMillis() + "");
            cm.setTag("0");
            cm.setSelfdata2("");
            cm.setTagphone(activity.selectedContacts.get(i).getPhoneNum());
            cm.setTagdate(System.currentTimeMillis() + "");
            //拼接 cmid
            String sss = activity.selectedContacts.get(i).getContactId() + MyApplication.deviceId + activity.selectedContacts.get(i).getPhoneNum();
            cm.setCmid(MD5Tools.toMD5(sss));
            cm.setAlarm("0");
            cmd.add(cm);

            CustomerNum cn = new CustomerNum();
            cn.setCreatetime(System.currentTimeMillis() + "");
            // Links the number record to the customer record added just above it.
            cn.setManage(cm);
            cn.setName(activity.selectedContacts.get(i).getDisplayName());
            cn.setPhone(activity.selectedContacts.get(i).getPhoneNum());
            cnd.add(cn);

            activity.uploadCustomerTag(cm, sss, "");
        }
        // With an empty selection the loop does nothing, and the screen still closes.
        activity.finish();

        //打开客户列表

        if (!activity.showOnly) {
            Intent ss = new Intent(activity, CustomerFragmentActivity.class);

            activity.startActivity(ss);
        }
    }
}
