/*
 * Shows the application's shared contact list as a sorted ListView with a letter side bar. It also
 * wires header controls that live in the host activity's layout rather than in this fragment's own
 * view. onCreateView inflates the view, sorts the list held by MyApplication in place and hands
 * that same list to the adapter. onResume and onPause register and unregister a broadcast receiver
 * for contact-change actions, and onClick routes taps on the search fields, the add icon and the
 * login controls to other activities.
 */
package com.hc360.yellowpage.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.ContactsAdapter;
import com.hc360.yellowpage.entity.ContactsEntity;
import com.hc360.yellowpage.usercenter.ui.LoginActivity;
import com.hc360.yellowpage.usercenter.auth.LoginManager;
import com.hc360.yellowpage.utils.ContactsSortComparator;
import com.hc360.yellowpage.view.CircleView;
import com.hc360.yellowpage.view.SideBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import com.hc360.yellowpage.utils.ServerConfig;

/**
 * The fragment is its own click listener, so every header view wired in onCreateView dispatches
 * into onClick by view id.
 */
public class FragmentContact extends Fragment implements View.OnClickListener
{

	private CircleView circleView;
	private SideBar sideBar;
	private LinearLayout headerLayout;
	private ImageView addImageView;
	private LinearLayout loginLayout;
	private ImageView loginImageView;

	/**
	 * Inflated on each onCreateView call and returned as the fragment's view; the list, side bar
	 * and circle view are looked up inside it, while the header controls are not.
	 */
	private View rootView = null;

	private PopupWindow popupWindow;

	// 自定义的一个控件用来显示黄页搜索和搜索联系人
	private LinearLayout ypSearchLayout;
	private TextView searchTextView;

	ContactsAdapter adapter;
	ListView listView;

	MyApplication app;

	/**
	 * Same list object as MyApplication.contacts, not a copy, so sorting it here reorders the
	 * application's list too; it may be null or empty.
	 */
	ArrayList<ContactsEntity> contacts;
	ContactsSortComparator comparator;

	// 接收联系人变化的广播变化监听
	private BroadcastReceiver receiver = new FragmentContactReceiver(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.fragment_contact, container, false);

		// Header views are found through getActivity(), so they must already exist in the host
		// activity's layout when onCreateView runs; a missing id would make the setOnClickListener
		// calls below throw a NullPointerException.
		headerLayout = (LinearLayout) getActivity().findViewById(R.id.linearlayout_yellowpage_contact_header);

		addImageView = (ImageView) getActivity().findViewById(R.id.image_yellow_page_contact_add);

		loginImageView = (ImageView) getActivity().findViewById(R.id.image_yellow_page_contact_login);
		loginLayout = (LinearLayout) getActivity().findViewById(R.id.linear_yp_contact_login);

		addImageView.setOnClickListener(this);
		loginImageView.setOnClickListener(this);
		loginLayout.setOnClickListener(this);

		app = (MyApplication) getActivity().getApplication();
		contacts = app.contacts;

		comparator = new ContactsSortComparator();
		// Sorting is guarded because Collections.sort on a null list would throw, and an empty
		// list needs no ordering; the adapter below then receives the list already in
		// ContactsSortComparator order.
		if (null != contacts && contacts.size() > 0)
			Collections.sort(contacts, comparator);

		ypSearchLayout = (LinearLayout) getActivity().findViewById(R.id.linear_yp_contact_search_yp);
		ypSearchLayout.setOnClickListener(this);

		searchTextView = (TextView) getActivity().findViewById(R.id.text_yellow_page_contact_search);
		searchTextView.setOnClickListener(this);

		headerLayout = (LinearLayout) getActivity().findViewById(R.id.linearlayout_yellowpage_contact_header);
		listView = (ListView) rootView.findViewById(R.id.listView);
		adapter = new ContactsAdapter(getActivity(), contacts);
		listView.setAdapter(adapter);
		listView.setDividerHeight(0);
		listView.setOnItemClickListener(new FragmentContactItemClickListener(this));

		sideBar = (SideBar) rootView.findViewById(R.id.sidrbar);
		circleView = (CircleView) rootView.findViewById(R.id.dialog);
		// The colour is ARGB: black with alpha 0x88 of 0xFF, roughly half transparent, so the list
		// stays visible behind the circle.
		circleView.setBackgroundColor(Color.parseColor("#88000000"));
		// The side bar shows the touched letter in this circle view and reports letter changes to
		// LetterChangedListener, which is built with a reference to this fragment.
		sideBar.setTextView(circleView);
		sideBar.setOnTouchingLetterChangedListener(new LetterChangedListener(this));

		return rootView;
	}

	@Override
	public void onPause()
	{
		// 注销广播接受
		getActivity().unregisterReceiver(receiver);
		super.onPause();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// 注册广播接受
		IntentFilter intentFilter = new IntentFilter(ServerConfig.allContactChangedAction);
		intentFilter.addAction(ServerConfig.weixinChangeAction);
		getActivity().registerReceiver(receiver, intentFilter);
	}

	@Override
	public void onClick(View v)
	{
		Intent intent;
		SharedPreferences shared;
		SharedPreferences.Editor editor;
		// Dispatch is by view id, so a view given this listener in onCreateView needs a matching
		// case here or it falls to default and does nothing.
		switch (v.getId())
		{
		case R.id.linear_yp_contact_search_yp:

			intent = new Intent(getActivity(), YPSearchResultListActivity.class);

			getActivity().startActivity(intent);
			break;
		case R.id.text_yellow_page_contact_search:

			intent = new Intent(getActivity(), SearchContactActivity.class);
			getActivity().startActivity(intent);
			break;
		case R.id.image_yellow_page_contact_add:
			MobclickAgent.onEvent(getActivity(), "add_contact");

			// Opens the system insert-contact screen through an ACTION_INSERT intent on the
			// contacts provider, after the add_contact analytics event above is logged.
			Intent it = new Intent(Intent.ACTION_INSERT, Uri.withAppendedPath(Uri.parse("content://com.android.contacts"),
					"contacts"));
			it.setType("vnd.android.cursor.dir/person");
			it.setType("vnd.android.cursor.dir/contact");
			it.setType("vnd.android.cursor.dir/raw_contact");

			it.putExtra("phone_type", "Mobile");
			it.putExtra("phone", "");

			getActivity().startActivity(it);
			break;

		case R.id.image_yellow_page_contact_login:
			shared = getActivity().getSharedPreferences("User", Context.MODE_PRIVATE);
			// isFirstLoad defaults to true, so on the first tap the stored phone number, password
			// and uid are reset to null and the flag is set to false; commit writes synchronously,
			// so the reads below see the new values.
			if (shared.getBoolean("isFirstLoad", true))
			{
				editor = shared.edit();
				editor.putBoolean("isFirstLoad", false);
				editor.putString("phoneNumber", null);
				editor.putString("password", null);
				editor.putString("uid", null);
				editor.commit();
			}
			// With a stored phone number, login is attempted with the saved credentials; otherwise
			// it is called with all nulls. The result is read from LoginManager.user right after,
			// so this depends on login setting that field before it returns.
			if (null != shared.getString("phoneNumber", null))
				LoginManager.login(shared.getString("phoneNumber", null), shared.getString("password", null),
						shared.getString("clientId", null), shared.getString("clientPWD", null),
						shared.getString("uid", null));
			else
				LoginManager.login(null, null, null, null, null);

			// Both branches open LoginActivity; only the is_login extra differs, 0 when no user is
			// set and 1 when one is.
			if (LoginManager.user == null)
			{
				intent = new Intent(getActivity(), LoginActivity.class);
				intent.putExtra("is_login", 0);
				startActivity(intent);
			}
			else
			{
				intent = new Intent(getActivity(), LoginActivity.class);
				intent.putExtra("is_login", 1);
				startActivity(intent);
			}
			break;

		// Same steps as the login icon case, so a change to the login flow must be made here,
		// there and in the import case below.
		case R.id.linear_yp_contact_login:
			shared = getActivity().getSharedPreferences("User", Context.MODE_PRIVATE);
			if (shared.getBoolean("isFirstLoad", true))
			{
				editor = shared.edit();
				editor.putBoolean("isFirstLoad", false);
				editor.putString("phoneNumber", null);
				editor.putString("password", null);
				editor.putString("uid", null);
				editor.commit();
			}

			if (null != shared.getString("phoneNumber", null))
				LoginManager.login(shared.getString("phoneNumber", null), shared.getString("password", null),
						shared.getString("clientId", null), shared.getString("clientPWD", null),
						shared.getString("uid", null));
			else
				LoginManager.login(null, null, null, null, null);

			if (LoginManager.user == null)
			{
				intent = new Intent(getActivity(), LoginActivity.class);
				intent.putExtra("is_login", 0);
				startActivity(intent);
			}
			else
			{
				intent = new Intent(getActivity(), LoginActivity.class);
				intent.putExtra("is_login", 1);
				startActivity(intent);
			}
			break;

		// Dismisses the popup first, then runs the same first-load reset and login check as the
		// two login cases.
		case R.id.popup_import_contact:
			popupWindow.dismiss();

			shared = getActivity().getSharedPreferences("User", Context.MODE_PRIVATE);
			if (shared.getBoolean("isFirstLoad", true))
			{
				editor = shared.edit();
				editor.putBoolean("isFirstLoad", false);
				editor.putString("phoneNumber", null);
				editor.putString("password", null);
				editor.putString("uid", null);
				editor.commit();
			}
			if (null != shared.getString("phoneNumber", null))
				LoginManager.login(shared.getString("phoneNumber", null), shared.getString("password", null),
						shared.getString("clientId", null), shared.getString("clientPWD", null),
						shared.getString("uid", null));
			else
				LoginManager.login(null, null, null, null, null);

			if (LoginManager.user == null)
			{
				intent = new Intent(getActivity(), LoginActivity.class);
				intent.putExtra("is_login", 0);
				startActivity(intent);
			}
			else
			{
				intent = new Intent(getActivity(), LoginActivity.class);
				intent.putExtra("is_login", 1);
				startActivity(intent);
			}
			break;
		default:
			break;
		}

	}
}
