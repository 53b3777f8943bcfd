/*
 * Closes the search feed screen by finishing the layout when the back control is clicked.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

class SearFeedBackClickListener implements View.OnClickListener {
    final SearFeedLayout layout;

    SearFeedBackClickListener(SearFeedLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        this.layout.finish();
    }
}
