/*
 * Scrolls the contact list to the first row for the letter picked on the side bar.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.view.SideBar;

class ContactSideBarListener implements SideBar.OnLetterChangedListener {
    final FragmentContactActivity activity;

    ContactSideBarListener(FragmentContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterChanged(String letter) {
        // Only the first character counts, so "B" becomes 'B'; -1 means no section for that
        // letter, and the list is then left where it is.
        int position = this.activity.contactAdapter.getPositionForSection(letter.charAt(0));
        if (position != -1) {
            this.activity.contactsListView.setSelection(position);
        }
    }
}
