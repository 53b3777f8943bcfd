package com.hc360.yellowpage.ui;

import android.widget.PopupWindow;

/**
 * Sets the activity window back to full alpha 1 when a popup closes, undoing a dim such as the 0.7
 * used when the action popup opens.
 */
class RemindDismissListener implements PopupWindow.OnDismissListener {
    final RemindAction activity;

    RemindDismissListener(RemindAction activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        RemindAction.setWindowAlpha(activity, 1f);
    }
}
