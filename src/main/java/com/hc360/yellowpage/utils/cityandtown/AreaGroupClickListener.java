/*
 * Returns false for every group tap, so the ExpandableListView still performs its own expand or
 * collapse.
 */
package com.hc360.yellowpage.utils.cityandtown;

import android.view.View;
import android.widget.ExpandableListView;

class AreaGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final AreaExpandFragment owner;
    AreaGroupClickListener(AreaExpandFragment owner){
		this.owner=owner;
	}
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		return false;
	}

}
