/*
 * Item click listener for the invitation screen; its handler is empty, so taps on list items have
 * no effect.
 */
package com.hc360.yellowpage.ui;

import android.view.View;
import android.widget.AdapterView;

class EmptyItemClickListener implements AdapterView.OnItemClickListener {

  final MarketingPracticeInvitationActivity activity;

  EmptyItemClickListener(MarketingPracticeInvitationActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

  }
}
