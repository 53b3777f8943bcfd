/*
 * On each change of the tag selection, stores the selected index set on the activity and recounts
 * it into selectCount, starting from zero every time.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.flowlayout.TagFlowLayout;

import java.util.Iterator;
import java.util.Set;

class PerfectModelTagChangeListener implements TagFlowLayout.OnSelectListener {
    final PerfectModelActivity activity;
	PerfectModelTagChangeListener(PerfectModelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelected(Set<Integer> selected) {
		activity.selectCount = 0;
		activity.selectedIds = selected;
		Iterator iterator = selected.iterator();

		while (iterator.hasNext()) {
			Integer tag = (Integer) iterator.next();
            // Counting element by element means three selected tags give selectCount 3.
            activity.selectCount++;
		}

	}
}
