/*
 * Click handler that finishes the CustomerManActivity passed to its constructor, so tapping the
 * view closes that screen.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

class CustomerManCloseListener implements View.OnClickListener {

    final CustomerManActivity activity;

    CustomerManCloseListener(CustomerManActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
