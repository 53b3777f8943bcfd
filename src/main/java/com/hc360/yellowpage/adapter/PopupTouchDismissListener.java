/*
 * Closes the adapter's popup when its content is touched and resets the field to null. It returns
 * false so the touch is not consumed and the view's own handling still runs.
 */
package com.hc360.yellowpage.adapter;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class PopupTouchDismissListener implements View.OnTouchListener {

	final RemarkListAdapter adapter;

	PopupTouchDismissListener(RemarkListAdapter adapter) {
		this.adapter = adapter;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (adapter.popupWindow != null && adapter.popupWindow.isShowing()) {
			adapter.popupWindow.dismiss();
			adapter.popupWindow = null;
		}
		return false;
	}
}
