/*
 * Keeps CommentActivity's character counter and send label in step with the comment box. Before
 * each edit it saves the old text to savedText and shows its AppUtils.getTextWidth measure in
 * numText, red when over maxLength. After the edit it recolors sendText (content_tip1 when empty,
 * white otherwise) and rewrites numText as "length/maxLength", red when the plain character count
 * exceeds maxLength.
 */
package com.hc360.yellowpage.ui;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.utils.AppUtils;

class CommentTextWatcher implements TextWatcher {
    private final CommentActivity activity;

    CommentTextWatcher(
            CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        // This runs before the change lands, so savedText and the count shown next describe the
        // previous text; afterTextChanged then overwrites numText.
        activity.savedText = activity.contentEdit.getText().toString();
        long num = AppUtils.getTextWidth(activity.savedText);
        // 显示当前字数
        activity.numText.setText(Long.toString(num));
        if (num > activity.maxLength) {
            activity.numText.setTextColor(activity.getResources().getColor(R.color.redcolor));
        } else {
            activity.numText.setTextColor(activity.getResources().getColor(R.color.content_textcolor));
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        // This is String.length(), not the getTextWidth measure used before the edit, so the two
        // over-limit checks can disagree for the same text.
        int textLength = activity.contentEdit.getText().toString().length();
        // 更新发送按钮的颜色
        if (textLength == 0) {
            activity.sendText.setTextColor(activity
                    .getResources().getColor(
                            R.color.content_tip1));
        } else {
            activity.sendText.setTextColor(activity
                    .getResources().getColor(
                            R.color.white));
        }
        // For example, with maxLength 100, 101 characters show "101/100" in red, while exactly 100
        // shows "100/100" in the normal color.
        if (textLength > activity.maxLength) {
            // 超出长度时用红色提示
            activity.numText.setTextColor(Color.RED);
            activity.numText.setText(textLength + "/" + activity.maxLength);
        } else {
            activity.numText.setTextColor(-6710887);
            activity.numText.setText(textLength + "/" + activity.maxLength);
        }
    }
}
