/*
 * Scrolls the playlist to the fragment's selectedIndex after a delayed post. It passes a 158 dp
 * offset converted to pixels and the item count captured when it was posted.
 */
package com.hc360.yellowpage.fragment;

import com.hc360.yellowpage.utils.AppUtils;

class ChapterScrollRunnable implements Runnable {
    final ChapterListResponseListener owner;
    final int position;
    ChapterScrollRunnable(ChapterListResponseListener listener,int count){owner=listener;
    position=count;
    }
    @Override
    public void run() {
        try {
            // A detached fragment returns null here, so the scroll is skipped; any exception from
            // scrolling is swallowed.
            if (owner.fragment.getActivity() != null) {
                owner.fragment.playlistView.scrollToPosition( owner.fragment.selectedIndex,AppUtils.dpToPx(158.0F, owner.fragment.getActivity()),position);
            }
        } catch (Exception e) {
        }
    }
}
