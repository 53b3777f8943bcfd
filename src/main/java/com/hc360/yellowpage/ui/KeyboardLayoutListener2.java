/*
 * Judges on every layout pass whether the soft keyboard is up, by comparing the root view's height
 * with mainLayout's height. It then shows or hides QuestionCommentActivity's hint text. The emoji
 * icon is set visible in every branch.
 */
package com.hc360.yellowpage.ui;

import android.view.View;
import android.view.ViewTreeObserver;

class KeyboardLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    final QuestionCommentActivity activity;

    KeyboardLayoutListener2(QuestionCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // 计算出可见屏幕的高度
        int heightDiff = activity.mainLayout.getRootView()
                .getHeight() - activity.mainLayout.getHeight();
        // 高度差大于100时，可判断为键盘弹出
        if (heightDiff > 100) {
            // A difference over 100px counts as keyboard shown. For example, root 1920 minus main
            // 1100 gives 820.
            activity.emojiIcon.setVisibility(View.VISIBLE);
            if (activity.isFirstVisit) {
                // The hint appears only on the first visit, and only for a "回复" tag or for a
                // "saveUserComment" tag opened with extra type 4.
                if ("回复".equals(activity.tag) || ("saveUserComment".equals(activity.tag) && activity.getIntent().getIntExtra("type", 0) == 4)) {
                    activity.showMessageTv.setVisibility(View.VISIBLE);

                }
            }


        } else {
            // With the keyboard judged hidden, the hint is always hidden. Both branches below
            // assign emojiShown the value it already has.
            activity.showMessageTv.setVisibility(View.GONE);
            // 否则认为键盘又回去了
            if (activity.emojiShown) {

                activity.emojiIcon.setVisibility(View.VISIBLE);
                activity.emojiShown = true;
            } else {
                activity.emojiIcon.setVisibility(View.VISIBLE);
                activity.emojiShown = false;
            }
        }
    }
}
