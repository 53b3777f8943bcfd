/*
 * Deletes one action: it removes it from local storage through ActionDao, closes the popup, tells
 * the adapter's listener the data changed, then sends the delete to the server.
 */
package com.hc360.yellowpage.adapter;

import android.view.View;

import com.hc360.yellowpage.ormlite.Action;
import com.hc360.yellowpage.ormlite.ActionDao;

class DeleteActionClickListener implements View.OnClickListener {

	final RemarkListAdapter adapter;
	final Action action;
	final int mode;

	DeleteActionClickListener(RemarkListAdapter adapter, Action action, int mode) {
		this.adapter = adapter;
		this.action = action;
		this.mode = mode;
	}

	@Override
	public void onClick(View view) {
		ActionDao actionDao = new ActionDao(adapter.context);
		actionDao.delectAction(action);

		adapter.popupWindow.dismiss();
		adapter.listener.onDataChanged();
		// Mode 1 posts to the action delete URL and any other mode to the remark delete URL; both
		// send the action's id as cid.
		if (mode == 1) {
			adapter.sendCustomerDeleteBackup(action.getId() + "", action.getCmid());
		} else {
			adapter.sendCustomerDelete(action.getId() + "", action.getCmid());
		}
	}
}
