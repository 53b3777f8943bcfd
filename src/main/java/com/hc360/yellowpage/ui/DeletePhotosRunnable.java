package com.hc360.yellowpage.ui;

/**
 * Calls uploadImages with selectedPaths as they stand when run, not when posted.
 */
class DeletePhotosRunnable implements Runnable {
   final TeacherPhotoManagerActivity activity;

   DeletePhotosRunnable(TeacherPhotoManagerActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      this.activity.uploadImages(this.activity.selectedPaths);
   }
}
