/*
 * Handles the add-remark button on the customer detail screen. When a contact is known, it opens
 * RemindAction for the first distinct contact name; otherwise it shows a toast.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.hc360.yellowpage.utils.ServerConfig;

class AddNoteClickListener implements View.OnClickListener {
    final CustomerDetailFragment detail;

    AddNoteClickListener(CustomerDetailFragment detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        if (detail.uniqueNames != null && detail.uniqueNames.size() > 0) {
            // The customer id is stored in ServerConfig.pendingText before the intent is built.
            ServerConfig.pendingText = detail.customerId;
            Intent intent = new Intent(detail.getActivity(), RemindAction.class);
            intent.putExtra("cmid", detail.customerId);
            intent.putExtra("name", detail.uniqueNames.get(0));
            intent.putExtra("tag", "addaction");
            // The activity is started only when a phone number is loaded as well. With names but
            // no phones, the click has no visible effect.
            if (detail.phoneNums != null && detail.phoneNums.size() > 0) {
                intent.putExtra("phone", detail.phoneNums.get(0).getPhone());
                // CustomerDetailFragment.onActivityResult handles the result; its remark reload
                // branch checks the result code for 100.
                detail.startActivityForResult(intent, 100);
            }
        } else {
            Toast.makeText(detail.getActivity(), "暂无联系人信息,无法添加备注", Toast.LENGTH_SHORT).show();
        }
    }
}
