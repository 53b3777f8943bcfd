/*
 * Receives collapse events for groups in the area list, holding its AreaExpandFragment; the
 * callback takes no action.
 */
package com.hc360.yellowpage.utils.cityandtown;

import android.widget.ExpandableListView;

class AreaGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
	final AreaExpandFragment owner;
    AreaGroupCollapseListener(AreaExpandFragment owner){
		this.owner=owner;
	}
	@Override
	public void onGroupCollapse(int groupPosition) {
	}

}
