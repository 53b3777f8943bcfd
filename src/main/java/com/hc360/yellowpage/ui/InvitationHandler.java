/*
 * Main-thread message handler for the invitation screen; message 1 reloads the inviter list, and
 * any other message code is ignored.
 */
package com.hc360.yellowpage.ui;

import android.os.Handler;
import android.os.Message;

class InvitationHandler extends Handler {

  final MarketingPracticeInvitationActivity activity;

  InvitationHandler(MarketingPracticeInvitationActivity activity) {
    this.activity = activity;
  }

  @Override public void handleMessage(Message msg) {
    switch (msg.what) {
      case 1:
        activity.loadInviterData();
        break;
    }
  }
}
