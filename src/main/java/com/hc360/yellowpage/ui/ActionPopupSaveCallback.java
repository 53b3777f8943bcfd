/*
 * Handles the popup's two buttons. Save closes the dialog, combines its three picked values into
 * customTime and inserts that into the time list. Cancel only closes the dialog.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.view.ActionPopupWindow;

class ActionPopupSaveCallback implements ActionPopupWindow.PopupCallback {
    final ActionPopupCallback parentCallback;

    ActionPopupSaveCallback(ActionPopupCallback parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    public void onSave() {
        parentCallback.activity.dialog.dismiss();
        parentCallback.activity.customTime = parentCallback.activity.dialog.getFirstValue() + parentCallback.activity.dialog.getSecondValue() + parentCallback.activity.dialog.getThirdValue();
        // The new entry goes before the current last entry, so the last item stays last. An empty
        // timeLabels list gives index -1, and add throws.
        parentCallback.activity.timeLabels.add(parentCallback.activity.timeLabels.size() - 1, parentCallback.activity.customTime);
        parentCallback.activity.timeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCancel() {
        parentCallback.activity.dialog.dismiss();

    }
}
