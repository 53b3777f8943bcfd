/*
 * Shows the phone's contacts, taken from the list held on MyApplication and sorted by
 * ContactsSortComparator, with a letter side bar for quick jumps. onCreate finds the views, binds
 * the adapter, registers a ContactSortReceiver for the contact-change and weixin-change
 * broadcasts, and checks a first-run flag; onDestroy unregisters that receiver. On each resume, a
 * non-empty list hides the no-permission panel, and an empty one starts ContactListLoader on a new
 * thread.
 */
package com.hc360.yellowpage.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.ContactsAdapter;
import com.hc360.yellowpage.entity.ContactsEntity;
import com.hc360.yellowpage.utils.ContactsSortComparator;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.CircleView;
import com.hc360.yellowpage.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;

public class FragmentContactActivity extends Activity implements
		View.OnClickListener {

	ArrayList<ContactsEntity> contacts;
	MyApplication app;
	ContactsAdapter contactAdapter;
	ListView contactsListView;
	ContactsSortComparator nameComparator;

	private static final int MODE_NORMAL = 0;
	private static final int MODE_SEARCH = 1;
	private LinearLayout backLayout;
	private TextView titleText;
	private TextView rightTitleText;
	private SideBar sideBar;// 快速索引
	private CircleView dialogView;

	private LinearLayout headerLayout;
	private PopupWindow popupWindow;

	RelativeLayout noPermissionLayout;
	private ImageView permissionIcon;
	private ImageView nowSolveView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_contact);
		// initViews must run before setupAdapter and checkFirstRun, which use contactsListView and
		// contactLayout.
		initViews();
		setupAdapter();
		IntentFilter filter = new IntentFilter(
				ServerConfig.allContactChangedAction);
		filter.addAction(ServerConfig.weixinChangeAction);
		registerReceiver(receiver, filter);
		checkFirstRun();
	}

	/**
	 * Created by a field initializer, so it already exists when onCreate registers it.
	 */
	private BroadcastReceiver receiver = new ContactSortReceiver(this);

	@Override
	public void onResume() {
		super.onResume();
		// Reads the list captured in setupAdapter; an empty list starts a background reload again
		// on every resume.
		if (contacts.size() > 0) {
			noPermissionLayout.setVisibility(View.GONE);
		} else {
			new Thread(new ContactListLoader(this)).start();

		}
	}

	private void initExtra() {

	}

	public void setupAdapter() {
		app = (MyApplication) getApplication();
		// This is the same list object as app.contacts, so the sort below reorders the
		// application's list in place, and the adapter shows that same list.
		contacts = app.contacts;
		nameComparator = new ContactsSortComparator();
		// 先进行排序
		if (contacts != null && contacts.size() > 0) {
			Collections.sort(contacts, nameComparator);
		}
		contactAdapter = new ContactsAdapter(this, contacts);
		contactsListView.setAdapter(contactAdapter);
	}

	@SuppressLint("ShowToast")
	public void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.ll_back_btn);
		titleText = (TextView) findViewById(R.id.ll_title);
		rightTitleText = (TextView) findViewById(R.id.title_right_tv);
		titleText.setText("手机联系人");
		rightTitleText.setText("");

		backLayout.setOnClickListener(new ContactActivityCloseListener(this));
		contactLayout = (LinearLayout) findViewById(R.id.ll_contact_fragment);
		contactsListView = (ListView) findViewById(R.id.contacts_list_view);
		nowSolveView = (ImageView) findViewById(R.id.iv_now_solve);
		nowSolveView.setOnClickListener(this);
		contactsListView.setDividerHeight(0);
		noPermissionLayout = (RelativeLayout) findViewById(R.id.rl_no_permiss_layout);
		contactsListView.setOnItemClickListener(new ContactItemClickListener2(
				this));

		sideBar = (SideBar) this.findViewById(R.id.sidrbar);
		dialogView = (CircleView) findViewById(R.id.dialog);
		// #88000000 is black with alpha 0x88, which gives a semi-transparent overlay behind the
		// index letter.
		dialogView.setBackgroundColor(Color.parseColor("#88000000"));
		sideBar.setTextView(dialogView);
		// 快速索引条的点击事件
		sideBar.setOnTouchingLetterChangedListener(new ContactSideBarListener(
				this));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_now_solve:
			startActivity(new Intent(this, NoPermissionActivity.class));
			break;
		}
	}

	LinearLayout contactLayout;

	@Override
	public void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	/**
	 * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this app's own package.
	 */
	private int checkPermission(Context context, String permission) {
		PackageManager packageManager = context.getPackageManager();
		return packageManager.checkPermission(permission,
				context.getPackageName());
	}

	public void checkFirstRun() {
		SharedPreferences preferences = getSharedPreferences("first",
				Context.MODE_PRIVATE);
		// A missing key counts as a first run, since the default is true.
		boolean isFirst = preferences.getBoolean("contactpage_isfrist", true);
		int score = preferences.getInt("score", 0);
		if (isFirst) {
			// Posted 50 ms later on contactLayout's message queue, so the sync runs on the main
			// thread after onCreate has returned.
			contactLayout.postDelayed(new ContactSyncRunnable(this), 50);
		}
	}

}
