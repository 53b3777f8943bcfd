/*
 * Layout listener that judges whether the soft keyboard is open by how much shorter the main
 * layout is than its root view. While the keyboard is open, or the emoji panel is showing, the
 * bottom content area is visible; otherwise it is hidden.
 */
package com.hc360.yellowpage.ui;

import android.view.View;
import android.view.ViewTreeObserver;

class SendMessageKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SendMessageActivity activity ;
    SendMessageKeyboardListener(SendMessageActivity acticity){
        this.activity = acticity ;
    }

    @Override
    public void onGlobalLayout() {
        // Example: root height 1920 and layout height 1200 give 720, over 100, so the keyboard
        // counts as open.
        int heightDiff = activity.mainLayout.getRootView().getHeight()
                - activity.mainLayout.getHeight();
        if (heightDiff > 100) { // 大小超过100时，一般为显示虚拟键盘事件
            activity.bottomContentLayout.setVisibility(View.VISIBLE);
        } else {
            if (activity.emojiShown) {
                activity.bottomContentLayout.setVisibility(View.VISIBLE);
                activity.emojiShown = true;
            } else {
                activity.bottomContentLayout.setVisibility(View.GONE);
                activity.emojiShown = false;
            }
        }
    }
}
