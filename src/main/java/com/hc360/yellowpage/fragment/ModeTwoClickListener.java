package com.hc360.yellowpage.fragment;

import android.view.View;

/**
 * Handler for the second call-mode option. It stores mode 2 before asking the popup to dismiss
 * through dismissAfterDelay with the clicked view.
 */
class ModeTwoClickListener implements View.OnClickListener {
	final CallFragment.CallModePopup dialogHolder;
	final CallFragment fragment;

	ModeTwoClickListener(CallFragment.CallModePopup dialogHolder,
			CallFragment fragment) {
		this.dialogHolder = dialogHolder;
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		this.dialogHolder.setCallMode(2);
		dialogHolder.dismissAfterDelay(view);
		 
	}
}
