package com.hc360.yellowpage.utils.cityandtown;

import android.widget.ExpandableListView;

/**
 * Receives expand events for groups in the area list, holding its AreaExpandFragment; the callback
 * takes no action.
 */
class AreaGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
	final AreaExpandFragment owner;
    AreaGroupExpandListener(AreaExpandFragment owner){
		this.owner=owner;
	}
	@Override
	public void onGroupExpand(int groupPosition) {
	}

}
