/*
 * Closes TopicActivity by calling finish when the view is tapped.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

class TopicCloseClickListener implements View.OnClickListener {
   final TopicActivity activity;

   TopicCloseClickListener(TopicActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.finish();
   }
}
