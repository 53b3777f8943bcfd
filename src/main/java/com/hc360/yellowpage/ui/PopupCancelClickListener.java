/*
 * Click handler in the sound edit popup that dismisses the popup and then opens the sound picker;
 * any exception from opening the picker is caught and printed.
 */
package com.hc360.yellowpage.ui;

import android.view.View;
import android.widget.PopupWindow;

class PopupCancelClickListener implements View.OnClickListener{

	final CourseManagerSoundEditActivity activity;
	final PopupWindow popupWindow;
	
	PopupCancelClickListener(CourseManagerSoundEditActivity activity, PopupWindow popupWindow){
		this.activity = activity;
		this.popupWindow = popupWindow;
	}
	
	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
		try{
			activity.openSoundPicker();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

}
