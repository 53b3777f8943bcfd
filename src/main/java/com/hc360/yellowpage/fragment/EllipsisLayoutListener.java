/*
 * A global-layout callback that shows the introduction's more button when the text view's last
 * line is ellipsized. Once truncation has been seen, the fragment's loaded flag keeps the button
 * shown.
 */
package com.hc360.yellowpage.fragment;

import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;

class EllipsisLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final BusinessArchivesFragment fragment;

    EllipsisLayoutListener(BusinessArchivesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        final Layout layout = fragment.introduceText.getLayout();
        // getLayout stays null until the TextView has been laid out, so callbacks that arrive
        // before that change nothing.
        if (layout != null) {
            final int lines = layout.getLineCount();
            if (lines > 0) {
                // 检查最后一行是否被截断
                int ellipsisCount = layout.getEllipsisCount(lines - 1);
                if (ellipsisCount > 0) {
                    // 显示更多按钮
                    fragment.introduceMore.setVisibility(View.VISIBLE);
                    fragment.loaded = true;
                } else {
                    // The loaded flag latches: once set, a later layout without ellipsis still
                    // leaves the button visible instead of hiding it.
                    if (!fragment.loaded) {
                        fragment.introduceMore.setVisibility(View.GONE);
                    } else {
                        // 之前已经显示过，保持显示
                        fragment.introduceMore.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

}
