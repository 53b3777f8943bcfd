/*
 * A long press on an entry removes it from the activity's pictures and refreshes pictureAdapter;
 * returning true consumes the long press.
 */
package com.hc360.yellowpage.ui;

import android.view.View;
import android.widget.AdapterView;

class SoundPrimaryItemRemoveListener implements AdapterView.OnItemLongClickListener{

	final CourseManagerSoundEditActivity activity;
	
	SoundPrimaryItemRemoveListener(CourseManagerSoundEditActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int index,
			long id) {
		activity.pictures.remove(index);
		activity.pictureAdapter.notifyDataSetChanged();
		return true;
	}

}
