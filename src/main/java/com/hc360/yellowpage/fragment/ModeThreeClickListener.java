package com.hc360.yellowpage.fragment;

import android.view.View;

/**
 * Handler for the third call-mode option. It stores mode 3 before asking the popup to dismiss
 * through dismissAfterDelay with the clicked view.
 */
class ModeThreeClickListener implements View.OnClickListener {
	final CallFragment.CallModePopup dialogHolder;
	final CallFragment fragment;

	ModeThreeClickListener(CallFragment.CallModePopup dialogHolder,
			CallFragment fragment) {
		this.dialogHolder = dialogHolder;
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		this.dialogHolder.setCallMode(3);
		dialogHolder.dismissAfterDelay(view);
	}
}
