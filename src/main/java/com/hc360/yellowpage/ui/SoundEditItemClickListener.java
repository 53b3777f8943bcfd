/*
 * Item click handler for the sound edit list; onItemClick takes no action, so tapping a row
 * changes nothing here.
 */
package com.hc360.yellowpage.ui;

import android.view.View;
import android.widget.AdapterView;

class SoundEditItemClickListener implements AdapterView.OnItemClickListener{

	final CourseManagerSoundEditActivity activity;
	
	SoundEditItemClickListener(CourseManagerSoundEditActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
