/*
 * Shows the name of the ad on the selected ViewPager page. The page index is used directly as the
 * index into the guide model's ad list, so page 0 shows the first ad's name.
 */
package com.hc360.yellowpage.ui;

import android.support.v4.view.ViewPager;

class TeachersGuideAdPageListener implements ViewPager.OnPageChangeListener {
   final TeachersGuideActivity activity;

   TeachersGuideAdPageListener(TeachersGuideActivity activity) {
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
      this.activity.teacherNameView.setText(this.activity.guiderModel.getAdList().get(position).getName());
   }
}
