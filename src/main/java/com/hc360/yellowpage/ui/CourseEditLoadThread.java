package com.hc360.yellowpage.ui;

/**
 * Background thread that reports state 1 to the edit activity and then runs its upload
 * preparation, in that order.
 */
class CourseEditLoadThread extends Thread {

	final CourseManagerEditActivity activity;
	
	CourseEditLoadThread(CourseManagerEditActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.handleCallbackState(1);
		activity.prepareUpload();
	}
}
