/*
 * Toggles a contact's check state when its list row is tapped and keeps the activity's selected
 * list in step with that state. It then colours the OK view red while at least one contact is
 * selected and grey when none is.
 */
package com.hc360.yellowpage.ui;

import android.view.View;
import android.widget.AdapterView;

import com.hc360.yellowpage.R;

//联系人选择：复选按钮
class ContactCheckClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ContactsActivity activity;

    ContactCheckClickListener(ContactsActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The flag is flipped on the shared entity itself, so the adapter sees the new state once
        // setContacts hands it the list.
        activity.contacts.get(position).setIscheck(!activity.contacts.get(position).ischeck);
        activity.contactAdapter.setContacts(activity.contacts);
        if (activity.contacts.get(position).ischeck) {
            // Adding and removing follow the new flag, so tapping a row twice leaves the selection
            // as it was; remove finds the same entity object that was added.
            activity.selectedContacts.add(activity.contacts.get(position));
        } else {
            activity.selectedContacts.remove(activity.contacts.get(position));
        }
        //选择项改变，顶部导航更改
        if (activity.selectedContacts.size() > 0) {
            activity.okView.setBackgroundResource(R.drawable.all_edittext_bgred);
        } else {
            activity.okView.setBackgroundResource(R.drawable.all_edittext_bggray);
        }

    }

}
