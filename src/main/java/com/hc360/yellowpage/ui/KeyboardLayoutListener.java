/*
 * Infers the soft keyboard's state on each global layout by comparing the root view's height with
 * mainLayout's height. A gap above 100 pixels counts as keyboard shown: the emoji button appears
 * and, on a first visit, the hint text shows for an empty tag, or for tag "saveUserComment" with
 * intent type 4. Otherwise the hint is hidden, and the emoji button stays only while the emoji
 * panel is open.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;

//对软键盘进行监听
class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final CommentActivity activity;

    KeyboardLayoutListener(CommentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        int heightDiff = activity.mainLayout.getRootView().getHeight()
                - activity.mainLayout.getHeight();
        // For example, a 1920-pixel root over a 1200-pixel mainLayout gives 720, which counts as
        // shown; a gap of 80 counts as hidden.
        if (heightDiff > 100) {
            activity.emojiButton.setVisibility(View.VISIBLE);
            if (activity.isFirstVisit) {
                if ("".equals(activity.tag)) {
                    activity.showMessageText.setVisibility(View.VISIBLE);
                } else if ("saveUserComment".equals(activity.tag)) {
                    Intent intent = activity.getIntent();
                    // type defaults to 0 when the extra is missing, so only an explicit 4 shows
                    // the hint.
                    int type = intent.getIntExtra("type", 0);
                    if (type == 4) {
                        activity.showMessageText.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            activity.showMessageText.setVisibility(View.GONE);
            // 键盘隐藏后: 有表情时保留表情键, 否则隐藏表情键
            if (activity.emojiconsShown) {
                activity.emojiButton.setVisibility(View.VISIBLE);
                activity.emojiconsShown = true;
            } else {
                activity.emojiButton.setVisibility(View.GONE);
                activity.emojiconsShown = false;
            }
        }
    }
}
