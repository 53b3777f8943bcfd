/*
 * Opens AllSecondAty for a tapped label, passing a fixed tag string and the id of the label at the
 * same position in the guide model's label list. The list position is used as the label index
 * without any offset.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TeachersGuideLabelClickListener implements AdapterView.OnItemClickListener {
   final TeachersGuideActivity activity;

   TeachersGuideLabelClickListener(TeachersGuideActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      Intent intent = new Intent(this.activity, AllSecondAty.class);
      intent.putExtra("tag", "课程");
      intent.putExtra("id", this.activity.guiderModel.getLabelList().get(position).getId());
      this.activity.startActivity(intent);
   }
}
