/*
 * Scrolls the contact list to the first row for the letter picked on the side bar.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.view.SideBar;
import com.umeng.analytics.MobclickAgent;

//字母索引滑动
class ContactsLetterListener implements SideBar.OnLetterChangedListener {
    final ContactsActivity activity;

    ContactsLetterListener(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterChanged(String letter) {
        // Only the first character of the letter is used; -1 means no section matches, so the list
        // stays put and no event is logged.
        int position = activity.contactAdapter.getPositionForSection(letter.charAt(0));
        if (position != -1) {
            activity.contactListView.setSelection(position);
            MobclickAgent.onEvent(activity, "letter_search");
        }
    }
}
