/*
 * Opens the tapped contact's details, passing the contact as a Serializable extra, logs an
 * analytics event and closes the search screen.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

class SearchContactItemClickListener implements AdapterView.OnItemClickListener {
    final SearchContactActivity activity;

    SearchContactItemClickListener(SearchContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String sortLetters = activity.shownContacts.get(position).getSortLetters();
        // Rows whose sort letters are "@" do nothing. The cast below requires each other contact
        // to implement Serializable.
        if(!sortLetters.equals("@")) {
            MobclickAgent.onEvent(activity,"search_contact");
            Intent intent = new Intent(activity, ContactInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("Contact", (Serializable)activity.shownContacts.get(position));
            intent.putExtras(bundle);
            activity.startActivity(intent);
            // Finishing removes the search screen, so back from the details skips past it.
            activity.finish();
        }
    }
}
