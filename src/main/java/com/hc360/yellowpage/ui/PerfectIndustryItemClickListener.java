/*
 * Records a tapped industry row as the activity's selectedIndex and passes the same position to
 * the industry adapter, so both stay in step for one selection.
 */
package com.hc360.yellowpage.ui;

import android.view.View;
import android.widget.AdapterView;

class PerfectIndustryItemClickListener implements AdapterView.OnItemClickListener {
    final PerfectIndustryActivity activity;
	PerfectIndustryItemClickListener(PerfectIndustryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.selectedIndex = position;
		activity.industryAdapter.setSelectedPosition(position);
	}
}
