/*
 * Records a call as a successful customer tag. After logging an analytics event, it builds a
 * CustomerManage from the company info, phone number and selected tag and saves it. It then saves
 * a CustomerNum linked to that record for the called number. Finally it shows a toast, passes the
 * record to uploadCustomerTag, opens CustomerFragmentActivity and finishes the tip screen. The new
 * record is also kept in activity.pendingCustomer.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.hc360.yellowpage.ormlite.ActionDao;
import com.hc360.yellowpage.ormlite.CustomerManage;
import com.hc360.yellowpage.ormlite.CustomerManageDao;
import com.hc360.yellowpage.ormlite.CustomerNum;
import com.hc360.yellowpage.ormlite.CustomerNumDao;
import com.hc360.yellowpage.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

// 点击标记成功时的处理逻辑
class MarkSuccessClickListener implements View.OnClickListener {
    private final CallEndTipActivity activity;

    MarkSuccessClickListener(CallEndTipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.params = new HashMap<String, String>();
        activity.params.put("imei", AppUtils.getDeviceId(activity.getApplicationContext()));
        MobclickAgent.onEvent(activity, "yellow_page_Mark_success", activity.params);
        CustomerManageDao dao = new CustomerManageDao(activity);
        CustomerNumDao dao1 = new CustomerNumDao(activity);
        activity.actionDao = new ActionDao(activity);
        activity.pendingCustomer = new CustomerManage();
        activity.pendingCustomer.setName(activity.companyInfo.getSearchResultfoTitle());
        activity.pendingCustomer.setTagphone(activity.phone);
        // selectedTag is the list position set by TagItemClickListener, stored here as text.
        activity.pendingCustomer.setTag("" + activity.selectedTag);
        activity.pendingCustomer.setCallTime(System.currentTimeMillis() + "");
        // The cmid comes from AppUtils.md5SignedId over the company info, so the same company
        // gives the same id.
        activity.pendingCustomer.setCmid(AppUtils.md5SignedId(activity,
                activity.companyInfo));
        activity.pendingCustomer.setCorpid(activity.companyInfo
                .getSearchResultfoId());
        activity.pendingCustomer.setSelfdata2("2");
        activity.pendingCustomer.setTagdate(System.currentTimeMillis() + "");
        // The customer row is saved before the CustomerNum that refers to it through setManage.
        dao.add(activity.pendingCustomer);

        CustomerNum num = new CustomerNum();
        num.setManage(activity.pendingCustomer);
        // Checks every address. If several match the phone, the last match's type becomes the
        // name; if none match, the name stays unset.
        for (int i = 0; i < activity.addresses.size(); i++) {
            if (activity.addresses.get(i).getAddress().equals(activity.phone)) {
                num.setName(activity.addresses.get(i).getType());
            }
        }
        num.setPhone(activity.phone);
        // createtime is the call time held by the activity, while callTime and tagdate on the
        // customer are the current clock in milliseconds.
        num.setCreatetime(activity.callTime);
        dao1.add(num);

        Toast toast = Toast.makeText(activity.getApplicationContext(), "", Toast.LENGTH_SHORT);
        toast.show();
        activity.uploadCustomerTag(activity.pendingCustomer, "");
        Intent intent = new Intent(activity, CustomerFragmentActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }


}
