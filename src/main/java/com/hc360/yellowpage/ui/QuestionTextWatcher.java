/*
 * Caps the question title field of AsKquestionActivity at 500 characters, refreshes its count
 * label, and shows the reset image after every edit.
 */
package com.hc360.yellowpage.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class QuestionTextWatcher implements TextWatcher {
    private CharSequence text;
    final AsKquestionActivity activity;
    private int selectionStart;
    private int selectionEnd;

    QuestionTextWatcher(AsKquestionActivity askQuestionActivity) {
        activity = askQuestionActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Keeps a reference to the field's text; afterTextChanged measures this sequence, not the
        // editable it is given.
        text = charSequence;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        selectionStart = activity.titleEdit.getSelectionStart();
        selectionEnd = activity.titleEdit.getSelectionEnd();
        if (text.length() > 500) {
            // Over the cap, the text from one character before the selection start through the
            // selection end is cut, then set back with the cursor at the old start. For example,
            // with 501 characters and the cursor at 501, the character at index 500 is removed.
            editable.delete(selectionStart - 1, selectionEnd);
            int oldStart = selectionStart;
            activity.titleEdit.setText(editable);
            activity.titleEdit.setSelection(oldStart);
        }
        activity.titleNumText.setText(text.length() + "/500");
        activity.titleResetImage.setVisibility(View.VISIBLE);
    }
}
