/*
 * Confirm handler for the topic dialog: shows the topic text view with the input prefixed by #,
 * then dismisses the dialog. Empty input still shows a lone #.
 */
package com.hc360.yellowpage.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class TagConfirmListener implements View.OnClickListener {
    final EditText input ;
    final Dialog dialog ;
    final SendMessageActivity activity ;
    TagConfirmListener(SendMessageActivity activity ,EditText input,Dialog dialog){
        this.activity = activity ;
        this.input = input ;
        this.dialog = dialog ;
    }


    @Override
    public void onClick(View v) {
        activity.topicContentText.setVisibility(View.VISIBLE);
        activity.topicContentText.setText("#" + input.getText());
        dialog.dismiss();
    }
}
