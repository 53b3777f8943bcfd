/*
 * On click, hides the guide image and stores false in the preference store under the key
 * MarketingPracticeInvitationActivity.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

import com.hc360.yellowpage.utils.PreferenceStore;

/**
 * 邀请对练界面，点击隐藏引导图层
 */
class InvitationTipDismissListener implements View.OnClickListener {

  final MarketingPracticeInvitationActivity activity;

  InvitationTipDismissListener(MarketingPracticeInvitationActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.guideImage.setVisibility(View.GONE);
    PreferenceStore.getInstance(activity)
        .putBoolean(
            "MarketingPracticeInvitationActivity",
            false);
  }
}
