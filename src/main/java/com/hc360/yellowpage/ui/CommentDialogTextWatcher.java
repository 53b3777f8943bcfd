package com.hc360.yellowpage.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.hc360.yellowpage.R;

/**
 * Colours the dialog's send button as CommentTextWatcher does on the comment screen: dimmed while
 * the input is empty.
 */
class CommentDialogTextWatcher implements TextWatcher {
    final CommentDialogFragment dialog;
    final TextView submit;

    CommentDialogTextWatcher(CommentDialogFragment dialog, TextView submit) {
        this.dialog = dialog;
        this.submit = submit;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        submit.setTextColor(submit.getResources().getColor(
                dialog.contentEdit.getText().length() == 0 ? R.color.content_tip1 : R.color.white));
    }
}
