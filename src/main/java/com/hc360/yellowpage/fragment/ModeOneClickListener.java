package com.hc360.yellowpage.fragment;

import android.view.View;

/**
 * Handler for the first call-mode option. It stores mode 1 before asking the popup to dismiss
 * through dismissAfterDelay with the clicked view.
 */
class ModeOneClickListener implements View.OnClickListener {
	final CallFragment.CallModePopup dialogHolder;
	final CallFragment fragment;

	ModeOneClickListener(CallFragment.CallModePopup dialogHolder,
						 CallFragment fragment) {
		this.dialogHolder = dialogHolder;
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		this.dialogHolder.setCallMode(1);
		dialogHolder.dismissAfterDelay(view);
	}
}
