/*
 * Closes the contact popup when its outer layout is tapped; the fragment's morePopup field still
 * refers to it afterwards.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

class PopupDismissListener implements View.OnClickListener {
    final CustomerDetailFragment.ContactPopup popup;
    final CustomerDetailFragment detail;

    PopupDismissListener(CustomerDetailFragment.ContactPopup popup, CustomerDetailFragment detail) {
        this.popup = popup;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();

    }
}
