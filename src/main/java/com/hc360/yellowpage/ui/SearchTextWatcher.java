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
	 * Any edit hides the clear button. If a setting was saved, the edit also resets settingKey to
	 * false in the "Setting" preferences.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.clearButton.setVisibility(View.GONE);
		if (activity.hasSavedSetting) {
			SharedPreferences sharedPreferences = activity
					.getSharedPreferences("Setting", Context.MODE_WORLD_WRITEABLE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putBoolean(activity.settingKey, false);
			// commit() writes synchronously. hasSavedSetting is not changed here, so every
			// keystroke repeats the write.
			editor.commit();

		}
	}
}
