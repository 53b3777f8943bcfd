package com.hc360.yellowpage.ui;

/**
 * Calls uploadPhotos with selectedPaths as they stand when run, not when posted.
 */
class DeletePhotosRunnable implements Runnable {
   final TeacherPhotoManagerActivity activity;

   DeletePhotosRunnable(TeacherPhotoManagerActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      this.activity.uploadPhotos(this.activity.selectedPaths);
   }
}
