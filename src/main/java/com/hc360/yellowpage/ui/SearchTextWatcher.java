package com.hc360.yellowpage.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
	final FindCorpActivity activity;
	SearchTextWatcher(FindCorpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable arg0) {
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
	}

	/**
	 * Any edit hides the tip window. If the tip was showing, the edit also resets prefKey to
	 * false in the "Setting" preferences.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.popWindow.setVisibility(View.GONE);
		if (activity.showTip) {
			SharedPreferences sharedPreferences = activity
					.getSharedPreferences("Setting", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putBoolean(activity.prefKey, false);
			// commit() writes synchronously. showTip is not changed here, so every
			// keystroke repeats the write.
			editor.commit();

		}
	}
}
