/*
 * Supplies the message and button actions for the dialog shown when an invite returns code 100:
 * confirm opens matching, and cancel checks the chosen user's matching state again.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.utils.ConnectUtils;

class InviteRoomDialogCallback implements ConnectUtils.DialogCallback {
  final InviteUserResponseListener parent;

  InviteRoomDialogCallback(InviteUserResponseListener parent) {
    this.parent = parent;
  }

  @Override public String getMessage() {
    return "你已经被邀请到对练房间，点确定打开邀请对练，点取消继续邀请改用户!";
  }

  @Override public void onNegative() {
    this.parent.activity.loadMatchingState(this.parent.userBean);
  }

  @Override public void onPositive() {
    this.parent.activity.openMatching();
  }
}
