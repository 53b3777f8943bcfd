/*
 * Watches the title field of CourseManagerSoundEditActivity and holds it near 20 characters while
 * updating a count label. beforeTextChanged keeps a reference to the text. afterTextChanged then
 * checks that length, trims when the length is over 20, refreshes the "n/20" counter and shows the
 * reset icon.
 */
package com.hc360.yellowpage.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class CharLimitTextWatcher implements TextWatcher{
	
	final CourseManagerSoundEditActivity activity;
	private CharSequence beforeText;
	private int selectionStart;
	private int selectionEnd;
	
	CharLimitTextWatcher(CourseManagerSoundEditActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		beforeText = s;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		selectionStart = activity.titleEdit.getSelectionStart();
		selectionEnd = activity.titleEdit.getSelectionEnd();
		if (beforeText.length() > 20) {
			activity.showToast("你输入的字数已经超过了限制！");
			// Removes the one character just before the cursor; for example, with the cursor at
			// 22, delete(21, 22) drops index 21, and the cursor is then put back at 22.
			s.delete(selectionStart - 1, selectionEnd);
			int tempSelection = selectionStart;
			activity.titleEdit.setText(s);
			activity.titleEdit.setSelection(tempSelection);
		}
		activity.titleNumView.setText(beforeText.length() + "/20");
		activity.titleResetImg.setVisibility(View.VISIBLE);
	
	}

}
