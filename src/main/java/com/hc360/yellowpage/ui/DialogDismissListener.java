/*
 * Click handler bound to one dialog: a click on any view it is attached to dismisses that dialog.
 */
package com.hc360.yellowpage.ui;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final Dialog dialog ;
    final SendMessageActivity activity ;
    DialogDismissListener(SendMessageActivity activity,Dialog dialog){
        this.activity = activity ;
        this.dialog = dialog ;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
