/*
 * Keeps a single selection in the sound list. It clears the flag on the previously selected entry,
 * marks the tapped one, records its index and refreshes the adapter.
 */
package com.hc360.yellowpage.ui;

import android.view.View;
import android.widget.AdapterView;

import com.hc360.yellowpage.entity.SoundFileEntity;

class SpeakSoundSelectItemListener implements AdapterView.OnItemClickListener {
	SpeakSoundSelectActivity activity;
	
	SpeakSoundSelectItemListener(SpeakSoundSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// An index of -1 means nothing is selected yet, so there is no old flag to clear.
		if (activity.selectedIndex != -1) {
			activity.soundFiles.get(activity.selectedIndex).setHasSelect(false);
		}
		SoundFileEntity entity = activity.soundFiles.get(position);
		entity.setHasSelect(true);
		activity.selectedIndex = position;
		activity.soundAdapter.notifyDataSetChanged();
	}
}
