/*
 * Limits the title field on the edit screen to 20 characters. beforeTextChanged keeps the text it
 * is given, and afterTextChanged checks that text's length. When it is over the limit, the
 * character before the cursor is removed; in all cases the counter is updated and the reset button
 * shown.
 */
package com.hc360.yellowpage.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class TitleTextWatcher implements TextWatcher {
    private CharSequence previousText;
    private int selectionStart;
    private int selectionEnd;
    final CourseManagerEditActivity activity;

    TitleTextWatcher(final CourseManagerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(final CharSequence text, final int n, final int n2, final int n3) {
        this.previousText = text;
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }

    // Limits the title to 20 characters and updates the counter
    @Override
    public void afterTextChanged(final Editable editable) {
        this.selectionStart = this.activity.titleEdit.getSelectionStart();
        this.selectionEnd = this.activity.titleEdit.getSelectionEnd();
        if (this.previousText.length() > 20) {
            this.activity.showToast("你输入的字数已经超过了限制！");
            // Deletes from one before the selection start to the selection end: with the cursor at
            // 21 and no selection, only index 20 is removed.
            editable.delete(this.selectionStart - 1, this.selectionEnd);
            final int selectionStart = this.selectionStart;
            // setText resets the cursor, so the saved start is put back on the next line.
            this.activity.titleEdit.setText(editable);
            this.activity.titleEdit.setSelection(selectionStart);
        }
        // For example, a 12-character title shows "12/20".
        this.activity.titleNumTv.setText(this.previousText.length() + "/20");
        this.activity.titleResetImg.setVisibility(View.VISIBLE);
    }
}
