/*
 * Finishes the contact search screen when its back control is clicked.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

class SearchContactBackClickListener implements View.OnClickListener {
    final SearchContactActivity activity;

    SearchContactBackClickListener(SearchContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
