/*
 * A long press on a row removes that audio entry from the activity's audios and refreshes the
 * list; returning true consumes the long press.
 */
package com.hc360.yellowpage.ui;

import android.view.View;
import android.widget.AdapterView;

class SoundItemRemoveListener implements AdapterView.OnItemLongClickListener{

	final CourseManagerSoundEditActivity activity;
	
	SoundItemRemoveListener(CourseManagerSoundEditActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		
		activity.audios.remove(position);
		activity.soundAdapter.notifyDataSetChanged();
		return true;
	}
}
