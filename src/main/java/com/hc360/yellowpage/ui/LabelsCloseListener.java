/*
 * Closes the labels screen when the attached view is clicked.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

class LabelsCloseListener implements View.OnClickListener {
    final LabelsActivity activity;

    LabelsCloseListener(LabelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
