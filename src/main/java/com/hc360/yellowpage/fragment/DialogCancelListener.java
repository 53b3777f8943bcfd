/*
 * Confirm callback for a ConfirmDialog shown by BusinessArchivesFragment. Confirming cancels the
 * same dialog instance that was passed in at construction.
 */
package com.hc360.yellowpage.fragment;

import com.hc360.yellowpage.ui.ConfirmDialog;

class DialogCancelListener implements ConfirmDialog.OnConfirmListener {
	final BusinessArchivesFragment fragment;
	final ConfirmDialog dialogHolder;

	DialogCancelListener(BusinessArchivesFragment fragment, ConfirmDialog dialogHolder) {
		this.fragment = fragment;
		this.dialogHolder = dialogHolder;
	}

	@Override
	public void onConfirm() {
			this.dialogHolder.cancel();
	}
}
