/*
 * Runs when the recording popup closes. If a recording is still marked active, it asks the
 * recorder to convert and finish it, and shows the resulting file's URL in a toast when a bean
 * comes back.
 */
package com.hc360.yellowpage.ui;

import android.widget.PopupWindow;

import com.hc360.yellowpage.entity.CourseChapterEntity;

class RecordPopupDismissListener implements PopupWindow.OnDismissListener{

	final CourseManagerSoundEditActivity activity;
	
	RecordPopupDismissListener(CourseManagerSoundEditActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onDismiss() {
		System.out.println("popWindow消失");
		if (activity.isRecording) {
			CourseChapterEntity.DataBean.AudioListBean bean = activity.helper.convertAndFinish();
			if (bean != null) {
				activity.toastHelper.show("录音已结束!" + bean.getUrl());
			}
		}
	}

}
