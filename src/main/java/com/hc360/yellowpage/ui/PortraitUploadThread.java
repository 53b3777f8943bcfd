/*
 * Background thread that hands the activity's selectedPaths to uploadImages, off the caller's
 * thread once start() is called.
 */
package com.hc360.yellowpage.ui;

class PortraitUploadThread extends Thread {
    final UpDateInfoActivity activity;

    PortraitUploadThread(UpDateInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.uploadImages(activity.selectedPaths);
    }
}
