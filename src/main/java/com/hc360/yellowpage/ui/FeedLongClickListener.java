/*
 * Long-press handler that opens the detail activity's copy dialog and returns true to consume the
 * press, so no click follows it.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

class FeedLongClickListener implements View.OnLongClickListener {
	final FeeddetailActivity activity;

	FeedLongClickListener(FeeddetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View view) {
		activity.showCopyDialog();
		return true;
	}
}
