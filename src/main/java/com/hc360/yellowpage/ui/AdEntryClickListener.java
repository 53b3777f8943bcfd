/*
 * Sends a tap on one ad entry to a screen chosen by the entry's type code. Types 1, 2 and 3 each
 * start a different activity from the owning TeachersGuideActivity, passing the entry's object id
 * and name, or its target URL, as extras. Any other type does nothing.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.entity.TeacheGuiderModel;

class AdEntryClickListener implements View.OnClickListener {
   final TeacheGuiderModel.AdListEntity adEntry;
   final TeachersGuideActivity activity;

   AdEntryClickListener(TeachersGuideActivity activity, TeacheGuiderModel.AdListEntity adEntry) {
      this.activity = activity;
      this.adEntry = adEntry;
   }

   @Override
   public void onClick(View view) {
      if(this.adEntry.getType() == 1) {
         Intent intent = new Intent(this.activity, SaleEnterActivity.class);
         intent.putExtra("id", this.adEntry.getObjectid());
         intent.putExtra("name", this.adEntry.getName());
         this.activity.startActivity(intent);
      } else if(this.adEntry.getType() == 2) {
         Intent intent = new Intent(this.activity, TeacherDetailActivity.class);
         // Type 2 turns the object id into a string by appending "", while type 1 passes it as
         // returned.
         intent.putExtra("userid", this.adEntry.getObjectid() + "");
         intent.putExtra("name", this.adEntry.getName());
         this.activity.startActivity(intent);
      } else if(this.adEntry.getType() == 3) {
         Intent intent = new Intent(this.activity, PersonalCenterWebActivity.class);
         // A null URL becomes the text "null" here through string concatenation.
         intent.putExtra("url", this.adEntry.getGoUrl() + "");
         this.activity.startActivity(intent);
      }

   }
}
