/*
 * Keeps TeacherDetailActivity's cursor in step with its ViewPager. Only page selection is handled,
 * passing the new page index to moveCursor; the scroll callbacks do nothing.
 */
package com.hc360.yellowpage.ui;

import android.support.v4.view.ViewPager;

class TeacherDetailPageListener implements ViewPager.OnPageChangeListener {
   final TeacherDetailActivity activity;

   TeacherDetailPageListener(TeacherDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPageScrollStateChanged(int state) {
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public void onPageSelected(int position) {
      this.activity.moveCursor(position);
   }
}
