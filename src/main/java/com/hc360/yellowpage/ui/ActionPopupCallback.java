/*
 * Opens the time-picker popup at the bottom of RemindAction's top layout when the adapter's first
 * action fires, dims the window behind it, and passes save and cancel handling to
 * ActionPopupSaveCallback.
 */
package com.hc360.yellowpage.ui;

import android.view.Gravity;

import com.hc360.yellowpage.adapter.ActionRemindAdapter;

/**
 * 弹出效果
 */
class ActionPopupCallback implements ActionRemindAdapter.OnActionListener {
    final RemindAction activity;

    ActionPopupCallback(RemindAction activity) {
        this.activity = activity;
    }

    @Override
    public void onFirstAction() {
        activity.dialog.showAtLocation(activity.topLayout, Gravity.BOTTOM, 0, 0);
        // Alpha 0.7 darkens the activity window behind the popup while it is open.
        RemindAction.setWindowAlpha(activity, 0.7f);
        activity.dialog.setCallback(new ActionPopupSaveCallback(this));

    }

    @Override
    public void onSecondAction() {

    }
}
