/*
 * Shows the application's shared list of selected contacts, with a back button, and listens for
 * the all-contacts-changed broadcast while the screen is in use. The list is the same object held
 * by MyApplication, so the adapter displays whatever that shared list holds. The receiver is
 * created once per activity instance and unregistered in onDestroy.
 */
package com.hc360.yellowpage.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.ContactsAdapter4;
import com.hc360.yellowpage.entity.ContactsEntity;
import com.hc360.yellowpage.utils.ServerConfig;

import java.util.ArrayList;

public class StarContactActivity extends Activity implements View.OnClickListener {

	private TextView titleText;
	private ImageButton backButton;
	private LinearLayout backLayout;

	ListView listView;
	ArrayList<ContactsEntity> contactList;
	ContactsAdapter4 adapter;
  /**
   * Built when the activity is constructed, with a reference to it, so the same receiver instance
   * is the one registered and later unregistered.
   */
  private BroadcastReceiver contactReceiver=new StarContactReceiver(this);

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_star_contact);
		titleText = (TextView) findViewById(R.id.yellow_page_funcbar_title);
		titleText.setText("常用联系人");
		backButton = (ImageButton) findViewById(R.id.yellow_page_back_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		backLayout = (LinearLayout) findViewById(R.id.ll_common_back);
		backLayout.setOnClickListener(this);

		MyApplication appLication = (MyApplication) getApplication();
		// Assigns the reference, not a copy, so the adapter and the application share one list.
		contactList = appLication.selectedContacts;
    listView=(ListView)findViewById(R.id.star_contact_lv);
		adapter = new ContactsAdapter4(this, contactList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new StarContactItemListener(this));
	}
	 public void onResume() {
		    super.onResume();
		        IntentFilter it = new IntentFilter(
		                ServerConfig.allContactChangedAction);
		        // Listens for ServerConfig.allContactChangedAction with the StarContactReceiver
		        // made at construction.
		        this.registerReceiver(contactReceiver, it);
		}
	 @Override
	 protected void onDestroy() {
		 // Unregisters the receiver before the activity is torn down.
		 unregisterReceiver(contactReceiver);
		 super.onDestroy();
	 }
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.star_contact, menu);
		return true;
	}

	public void onClick(View v) {
		// Both the back button and the back layout use this listener, so any click here closes the
		// screen.
		finish();
	}

}
