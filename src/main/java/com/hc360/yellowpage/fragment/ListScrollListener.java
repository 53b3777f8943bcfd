/*
 * Collapses the fragment's dial pad as soon as the user starts dragging the list this listener is
 * attached to.
 */
package com.hc360.yellowpage.fragment;

import android.view.View;
import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener {
    final  CallFragment owner;
    
 ListScrollListener(CallFragment callFragment){
	 owner=callFragment;
 }
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
			case SCROLL_STATE_TOUCH_SCROLL: // 当用户仍在触摸/扫视屏幕时，
				// Only a touch-driven scroll with the pad visible toggles it; flings and idle
				// states leave it alone.
				if (owner.numpad.getVisibility() == View.VISIBLE) {
					owner.toggleKeyboard();
				}
				break;
			default:
		}
		
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
		
		
	}

}
