/*
 * When CopyDialog's copy action fires, copies the feed detail's content text to the system
 * clipboard, confirms with a toast and closes the dialog.
 */
package com.hc360.yellowpage.ui;

import android.content.ClipboardManager;

import com.hc360.yellowpage.utils.ToastHelper;
import com.hc360.yellowpage.view.CopyDialog;

class CopyDialogListener implements CopyDialog.CopyListener {
	final FeeddetailActivity activity;
	final CopyDialog dialog;

	CopyDialogListener(FeeddetailActivity activity, CopyDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onCopy() {
		((ClipboardManager) activity.getSystemService("clipboard"))
				.setText(activity.contentText.getText().toString());
		ToastHelper.getInstance().show("复制成功");
		dialog.dismiss();
	}
}
