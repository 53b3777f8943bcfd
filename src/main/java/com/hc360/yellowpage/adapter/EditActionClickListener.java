/*
 * Opens CustomerNoteActiivty in update mode, prefilled with the action's two ids, content and
 * name, through the adapter's fragment so the result comes back with request code 100.
 */
package com.hc360.yellowpage.adapter;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.ormlite.Action;
import com.hc360.yellowpage.ui.CustomerNoteActiivty;

class EditActionClickListener implements View.OnClickListener {

	final RemarkListAdapter adapter;
	final Action action;

	EditActionClickListener(RemarkListAdapter adapter, Action action) {
		this.adapter = adapter;
		this.action = action;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, CustomerNoteActiivty.class);
		intent.putExtra("updata", true);
		intent.putExtra("id", action.getCmid() + "");
		intent.putExtra("myid", action.getId() + "");
		intent.putExtra("content", action.getContent());
		intent.putExtra("name", action.getName());
		// With no fragment nothing is launched, but the popup below is still dismissed.
		if (adapter.fragment != null) {
			adapter.fragment.startActivityForResult(intent, 100);
		}
		adapter.popupWindow.dismiss();
	}
}
