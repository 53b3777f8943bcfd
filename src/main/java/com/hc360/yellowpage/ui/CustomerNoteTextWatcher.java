/*
 * Keeps the note editor at no more than 500 characters, as counted by the activity's countChars,
 * and refreshes the page after each edit. Only afterTextChanged does any work; the other two
 * callbacks are empty.
 */
package com.hc360.yellowpage.ui;

import android.text.Editable;
import android.text.TextWatcher;

class CustomerNoteTextWatcher implements TextWatcher {

    private int selectionStart;
    private int selectionEnd;
    final CustomerNoteActiivty activity;

    CustomerNoteTextWatcher(CustomerNoteActiivty activity) {
        this.activity = activity;
    }
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        selectionStart = activity.contentEdit.getSelectionStart();
          selectionEnd = activity.contentEdit.getSelectionEnd();
        // 避免回调的递归调用
         activity.contentEdit.removeTextChangedListener(activity.textWatcher);
        // Each pass deletes the character just left of the cursor until the count is within the
        // limit. For example, if countChars counts one per character, pasting 3 characters into
        // 499 gives 502, and three passes move the cursor from p to p-3.
        while (activity.countChars(s.toString()) > 500 ) {
            s.delete(selectionStart - 1, selectionEnd);
            selectionStart--;
            selectionEnd--;
        }
        // setText moves the cursor, so the saved and trimmed position is put back on the next
        // line.
        activity.contentEdit.setText(s);
        activity.contentEdit.setSelection(selectionStart);
        activity.contentEdit.addTextChangedListener(activity.textWatcher);
        activity.initPage();

    }
}
