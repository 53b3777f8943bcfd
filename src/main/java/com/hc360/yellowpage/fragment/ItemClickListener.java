/*
 * List-item click callback bound to a CallFragment. onItemClick has an empty body, so clicks
 * produce no action here.
 */
package com.hc360.yellowpage.fragment;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
	final CallFragment fragment;

	ItemClickListener(CallFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
	}
}
