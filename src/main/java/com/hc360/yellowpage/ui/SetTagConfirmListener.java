/*
 * Confirm handler for the tag picker: returns the last tapped position as a string under tag with
 * result code 200, then closes the screen.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

class SetTagConfirmListener implements View.OnClickListener {
    final SetTagActivity activity ;
    SetTagConfirmListener(SetTagActivity activity){
        this.activity = activity ;
    }

    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        data.putExtra("tag", activity.unusedIndex+"");
        activity.setResult(200, data);
        activity.finish();
    }
}
