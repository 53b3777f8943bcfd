/*
 * Click handler for the dialog's OK button; it passes the tap to the listener set through
 * setOnOkListener.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

class ConfirmDialogOkListener implements android.view.View.OnClickListener {

	final ConfirmDialog dialog;
	
	ConfirmDialogOkListener(ConfirmDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.listener.onConfirm();
	}
}
