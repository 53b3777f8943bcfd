/*
 * Closes the guide screen by finishing its activity when the attached view is clicked.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final XiaomiGuideActivity activity;

    CloseClickListener(XiaomiGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
