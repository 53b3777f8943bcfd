/*
 * Watches ChatHistoryActivity's input box and keeps the send button's background in step with it:
 * gray while the box is empty, deep blue once it holds text. Before each change it also copies the
 * current text into tempContent and measures it with AppUtils.getTextWidth.
 */
package com.hc360.yellowpage.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.utils.AppUtils;

class CommentInputWatcher implements TextWatcher {
    private final ChatHistoryActivity activity;

    CommentInputWatcher(
            ChatHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        // This runs before the edit is applied, so tempContent holds the text as it was just
        // before the change.
        activity.tempContent = activity.inputEdit.getText().toString();
        long num = AppUtils.getTextWidth(activity.tempContent);
        if (num > activity.maxLength) {
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This reads the EditText after the edit, so a length of 0 means the box has just been
        // cleared.
        int textLength = activity.inputEdit.getText().toString().length();
        if (textLength == 0) {
            activity.sendButton.setBackgroundResource(R.drawable.all_edittext_gray_transtry);
        } else {
            activity.sendButton.setBackgroundResource(R.drawable.all_edittext_bg_deep_blue);
        }
    }
}
