/*
 * Handles the confirm and cancel buttons of the dialog opened for a new label. A confirmed name
 * that the activity's names list already holds is rejected and the dialog stays open. Any other
 * name is added through the activity, and the dialog closes.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.view.EditDialog;

class AddLabelDialogListener implements EditDialog.EditDialogListener {
    final LabelClickListener tagClickListener;
    final EditDialog dialog;

    AddLabelDialogListener(final LabelClickListener tagClickListener, final EditDialog dialog) {
        this.tagClickListener = tagClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm(final String s) {
        if (this.tagClickListener.activity.names.contains(s)) {
            this.tagClickListener.activity.tagSession.show("标签名称重复！");
        } else {
            this.tagClickListener.activity.addCourseLabel(s);
            this.dialog.dismiss();
        }
    }

    @Override
    public void onCancel() {
        this.dialog.dismiss();
    }
}
