/*
 * Mirrors a delete checkbox onto the row's contact, setting checktype to 1 when checked and 0 when
 * unchecked.
 */
package com.hc360.yellowpage.view;

import android.widget.CompoundButton;

class DeleteCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CallLogdeleteView view;

    DeleteCheckListener(CallLogdeleteView view) {
        this.view = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.view.contact.checktype = 1;
        } else {
            this.view.contact.checktype = 0;
        }
    }
}
