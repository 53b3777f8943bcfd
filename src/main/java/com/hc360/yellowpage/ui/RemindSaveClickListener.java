/*
 * Save-button handler that adds a reminder action to an existing customer. It works out the
 * reminder time and writes a calendar event. It then loads the customer and its first number row
 * by cmid and name, stores a new Action, and uploads a matching PersonTagAction. Finally it
 * returns to the caller with result 100 and the cmid. A failure while parsing the time or
 * inserting the calendar event ends the click before any row is written.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.hc360.yellowpage.entity.PersonTagAction;
import com.hc360.yellowpage.ormlite.ActionDao;
import com.hc360.yellowpage.ormlite.CustomerManageDao;
import com.hc360.yellowpage.ormlite.CustomerNumDao;
import com.hc360.yellowpage.utils.DateTimeUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

class RemindSaveClickListener implements View.OnClickListener {

    final RemindAction activity;
    /**
     * Replaced by a new ActionDao on every click.
     */
    public ActionDao actionDao;

    RemindSaveClickListener(RemindAction activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The analytics event is sent before anything else, so every press is counted, including
        // saves that fail later.
        MobclickAgent.onEvent(activity, "my_customer_Import_action_OK");
        activity.resultTime = activity.computeReminderTime(activity.timeAdapter.getSelectedPosition());

        // A calendar or parse failure is printed and the save is abandoned.
        try {
            if (!TextUtils.isEmpty(activity.resultTime)) {
                // An empty resultTime falls back to customTime from the popup, as in
                // CustomerSaveClickListener.
                activity.alarmDate = DateTimeUtil.parseChineseHourMinuteToMillis(activity.resultTime) + "";
                activity.insertCalendarEvent(activity.resultTime);
            } else {
                activity.alarmDate = DateTimeUtil.parseChineseHourMinuteToMillis(activity.customTime) + "";
                activity.insertCalendarEvent(activity.customTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        CustomerNumDao customerNumDao = new CustomerNumDao(activity);
        actionDao = new ActionDao(activity);
        List<com.hc360.yellowpage.ormlite.CustomerManage> customer11 = new CustomerManageDao(activity).getCustomerByid(activity.cmid);
        List<com.hc360.yellowpage.ormlite.CustomerNum> numListByCmidandname = customerNumDao.getNumListByCmidandname(activity.cmid, activity.customerName);
        // Only the first matching number is used. An empty result from either query makes get(0)
        // throw, and this code is outside the try above.
        com.hc360.yellowpage.ormlite.CustomerNum numBean = numListByCmidandname.get(0);
        // Links the number row to the loaded customer before it is attached to the Action.
        numBean.setManage(customer11.get(0));

        com.hc360.yellowpage.ormlite.Action action = new com.hc360.yellowpage.ormlite.Action();
        action.setNum(numBean);
        action.setTime(System.currentTimeMillis() + "");
        action.setType("1");
        action.setContent(activity.actionLabels.get(activity.actionAdapter.getSelectedPosition()));
        action.setCmid(activity.cmid);
        action.setName(activity.customerName);
        action.setAlarmdate(activity.alarmDate);
        action.setPhone(activity.phone);

        // The Action is stored before the upload object below copies action.getId() into cid.
        actionDao.addAction(action);
        //------同步---------

        PersonTagAction personTagAction = new PersonTagAction();
        personTagAction.setCmid(activity.cmid);
        personTagAction.setCid(action.getId() + "");
        personTagAction.setName(activity.customerName);
        personTagAction.setAlarmdate(activity.alarmDate);
        personTagAction.setCreatetime(System.currentTimeMillis() + "");
        // This is the same selected label that was stored in the Action content.
        personTagAction.setAction(activity.actionLabels.get(activity.actionAdapter.getSelectedPosition()));
        personTagAction.setPhone(activity.phone);


        activity.uploadAction(personTagAction, "add");


        //关闭当前Activity
        Intent toCustomerTagIntent = activity.getIntent();
        toCustomerTagIntent.putExtra("id", activity.cmid);

        activity.setResult(100, toCustomerTagIntent);

        activity.finish();
    }
}
