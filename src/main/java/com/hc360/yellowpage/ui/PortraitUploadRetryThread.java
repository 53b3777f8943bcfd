/*
 * Background thread that runs the activity's uploadImages on selectedPaths, reading the list when
 * run() starts.
 */
package com.hc360.yellowpage.ui;

class PortraitUploadRetryThread extends Thread {
    final UpDateInfoActivity activity;

    PortraitUploadRetryThread(UpDateInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.uploadImages(activity.selectedPaths);
    }
}
