/*
 * Text watcher for the post body that keeps a character counter and the title label's color in
 * step with the text. The limit is 300: over it the counter turns red and shows the overflow as a
 * negative number; otherwise it shows count/300. An empty body gives the title label the tip
 * color, and any text makes it white.
 */
package com.hc360.yellowpage.ui;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.utils.AppUtils;

class SendMessageTextWatcher implements TextWatcher {
    final SendMessageActivity activity;
    SendMessageTextWatcher(SendMessageActivity activity){
        this.activity = activity ;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // beforeTextChanged runs before the edit, so this reads the old text; afterTextChanged
        // then overwrites the counter with the new length.
        long count2 = AppUtils.getTextWidth(activity.contentEditText.getText().toString());
        activity.countText.setText(count2+"");
        if(count2>300){
            activity.countText.setTextColor(activity.getResources().getColor(R.color.redcolor));
        }else{
            activity.countText.setTextColor(activity.getResources().getColor(R.color.content_textcolor));
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int count = activity.contentEditText.getText().toString().length();
        if(count==0){
            activity.titleLabel.setTextColor(activity.getResources().getColor(R.color.content_tip1));
        }else{
            activity.titleLabel.setTextColor(activity.getResources().getColor(R.color.white));
        }

        if(count>300){
            activity.countText.setTextColor(Color.RED);
            // Example: 305 characters show as -5 in red.
            activity.countText.setText((300 - count) + "");
        }else{
            activity.countText.setTextColor(0xFF999999);
            // Example: 42 characters show as 42/300 in grey.
            activity.countText.setText(count+"/300");
        }
    }


}
