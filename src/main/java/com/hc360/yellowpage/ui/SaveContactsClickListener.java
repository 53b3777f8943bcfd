/*
 * Returns the contact list to the caller of ChangeContactsActivity with result code 300 under the
 * Bundle key "list". If a row is being edited and both of its fields hold text, a new MyPhoneNum
 * built from them is put at the front of activity.phoneNums and the adapter is refreshed first.
 * Otherwise the list comes from PhoneNumAdapter.getPhoneNums().
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.hc360.yellowpage.adapter.PhoneNumAdapter;
import com.hc360.yellowpage.entity.MyPhoneNum;

import java.io.Serializable;

class SaveContactsClickListener implements View.OnClickListener {
    private final ChangeContactsActivity activity;

    SaveContactsClickListener(ChangeContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // isEditing is set by AddContactRowClickListener. Both fields must be non-empty, so a
        // half-filled row falls to the else branch and is not saved.
        if (activity.isEditing && !TextUtils.isEmpty(activity.phoneEdit.getText().toString())
                && !TextUtils.isEmpty(activity.nameEdit.getText().toString())) {
            MyPhoneNum nums = new MyPhoneNum();
            nums.setName(activity.phoneEdit.getText().toString());
            nums.setPhone(activity.nameEdit.getText().toString());
            // createtime is the current time in milliseconds as text; cmid links the number to the
            // customer being edited.
            nums.setCreatetime(System.currentTimeMillis() + "");
            nums.setCmid(activity.customerId);
            activity.phoneNums.add(0, nums);
            activity.phoneAdapter.notifyDataSetChanged();
            Intent data = new Intent();
            Bundle bundle = new Bundle();
            // The cast needs phoneNums' runtime list type to be Serializable; otherwise it throws
            // ClassCastException.
            bundle.putSerializable(
                    "list", (Serializable) activity.phoneNums);
            data.putExtras(bundle);
            activity.setResult(300, data);
            activity.finish();
        } else {
            Intent data = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable(
                    "list", (Serializable) PhoneNumAdapter.getPhoneNums());
            data.putExtras(bundle);
            activity.setResult(300, data);
            activity.finish();
        }
    }
}
