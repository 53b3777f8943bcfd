/*
 * Opens the customer detail screen for a tapped row. It passes the row's corpid as id, its display
 * name as title, its cmid, and isdelet false, then starts the screen with request code 200 so
 * CustomerFollowUpFragment.onActivityResult reloads the list on return.
 */
package com.hc360.yellowpage.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hc360.yellowpage.ui.CustomerManDetail;

class CustomerFollowUpItemClickListener implements AdapterView.OnItemClickListener {
    final CustomerFollowUpFragment fragment;
    CustomerFollowUpItemClickListener(CustomerFollowUpFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows are read from the adapter's item list; taps are ignored when that list is missing
        // or empty.
        if (fragment.adapter != null && fragment.adapter.getItems() != null && fragment.adapter.getItems().size() > 0) {
            Intent intent = new Intent(fragment.getActivity(), CustomerManDetail.class);
            intent.putExtra("id", fragment.adapter.getItems().get(position).getCropid());
            intent.putExtra("title", fragment.adapter.getItems().get(position).getCropName());
            intent.putExtra("isdelet", false);
            intent.putExtra("cmid", fragment.adapter.getItems().get(position).getCmid());
            fragment.startActivityForResult(intent, 200);
        }
    }
}
