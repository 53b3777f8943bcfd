/*
 * Receives the finished recording from VoiceRecorder. A non-null result is marked as local,
 * appended to the activity's audios and the list is refreshed. The recording popup is dismissed in
 * both cases.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.entity.CourseChapterEntity;
import com.hc360.yellowpage.utils.VoiceRecorder;

class RecordResultCallback implements VoiceRecorder.RecordCallback{

	final RecordToggleListener parent;
	
	RecordResultCallback(RecordToggleListener parent){
		this.parent = parent;
	}
	
	@Override
	public void onRecorded(CourseChapterEntity.DataBean.AudioListBean bean) {
		if(bean == null){
			parent.popupWindow.dismiss();
		}
		else{
			bean.setIsNetGet(false);
			parent.activity.audios.add(bean);
			parent.activity.soundAdapter.notifyDataSetChanged();
			parent.popupWindow.dismiss();
		}
	}

}
