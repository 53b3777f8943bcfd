/*
 * Save-button handler for the customer note screen, which picks one of three modes from the
 * activity's isInsert and isUpdate flags. Insert builds an Action of type 2 linked to the
 * customer's number record, stores it through actionDao, and sends a matching PersonTagRemark
 * through uploadRemark. Update rewrites the stored note through actionDao and sends the remark
 * through saveRemarkAsync. In the remaining mode the typed text is only handed back to the caller.
 * Every path ends by finishing the activity, so any result set here goes to the screen that
 * started it.
 */
package com.hc360.yellowpage.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.hc360.yellowpage.entity.PersonTagRemark;
import com.hc360.yellowpage.ormlite.Action;
import com.hc360.yellowpage.ormlite.CustomerManageDao;
import com.hc360.yellowpage.ormlite.CustomerNum;
import com.hc360.yellowpage.ormlite.CustomerNumDao;

import java.util.List;

class CustomerNoteSaveListener implements View.OnClickListener {

    public List<CustomerNum> customerNums;
    public CustomerNum customerNum;
    final CustomerNoteActiivty activity;

    CustomerNoteSaveListener(CustomerNoteActiivty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // isInsert is checked first, so when both flags are set the insert path wins.
        if (activity.isInsert) {
            Intent mIntent = new Intent();
            // Empty text skips storing, and the activity still finishes with no result set.
            if (!TextUtils.isEmpty(activity.contentEdit.getText().toString())) {
                try {
                    CustomerNumDao cu = new CustomerNumDao(activity);
                    CustomerManageDao cm=new CustomerManageDao(activity);
                    activity.customers = cm.getCustomerByid(activity.noteId);
                    // This takes the first number record that matches noteId and customerName. An
                    // empty list throws, the catch below absorbs it, and no result is set.
                    CustomerNum num=cu.getNumListByCmidandname(activity.noteId,activity.customerName).get(0);
                    num.setManage(activity.customers.get(0));
                    Action action = new Action();
                    action.setNum(num);
                    action.setTime(System.currentTimeMillis() + "");
                    action.setType("2");
                    action.setContent(activity.contentEdit.getText().toString());
                    action.setCmid(activity.noteId);
                    action.setName(activity.customerName);
                    // The action is stored before the remark is built because the remark's cid
                    // reads action.getId() after this call.
                    activity.actionDao.addAction(action);
                    PersonTagRemark remark = new PersonTagRemark();
                    remark.setCmid(activity.noteId);
                    remark.setCid(action.getId() + "");
                    remark.setName(activity.customerName);
                    remark.setCreatetime(System.currentTimeMillis() + "");
                    remark.setTagremark(activity.contentEdit.getText().toString());
                    activity.uploadRemark(remark,"add");
                    // The caller gets the id back only when the note was stored.
                    mIntent.putExtra("id",activity.noteId);
                    // RESULT_FIRST_USER + 99 is 1 + 99 = 100. The text-only path below uses 1 +
                    // 199 = 200, so the caller can tell the two apart.
                    activity.setResult((Activity.RESULT_FIRST_USER + 99), mIntent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }else if(activity.isUpdate){
            // The update path writes the new text and current time, keyed by ownerId and
            // customerName, and then sets result 100 with the note id.
            activity.actionDao.updataCustomByCmid(activity.contentEdit.getText().toString(), System.currentTimeMillis() + "", activity.ownerId, activity.customerName);
            Intent mIntent = new Intent();
            mIntent.putExtra("id",activity.noteId);
            activity.setResult((Activity.RESULT_FIRST_USER + 99), mIntent);
            PersonTagRemark remark = new PersonTagRemark();
            remark.setCmid(activity.noteId);
            // Here cid is ownerId rather than an action id, because this path creates no new
            // action.
            remark.setCid(activity.ownerId);
            remark.setName(activity.customerName);
            remark.setCreatetime(System.currentTimeMillis() + "");
            remark.setTagremark(activity.contentEdit.getText().toString());
            activity.saveRemarkAsync(remark,"add");

        }else{
            Intent mIntent = new Intent();
            mIntent.putExtra("content", activity.contentEdit.getText().toString());
            // Code 200 (1 + 199) returns only the text, under the content extra, with nothing
            // stored.
            activity.setResult((Activity.RESULT_FIRST_USER + 199), mIntent);
        }
        activity.finish();
    }
}
