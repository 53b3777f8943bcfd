/*
 * Toggles the edit and delete popup for one row of a RemarkListAdapter. A click while the
 * adapter's shared popup is showing closes it and clears the field. Otherwise it opens the menu
 * for the action at the stored group and child positions.
 */
package com.hc360.yellowpage.adapter;

import android.view.View;

class ActionItemClickListener implements View.OnClickListener {

	final RemarkListAdapter adapter;
	final int groupPosition, childPosition, itemType;

	ActionItemClickListener(RemarkListAdapter adapter, int groupPosition, int childPosition, int itemType) {
		this.adapter = adapter;
		this.groupPosition = groupPosition;
		this.childPosition = childPosition;
		this.itemType = itemType;
	}

	@Override
	public void onClick(View view) {
		if (adapter.popupWindow != null && adapter.popupWindow.isShowing()) {
			adapter.popupWindow.dismiss();
			adapter.popupWindow = null;
		} else {
			adapter.showPopupMenu(view, adapter.actionsByGroup.get(adapter.groupKeys.get(groupPosition)).get(childPosition), itemType);
		}
	}
}
