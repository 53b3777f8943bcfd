package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/** Opens the detail screen for the tapped suggested contact. */
class SuggestItemClickListener implements AdapterView.OnItemClickListener {
    final CorpInfoActivity activity;

    SuggestItemClickListener(CorpInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, ContactInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("Contact", activity.suggestContacts.get(position));
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
