/*
 * Confirm-button handler for the add-action dialog. It reads the remark typed into RemindAction's
 * input and rejects empty text with a toast. Otherwise it inserts the text into the action list
 * and closes the dialog.
 */
package com.hc360.yellowpage.ui;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class AddActionClickListener implements View.OnClickListener {
    final AddActionDialogCallback owner;
    final Dialog dialog;

    AddActionClickListener(AddActionDialogCallback addActionDialogCallback, Dialog dialog) {
        this.owner = addActionDialogCallback;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        String remarkStr = owner.activity.remarkInput.getText().toString();
        // TextUtils.isEmpty is true for null or a zero-length string, so text made only of spaces
        // still passes.
        if (TextUtils.isEmpty(remarkStr)) {
            Toast.makeText(owner.activity, "内容不能为空", Toast.LENGTH_SHORT).show();
        } else {
            owner.activity.actionLabels.
                    add(owner.activity.actionLabels.size() - 1, remarkStr);
            owner.activity.actionAdapter.notifyDataSetChanged();
            dialog.dismiss();
        }
    }
}
