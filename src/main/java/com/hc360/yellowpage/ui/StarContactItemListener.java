/*
 * Opens ContactInfoActivity for the tapped row, passing the contact at that position as a
 * Serializable extra under the key Contact.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class StarContactItemListener implements AdapterView.OnItemClickListener {
	StarContactActivity activity;
	StarContactItemListener(StarContactActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int positon, long arg3) {
		Intent intent = new Intent(activity, ContactInfoActivity.class);
		Bundle bundle = new Bundle();
		// The cast requires the list element to implement Serializable; if it does not, a
		// ClassCastException is thrown here.
		bundle.putSerializable("Contact", (Serializable) activity.contactList.get(positon));
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
