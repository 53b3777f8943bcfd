package com.hc360.yellowpage.utils;

import android.view.View;

final class DialogConfirmListener implements View.OnClickListener {
	final ConnectUtils.DialogCallback dialogCallback;

	DialogConfirmListener(ConnectUtils.DialogCallback dialogCallback) {
		this.dialogCallback = dialogCallback;
	}

	@Override
	public void onClick(View v) {
		dialogCallback.onPositive();
		if (null != ConnectUtils.selectDialog)
			ConnectUtils.selectDialog.dismiss();
		ConnectUtils.selectDialog = null;
	}
}
