/*
 * Runnable whose run method dismisses the call-mode popup it was built with.
 */
package com.hc360.yellowpage.fragment;

class DismissRunnable implements Runnable {
	final CallFragment.CallModePopup dialog;

	DismissRunnable(CallFragment.CallModePopup dialog) {
		this.dialog = dialog;

	}

	@Override
	public void run() {
		this.dialog.dismiss();  
	}
}
