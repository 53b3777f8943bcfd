/*
 * Binds each guide label to a QuickAdapter row by writing the label's name into the
 * item_lable_name text view of the layout given at construction.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;
import android.text.TextUtils;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.TeacheGuiderModel;

class TeachersGuideLabelAdapter extends com.joanzapata.android.QuickAdapter<TeacheGuiderModel.LabelListEntity> {
   final TeachersGuideActivity activity;

   TeachersGuideLabelAdapter(TeachersGuideActivity activity, Context context, int layoutId) {
      super(context, layoutId);
      this.activity = activity;
   }

   @Override
   protected void convert(com.joanzapata.android.BaseAdapterHelper helper, TeacheGuiderModel.LabelListEntity label) {
      if(label != null && !TextUtils.isEmpty(label.getName())) {
         ;
      }

      helper.setText(R.id.item_lable_name, label.getName());
   }
}
