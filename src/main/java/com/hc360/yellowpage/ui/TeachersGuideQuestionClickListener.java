/*
 * Opens SolveQuestionDetail with the tapped question passed as a Serializable extra.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.adapter.QuestionAdapter;

import java.io.Serializable;

class TeachersGuideQuestionClickListener implements QuestionAdapter.OnItemClickListener {
   final TeachersGuideActivity activity;

   TeachersGuideQuestionClickListener(TeachersGuideActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(View view, int position) {
      Intent intent = new Intent(this.activity, SolveQuestionDetail.class);
      // The adapter position runs two ahead of the data index, so position 2 opens dataList item
      // 0.
      intent.putExtra("data", (Serializable)this.activity.dataList.get(position - 2));
      this.activity.startActivity(intent);
   }
}
