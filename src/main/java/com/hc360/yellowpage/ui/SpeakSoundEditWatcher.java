/*
 * Keeps the title field to 20 characters. When the text kept from beforeTextChanged is longer than
 * 20, it warns and deletes the character before the cursor. It then updates the count label and
 * shows the reset button.
 */
package com.hc360.yellowpage.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SpeakSoundEditWatcher implements TextWatcher {
	SpeakSoundEditActivity activity;
	SpeakSoundEditWatcher(SpeakSoundEditActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Set by beforeTextChanged and read by afterTextChanged, so it depends on beforeTextChanged
	 * running first for each edit.
	 */
	private CharSequence lastText;
	private int selectionStart;
	private int selectionEnd;
	
	@Override
	public void afterTextChanged(Editable s) {
		selectionStart = activity.titleEditText.getSelectionStart();  
        selectionEnd = activity.titleEditText.getSelectionEnd();
        if (lastText.length() > 20) {  
        	activity.showToast("你输入的字数已经超过了限制！");  
            // Removes from one before the selection start up to the selection end. For example, a
            // cursor at 21 with no selection deletes index 20.
            s.delete(selectionStart-1, selectionEnd);  
            int tempSelection = selectionStart;  
            // Setting the text again moves the cursor, so the saved position is restored on the
            // next line.
            activity.titleEditText.setText(s);
            activity.titleEditText.setSelection(tempSelection);
          }
          activity.textCountText.setText(lastText.length() + "/20");
          activity.resetButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		lastText = s;
	}

	@Override
	public void onTextChanged(CharSequence arg0, int start, int before, int count) {
		
	}
}
