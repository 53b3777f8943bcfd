/*
 * Closes the preview screen when its close control is clicked; this listener sets no result.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

class PreviewCloseClickListener implements View.OnClickListener {

    final PreViewPagerActivity activity;

    PreviewCloseClickListener(PreViewPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        activity.finish();
    }
}
