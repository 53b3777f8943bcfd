/*
 * Resets the photo manager after an upload: it dismisses the progress overlay, empties the photo
 * items and selected paths, then reloads through initPage.
 */
package com.hc360.yellowpage.ui;

class PhotoUploadDoneRunnable implements Runnable {
   final PhotoUploadResponseListener uploadListener;

   PhotoUploadDoneRunnable(PhotoUploadResponseListener uploadListener) {
      this.uploadListener = uploadListener;
   }

   @Override
   public void run() {
      this.uploadListener.activity.progressHud8.dismiss();
      this.uploadListener.activity.photoItems.clear();
      this.uploadListener.activity.selectedPaths.clear();
      this.uploadListener.activity.initPage();
   }
}
