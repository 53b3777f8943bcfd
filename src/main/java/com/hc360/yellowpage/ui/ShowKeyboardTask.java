/*
 * TimerTask that asks the input method manager, with no flags, to show the soft keyboard for
 * FindCorpActivity's search field. run executes on the Timer's own thread rather than the UI
 * thread.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
	final FindCorpActivity activity;
	ShowKeyboardTask(FindCorpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		((InputMethodManager) activity.searchEdit.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE))
				.showSoftInput(activity.searchEdit, 0);
	}

}
