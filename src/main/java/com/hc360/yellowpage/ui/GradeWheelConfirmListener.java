/*
 * Confirm button of the grade wheel dialog. It shows the chosen name, closes the dialog and stores
 * the matching grade id on the activity as a string.
 */
package com.hc360.yellowpage.ui;

import android.app.AlertDialog;
import android.view.View;

import com.hc360.yellowpage.view.WheelView;

class GradeWheelConfirmListener implements View.OnClickListener {

	final WheelView wheelView;
	final AlertDialog dialog;
	final CourseManagerEditActivity activity;
	
	GradeWheelConfirmListener(CourseManagerEditActivity activity, WheelView wheelView, AlertDialog dialog){
		this.activity = activity;
		this.wheelView = wheelView;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		String selectItem = wheelView.getSeletedItem();
		activity.selectGradeTv.setText(selectItem);
		dialog.dismiss();
		int selectIndex = wheelView.getSeletedIndex();
		// The wheel index is used directly on grades, which relies on the wheel listing names in
		// the same order as grades; for example, index 2 takes grades.get(2).getId().
		activity.gradeId = "" + activity.grades.get(selectIndex).getId();
	}

}
