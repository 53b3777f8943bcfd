/*
 * Save-button handler that turns a new contact on RemindAction into stored customer records. It
 * first picks the reminder time, using the selected preset or else customTime from the popup, and
 * writes a calendar event and an alarm millis string. It then adds one CustomerManage row, one
 * CustomerNum row per address with a type, and one Action row for the address equal to the current
 * phone. Only after that block succeeds does it toast, upload the customer and move to
 * CustomerFragmentActivity.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.hc360.yellowpage.ormlite.ActionDao;
import com.hc360.yellowpage.ormlite.CustomerManageDao;
import com.hc360.yellowpage.ormlite.CustomerNumDao;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.DateTimeUtil;

class CustomerSaveClickListener implements View.OnClickListener {
    final RemindAction activity;

    CustomerSaveClickListener(RemindAction activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // When computeReminderTime returns null or empty, the else branch uses customTime, which
        // ActionPopupSaveCallback sets when the user saves a custom time.
        activity.resultTime = activity.computeReminderTime(activity.timeAdapter.getSelectedPosition());
        if (!TextUtils.isEmpty(activity.resultTime)) {
            activity.insertCalendarEvent(activity.resultTime);
            // These calendar and parse calls are outside the try below, so their exceptions are
            // not caught in this method.
            activity.alarmDate = DateTimeUtil.parseChineseHourMinuteToMillis(activity.resultTime) + "";

        } else {
            activity.insertCalendarEvent(activity.customTime);
            activity.alarmDate = DateTimeUtil.parseChineseHourMinuteToMillis(activity.customTime) + "";

        }

        try {
            CustomerManageDao customerManageDao = new CustomerManageDao(activity);
            CustomerNumDao customerNumDao = new CustomerNumDao(activity);
            // The new ActionDao replaces any earlier one on the activity.
            activity.actionDao = new ActionDao(activity);
            activity.customer = new com.hc360.yellowpage.ormlite.CustomerManage();

            activity.customer.setName(activity.corpInfo.getSearchResultfoTitle());
            activity.customer.setTagphone(activity.phone);
            activity.customer.setTag(activity.position + "");
            activity.customer.setCallTime(System.currentTimeMillis() + "");
            // alarmDate was just built by string concatenation, so it is non-empty and this path
            // stores "1".
            if (!TextUtils.isEmpty(activity.alarmDate)) {
                activity.customer.setAlarm("1");
            } else {
                activity.customer.setAlarm("0");
            }
            activity.customer.setCmid(AppUtils.md5SignedId(activity, activity.corpInfo));
            activity.customer.setCorpid(activity.corpInfo.getSearchResultfoId());
            activity.customer.setTagdate(System.currentTimeMillis() + "");
            // The customer row is written before its numbers so that each CustomerNum can point to
            // it through setManage.
            customerManageDao.add(activity.customer);
            // Addresses with an empty type are skipped. For example, addresses [phone/"work",
            // other/"home", x/""] give two CustomerNum rows and one Action row, for the phone
            // entry.
            for (int i = 0; i < activity.addresses.size(); i++) {
                // Only the entry equal to the current phone and having a type also gets an Action
                // row with the alarm and the selected action label.
                if (activity.addresses.get(i).getAddress().equals(activity.phone) && !TextUtils.isEmpty(activity.addresses.get(i).getType())) {
                    com.hc360.yellowpage.ormlite.CustomerNum customerNum = new com.hc360.yellowpage.ormlite.CustomerNum();
                    customerNum.setManage(activity.customer);
                    customerNum.setPhone(activity.phone);
                    customerNum.setCreatetime(activity.time);
                    customerNum.setName(activity.addresses.get(i).getType());
                    customerNumDao.add(customerNum);

                    com.hc360.yellowpage.ormlite.Action action = new com.hc360.yellowpage.ormlite.Action();
                    action.setNum(customerNum);
                    action.setTime(System.currentTimeMillis() + "");
                    action.setType("1");
                    if (!TextUtils.isEmpty(activity.alarmDate))
                        action.setAlarmdate(activity.alarmDate + "");
                    action.setName(activity.addresses.get(i).getType());
                    action.setCmid(AppUtils.md5SignedId(activity, activity.corpInfo));
                    // An adapter position outside actionLabels makes get throw, which lands in the
                    // catch below. Rows already added stay.
                    action.setContent(activity.actionLabels.get(activity.actionAdapter.getSelectedPosition()));
                    activity.actionDao.addAction(action);
                } else {
                    if (!TextUtils.isEmpty(activity.addresses.get(i).getType())) {
                        com.hc360.yellowpage.ormlite.CustomerNum customerNum = new com.hc360.yellowpage.ormlite.CustomerNum();
                        customerNum.setManage(activity.customer);
                        customerNum.setPhone(activity.addresses.get(i).getAddress());
                        customerNum.setCreatetime(activity.time);
                        customerNum.setName(activity.addresses.get(i).getType());
                        customerNumDao.add(customerNum);

                    }
                }
            }


        } catch (Exception e) {
            // A failure midway keeps the rows already added. The toast, upload and navigation
            // below are skipped.
            e.printStackTrace();
            return;
        }
        // This toast shows only when the try block succeeded.
        Toast.makeText(activity.getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();


//----------同步---------

        activity.uploadCustomer(activity.customer, "add");


        // Opens the customer list screen and then closes this one.
        Intent intent = new Intent(activity, CustomerFragmentActivity.class);
        activity.startActivity(intent);
        activity.finish();

    }
}
