/*
 * Scrolls the contacts list to the first entry of the section for the touched side-bar letter and
 * records a "letter_search" analytics event. The adapter returns -1 for a letter with no section,
 * and then nothing happens.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.view.SideBar;
import com.umeng.analytics.MobclickAgent;

class SideBarLetterListener implements SideBar.OnLetterChangedListener {
    final ContactsListActivity activity;

    SideBarLetterListener(ContactsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterChanged(String letter) {
        // Only the first character of the letter string is used, so the string must be non-empty.
        int position = activity.contactAdapter.getPositionForSection(letter.charAt(0));

        if (position != -1) {
            activity.contactListView.setSelection(position);
            MobclickAgent.onEvent(activity, "letter_search");
        }
    }
}
