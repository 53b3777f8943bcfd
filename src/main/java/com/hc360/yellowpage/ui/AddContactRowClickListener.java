/*
 * Each click adds one blank contact-entry row to ChangeContactsActivity. It inflates the row
 * layout, sizes it with the activity's shared layoutParams, stores the row's two EditText fields
 * on the activity and appends the row to addViewLayout. It also sets isEditing, which
 * SaveContactsClickListener checks before it reads those fields.
 */
package com.hc360.yellowpage.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.hc360.yellowpage.R;

class AddContactRowClickListener implements View.OnClickListener {
    private final ChangeContactsActivity activity;

    AddContactRowClickListener(ChangeContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.isEditing = true;
        activity.contentLayout = (RelativeLayout) activity.inflater.inflate(
                R.layout.addcontats_item, null);
        activity.contentLayout.setLayoutParams(activity.layoutParams);
        // Each click replaces these two references, so only the newest row's fields can be reached
        // from the activity.
        activity.phoneEdit = (EditText) activity.contentLayout
                .findViewById(R.id.et_name);
        activity.nameEdit = (EditText) activity.contentLayout
                .findViewById(R.id.et_phone);
        activity.addViewLayout.addView(activity.contentLayout);
    }
}
