/*
 * Item click handler for the speak practice menu. Row 0 opens SpeakEvaluateActivity, row 1 opens
 * MarketingPracticeActivity, and any other row does nothing.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SpeakPracticeItemClickListener implements AdapterView.OnItemClickListener {
    final SpeakPracticeActivity activity;

    SpeakPracticeItemClickListener(SpeakPracticeActivity speakPracticeActivity) {
        activity = speakPracticeActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Rows are matched by adapter position, so reordering the menu's items changes which
        // screen each row opens.
        switch (i) {
            case 0:
                activity.startActivity(new Intent(activity, SpeakEvaluateActivity.class));
                return;
            case 1:
                activity.startActivity(new Intent(activity, MarketingPracticeActivity.class));
                return;
            default:
                return;
        }
    }
}
