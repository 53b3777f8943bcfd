/*
 * Updates QuestionCommentActivity's word counter and send-button colour as the comment changes.
 * Before each edit it saves the current text as draftText and shows a width count from
 * AppUtils.getTextWidth. After the edit it shows a plain character count as count/maxLength, in
 * red once over the limit.
 */
package com.hc360.yellowpage.ui;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.utils.AppUtils;

class QuestionCommentWatcher implements TextWatcher {
    final QuestionCommentActivity activity;

    QuestionCommentWatcher(QuestionCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        // This runs before the edit is applied, so draftText and the count shown here are for the
        // text before the change.
        activity.draftText = activity.editText.getEditText().getText().toString();
        long currentWords = AppUtils.getTextWidth(activity.draftText);
        activity.wordCountTv.setText(currentWords + "");
        // The red colour here uses the width count from getTextWidth, not the character count used
        // in afterTextChanged.
        if (currentWords > activity.maxLength) {
            activity.wordCountTv
                    .setTextColor(activity.getResources().getColor(
                            R.color.redcolor));
        } else {
            activity.wordCountTv
                    .setTextColor(activity.getResources().getColor(
                            R.color.content_textcolor));

        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Plain String length after the edit. The text set here replaces the width count shown in
        // beforeTextChanged. For example, 12 characters with maxLength 10 shows "12/10" in red.
        int currentWords = activity.editText.getEditText().getText().toString().length();
        // Empty text greys the send button, and any character turns it white.
        if (currentWords == 0) {
            activity.sendTv.setTextColor(activity.getResources().getColor(R.color.content_tip1));
        } else {
            activity.sendTv.setTextColor(activity.getResources().getColor(R.color.white));
        }
        if (currentWords > activity.maxLength) {
            activity.wordCountTv.setTextColor(Color.RED);
            activity.wordCountTv.setText(currentWords + "/" + activity.maxLength);

        } else {
            // 0xff999999 is an opaque grey given as a literal ARGB value.
            activity.wordCountTv.setTextColor(0xff999999);
            activity.wordCountTv.setText(currentWords + "/" + activity.maxLength);

        }
    }
}
