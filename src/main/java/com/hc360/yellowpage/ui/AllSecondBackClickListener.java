/*
 * Closes the AllSecondAty screen by calling finish on the activity it was built with whenever the
 * view is clicked.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

//返回
class AllSecondBackClickListener implements android.view.View.OnClickListener {
    final AllSecondAty activity;

    AllSecondBackClickListener(AllSecondAty activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
