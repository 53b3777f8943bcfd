/*
 * Handles a tap on one of the contact's number rows and picks an action from the entry's flag.
 * Flag 0 opens a two-item dialog whose clicks go to the activity, flag 1 sends mail through a
 * chooser, and flag 3 opens call log details. Any other flag logs an analytics event and views the
 * contact's data row.
 */
package com.hc360.yellowpage.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.hc360.yellowpage.entity.NumberEntity;
import com.umeng.analytics.MobclickAgent;

//电话号码点击，可点击
class ContactNumberClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ContactInfoActivity activity;

    ContactNumberClickListener(ContactInfoActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NumberEntity m = activity.contact.getNumbers().get(position);
        // The entry is stored before any branch, so the activity, which receives the dialog's item
        // clicks, can read the chosen entry there.
        activity.currentNumber = m;
        if (m.getFlag() == 0) {
            new AlertDialog.Builder(activity).setNegativeButton("", null).setItems(new String[]{"", ""}, activity).show();
        } else if (m.getFlag() == 1) {
            // With flag 1 the number field is used as the mail recipient, and the chooser lets the
            // user pick the sending app.
            String[] addresses = new String[]{m.getNumber()};
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("plain/text");
            intent.putExtra(android.content.Intent.EXTRA_EMAIL, addresses);
            activity.startActivity(Intent.createChooser(intent, "mail 114"));

        } else if (m.getFlag() == 3) {

            Intent intent = new Intent(activity, CallLogDetailsActivity.class);
            String[] numbers = new String[activity.contact.getNumbers().size()];
            for (int i = 0; i < activity.contact.getNumbers().size(); i++) {
                numbers[i] = activity.contact.getNumbers().get(i).getNumber();

            }

            // Only the contact's phone number goes to CallLogDetailsActivity, as the phoneNumber
            // extra.
            intent.putExtra("phoneNumber", activity.contact.getPhoneNum());
            activity.startActivity(intent);
        } else {
            MobclickAgent.onEvent(activity, "start_weixin_chat");
            Intent wachatIntent = new Intent(Intent.ACTION_VIEW);
            // Every flag not handled above, such as 2, ends here, viewing the contact's data row
            // by its data id with a chat-profile MIME type.
            wachatIntent.setDataAndType(Uri.parse("content://com.android.contacts/data/" + activity.contact.getDataId()),
                    "vnd.android.cursor.item/vnd.com.tencent.mm.chatting.profile");
            activity.startActivity(wachatIntent);
        }


    }


}
