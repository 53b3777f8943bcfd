/*
 * Dialer fragment: a numeric pad writes into a phone input owned by the host activity, and a text
 * watcher on that input swaps between an empty-state panel and a call bar while resolving the
 * number's company name. The name comes from CommonUtils, from a background database lookup, or
 * from a handler that picks the pending number's entry out of maps delivered in messages. The
 * call-log and contact lists are fed from static lists on MyApplication; broadcasts rebuild both
 * adapters, and a popup menu swaps in filtered call-log lists kept in shownCallLogs. Clicks,
 * including the popup's items, are routed through one onClick switch on view id. Most widgets are
 * looked up in the activity's layout rather than this fragment's view, so the activity must
 * already hold them when onCreateView runs.
 */
package com.hc360.yellowpage.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.CallLogAdapter;
import com.hc360.yellowpage.adapter.ContactsAdapter2;
import com.hc360.yellowpage.database.YellowPageDao;
import com.hc360.yellowpage.entity.CallLogEntity;
import com.hc360.yellowpage.entity.CorpInfo;
import com.hc360.yellowpage.utils.CallLogFilter;
import com.hc360.yellowpage.utils.CommonUtils;
import com.hc360.yellowpage.utils.ContactUtils;
import com.hc360.yellowpage.utils.GuidePopup;
import com.hc360.yellowpage.view.Numpad;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.hc360.yellowpage.utils.ServerConfig;

public class FragmentCall extends Fragment implements View.OnClickListener,
		View.OnLongClickListener {

	private static int defaultSize = 5;

	private String callModeKey = "callMode";

	private int modeAll = 2;
	private int modeMissed = 1;
	private int modeNone = -1;

	private LinearLayout backspaceLayout;
	EditText phoneInput;
	Numpad numpad;
	LinearLayout callLayout;

	LinearLayout emptyStateLayout;

	ListView callLogListView;
	ListView contactListView;

	private TextView callButton;

	private ImageView numpadToggle;

	ImageView moreButton;

	private PopupWindow menuPopup;

	private LinearLayout menuButton;
	private LinearLayout menuAnchor;

	private LinearLayout menuPopupLayout;

	CallLogAdapter callLogAdapter;
	ContactsAdapter2 contactAdapter;

	ImageView contactButton;

	MyApplication app;

	TextView corpNameText;
	private LinearLayout addContactLayout;

	LinearLayout findLayout;

	ImageView dialpadToggleIcon;
	TextView dialpadToggleText;

	LinearLayout searchLayout;

	/**
	 * Points at MyApplication.callLogs, the same list object, after onCreateView and each reload;
	 * every menu filter is computed from this full list, so filters replace rather than narrow
	 * each other.
	 */
	List<CallLogEntity> callLogs = new ArrayList<CallLogEntity>();

	// list chosen from the menu; null while all records are shown
	List<CallLogEntity> shownCallLogs = null;

	/**
	 * Attached to the activity's phone input; onCreateView and onResume both remove it before
	 * adding it, so the input never holds two copies of this watcher.
	 */
	public TextWatcher phoneTextWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {
		}

		@Override
		public void onTextChanged(CharSequence text, int arg1, int arg2,
				int arg3) {
			if (TextUtils.isEmpty(text)) {
				// An empty number shows the empty-state
				// layout instead of the call bar.
				callLayout.setVisibility(View.GONE);
				emptyStateLayout.setVisibility(View.VISIBLE);
			} else {
				emptyStateLayout.setVisibility(View.GONE);
				callLayout.setVisibility(View.VISIBLE);

				// Every change that leaves a non-empty number re-resolves the company name, so
				// each typed digit can start a new lookup.
				updateCorpName();
			}

		}

		@Override
		public void afterTextChanged(Editable arg0) {
		}
	};

	/**
	 * Request code passed when starting a call; onActivityResult clears the input only for this
	 * code.
	 */
	private int callRequestCode = 3;

	boolean dataLoaded = false;
	// modes 11 and 12 resolve the company name through showCorpName
	int searchMode;
	String pendingNumber;
	/**
	 * Looks the number up in the local yellow-page database off the main thread and writes the
	 * company name into corpNameText when found; a miss leaves the label's previous text
	 * untouched.
	 */
	final void lookupCorpInfo(final Context context, final String number) {
		new AsyncTask<Void, Void, CorpInfo>() {
			@Override
			protected CorpInfo doInBackground(Void... params) {
				CorpInfo info = null;

				YellowPageDao daoInstance = new YellowPageDao(context);
				CorpInfo entity = daoInstance.findCorpByPhone(number);

				if (entity != null) {
					return entity;
				}
				// On a miss the number is remembered so handler can select this number's entry
				// from a result map delivered later.
				pendingNumber = number;

				return info;
			}

			@Override
			protected void onPostExecute(CorpInfo result) {
				// onPostExecute runs on the main thread, so the label can be set here rather than
				// in doInBackground.
				if (result != null) {
					corpNameText.setText(result.getCorpName());
				}
			}

		}.execute();
	}

	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			CorpInfo info = null;
			// results arrive keyed by phone number
			if (msg.obj != null) {
				// msg.obj must be a Map from phone number to CorpInfo; a message with a null obj,
				// or whose map lacks pendingNumber, changes nothing.
				Map<String, CorpInfo> map = (Map<String, CorpInfo>) msg.obj;
				info = map.get(pendingNumber);
				if (info != null) {
					corpNameText.setText(info.getCorpName());
				}
			}
		}
	};

	private String tag = "FragmentCall";
	private View rootView = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		if (savedInstanceState != null) {
			// Removes the support library's saved fragment-state entry from the bundle this
			// fragment received.
			savedInstanceState.remove("android:support:fragments");
		}

		rootView = inflater.inflate(R.layout.new_fragment_call, container,
				false);

		// Most widgets here are found in the activity's view tree, not rootView, so the host
		// layout must contain these ids; only numpad and the two lists belong to this fragment's
		// own layout.
		backspaceLayout = (LinearLayout) getActivity().findViewById(
				R.id.bt_backspace);
		phoneInput = (EditText) getActivity().findViewById(R.id.phone_input);
		numpad = (Numpad) rootView.findViewById(R.id.numpad);
		callLayout = (LinearLayout) getActivity().findViewById(
				R.id.call_number_layout);

		emptyStateLayout = (LinearLayout) getActivity().findViewById(
				R.id.empty_state_layout);

		callLogListView = (ListView) rootView.findViewById(R.id.callLogs);
		contactListView = (ListView) rootView.findViewById(R.id.contactlist);

		callButton = (TextView) getActivity().findViewById(R.id.dial_now);
		numpadToggle = (ImageView) getActivity().findViewById(
				R.id.dial_now_layout);

		moreButton = (ImageView) getActivity().findViewById(R.id.menu_icon);
		menuButton = (LinearLayout) getActivity().findViewById(R.id.menu_button);
		menuAnchor = (LinearLayout) getActivity().findViewById(
				R.id.menu_anchor_linerlayout);

		contactButton = (ImageView) getActivity().findViewById(
				R.id.add_contact_icon);

		corpNameText = (TextView) getActivity().findViewById(R.id.corp_name);
		findLayout = (LinearLayout) getActivity().findViewById(R.id.find);

		dialpadToggleIcon = (ImageView) getActivity().findViewById(
				R.id.dialpad_toggle_icon);
		dialpadToggleText = (TextView) getActivity().findViewById(
				R.id.dialpad_toggle_title);

		searchLayout = (LinearLayout) getActivity().findViewById(
				R.id.emptySearch);
		addContactLayout = (LinearLayout) getActivity().findViewById(
				R.id.emptyAddContact);

		// Takes the application-wide list by reference; later broadcasts rebuild the adapters from
		// MyApplication again.
		callLogs = MyApplication.callLogs;

		// With no call logs at this point neither adapter nor the row click listener is created;
		// the adapters appear only when a broadcast triggers the reload methods, and the row click
		// listener is not added anywhere else.
		if (callLogs.size() > 0) {
			List<CallLogEntity> localCallList = callLogs;

			contactAdapter = new ContactsAdapter2(getActivity());
			contactAdapter.setContacts(MyApplication.contacts);
			contactListView.setAdapter(contactAdapter);

			callLogAdapter = new CallLogAdapter(getActivity());
			callLogAdapter.setCallLogs(localCallList);

			callLogListView.setAdapter(callLogAdapter);
			callLogListView.setOnScrollListener(new AbsListView.OnScrollListener() {

				@Override
				public void onScrollStateChanged(AbsListView view,
						int scrollState) {
					int itemLast = callLogListView.getLastVisiblePosition();

					int count = callLogListView.getCount();
					if (itemLast == count - 1 && callLogAdapter != null) {
						callLogAdapter.setCallLogs(MyApplication.callLogs);
						callLogAdapter.notifyDataSetChanged();
					}

				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem,
						int visibleItemCount, int totalItemCount) {

				}
			});

			callLogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View arg1,
						int position, long id) {
					// Tapping a call-log row copies its number into the input, which fires
					// phoneTextWatcher and so shows the call bar and looks up the company.
					CallLogEntity logEntity = (CallLogEntity) parent
							.getItemAtPosition(position);

					String phoneNumber = logEntity.getPhoneNumber();
					phoneInput.setText(phoneNumber);

				}
			});
		}

		// The numpad writes into the same input that the text watcher and the backspace button act
		// on.
		numpad.setEditText(phoneInput);

		// The watcher is attached only further down, so the empty-state layout has to be chosen by
		// hand for the initial text.
		if (TextUtils.isEmpty(phoneInput.getText())) {
			callLayout.setVisibility(View.GONE);
			emptyStateLayout.setVisibility(View.VISIBLE);
		}

		// Any of these four actions rebuilds both lists from MyApplication and drops the active
		// menu filter; registration through the activity is undone in onDestroy.
		IntentFilter filter = new IntentFilter();
		filter.addAction(ServerConfig.callLogChangedAction);
		filter.addAction(ServerConfig.haveInfoAction);
		filter.addAction(ServerConfig.allContactChangedAction);
		filter.addAction(ServerConfig.weixinChangeAction);

		getActivity().registerReceiver(callLogReceiver, filter);

		// The label starts hidden; lookups in this class set only its text, not its visibility.
		corpNameText.setVisibility(View.INVISIBLE);

		IntentFilter keyboardfilter = new IntentFilter();
		// Each broadcast with this action flips the numpad's visibility together with the toggle's
		// icon and label.
		keyboardfilter.addAction("com.hc360.yellowpage.showOrHidekey");
		getActivity().registerReceiver(keyboardToggleReceiver, keyboardfilter);

		contactButton.setImageResource(R.drawable.add_contact_icon_selector);
	    
	    // First-run guide: the flag defaults to true, the guide is anchored to the menu, and the
	    // flag is then written false on every onCreateView, so the guide appears only while the
	    // preferences hold no value.
	    SharedPreferences sharedPreferences=getActivity().getSharedPreferences("first", Context.MODE_PRIVATE);
	    
	    boolean isFrist =sharedPreferences.getBoolean("isfrist", true);
	    if (isFrist) {
	    	new GuidePopup(getActivity(), menuAnchor);
		}
	    SharedPreferences.Editor editor=sharedPreferences.edit();
	    editor.putBoolean("isfrist", false);
	    // commit writes synchronously on the calling thread, here the main thread.
	    editor.commit();
		
		
		backspaceLayout.setOnClickListener(this);
		// Removing before adding keeps a single instance of the watcher, since the input belongs
		// to the activity and can outlive this fragment's view.
		phoneInput.removeTextChangedListener(phoneTextWatcher);
		phoneInput.addTextChangedListener(phoneTextWatcher);
		// A long press clears the whole number, while a normal click deletes one character through
		// the numpad.
		backspaceLayout.setOnLongClickListener(this);

		callButton.setOnClickListener(this);
		numpadToggle.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		menuButton.setOnClickListener(this);
		contactButton.setOnClickListener(this);

		findLayout.setOnClickListener(this);
		searchLayout.setOnClickListener(this);
		addContactLayout.setOnClickListener(this);

		// Any scroll-state change while the last row is visible re-feeds the adapter with the
		// filtered list if one is chosen, otherwise the full shared list; with 40 rows, a last
		// visible position of 39 triggers it, 38 does not.
		callLogListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				int itemLast = callLogListView.getLastVisiblePosition();

				int count = callLogListView.getCount();
				if (itemLast == count - 1 && callLogAdapter != null) {
					callLogAdapter.setCallLogs(shownCallLogs != null ? shownCallLogs : MyApplication.callLogs);
					callLogAdapter.notifyDataSetChanged();
				}

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});

		return rootView;
	}

	private BroadcastReceiver callLogReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Both lists are rebuilt with fresh adapters whichever action was received.
			reloadCallLogs();
			reloadContacts();
		}
	};

	@Override
	public void onDestroy() {
		// Both receivers were registered with the activity in onCreateView, so they are
		// unregistered through it before the fragment goes away.
		getActivity().unregisterReceiver(callLogReceiver);
		getActivity().unregisterReceiver(keyboardToggleReceiver);
		super.onDestroy();
	}

	private BroadcastReceiver keyboardToggleReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("com.hc360.yellowpage.showOrHidekey")) {
				toggleNumpad();
			}
		}
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// After a returned activity both adapters are re-fed from MyApplication and the menu
		// filter is cleared, so the unfiltered log is shown.
		contactAdapter.setContacts(MyApplication.contacts);
		contactAdapter.notifyDataSetChanged();
		shownCallLogs = null;
		callLogAdapter.setCallLogs(MyApplication.callLogs);
		callLogAdapter.notifyDataSetChanged();

		if (requestCode == callRequestCode) {
			// The length check avoids a text change, and so a watcher callback, when the input is
			// already empty.
			if (phoneInput.getText().toString().length() > 0) {
				phoneInput.setText("");
			}

		}
		Log.d("calltrace", requestCode + ":::::" + resultCode);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onLongClick(View v) {

		switch (v.getId()) {
		case R.id.bt_backspace:
			phoneInput.setText("");
			break;
		default:
			break;
		}

		// Returning false leaves the long press unconsumed, so the button's click handler can
		// still run when the finger lifts and call backspace on the already cleared input.
		return false;
	}

	/**
	 * Resolves the company name synchronously from the local database and, when nothing is found,
	 * hands the number to CommonUtils.queryCorpInfo with listeners built on this fragment; with no
	 * activity attached the database step is skipped and the query is always made.
	 */
	private void showCorpName(String number) {
		CorpInfo info = null;
		if (getActivity() != null) {
			info = new YellowPageDao(getActivity()).findCorpByPhone(number);
		}
		if (info != null) {
			corpNameText.setText(info.getCorpName());
		} else {
			getActivity();
			CommonUtils.queryCorpInfo(number, new CorpLookupListener(this),
					new CorpLookupErrorListener(this));
		}
	}

	/**
	 * Tries sources in order: a name from CommonUtils.getCorpName for the raw input, then, for any
	 * other searchMode than 11 or 12, the background database lookup, else the mode-specific path;
	 * searchMode starts at 0, so a fresh fragment takes the database branch when no name is found.
	 */
	public final void updateCorpName() {

		if (!TextUtils.isEmpty(CommonUtils.getCorpName(phoneInput.getText()
				.toString(), getActivity()))) {

			corpNameText.setText(CommonUtils.getCorpName(phoneInput.getText()
					.toString(), getActivity()));

		} else if (TextUtils.isEmpty(CommonUtils.getCorpName(phoneInput.getText()
				.toString(), getActivity()))
				&& searchMode != 11 && searchMode != 12) {
			// The lookup uses the trimmed text, while getCorpName above is given the untrimmed
			// text.
			lookupCorpInfo(getActivity(), phoneInput.getText().toString()
					.trim());
		} else if (searchMode == 11) {
			showCorpName(phoneInput.getText().toString().trim());
		} else if (searchMode == 12) {
			showCorpName(phoneInput.getText().toString().trim());
		}
	}

	@Override
	public void onClick(View v) {
		// Dispatches every registered click, including those of the popup menu items, by view id.
		switch (v.getId()) {
		case R.id.menu_icon:
			showMenuPopup();
			break;

		case R.id.menu_button:
			showMenuPopup();
			break;

		case R.id.dial_now:
			// The intent carries the raw input as a tel: URI and needs the CALL_PHONE permission;
			// the result is requested through the activity with callRequestCode.
			Intent intent = new Intent("android.intent.action.CALL", Uri
					.parse("tel:" + phoneInput.getText().toString()));
			getActivity().startActivityForResult(intent,
					callRequestCode);
			// Clearing the input right away fires the watcher, which hides the call bar and shows
			// the empty-state layout.
			phoneInput.setText("");

			break;

		case R.id.bt_backspace:
			numpad.backspace();

			break;

		case R.id.dial_now_layout:
			// Unlike toggleNumpad, this path leaves the toggle's icon and label unchanged, and
			// hiding the pad forces the call bar visible even if the input is empty.
			if (numpad.getVisibility() == View.GONE) {
				numpad.setVisibility(View.VISIBLE);
			} else {
				numpad.setVisibility(View.GONE);
				callLayout.setVisibility(View.VISIBLE);
			}

			break;

		case R.id.add_contact_icon:
			// An empty input opens the general add-contact flow; otherwise an analytics event is
			// logged and the typed number is passed to ContactUtils.addToContacts.
			if (TextUtils.isEmpty(phoneInput.getText())) {
				CommonUtils.showAddContact(getActivity());
			} else {
				MobclickAgent.onEvent(getActivity(), "add_contact");

				ContactUtils.addToContacts(phoneInput
						.getText().toString());

			}

			break;

		case R.id.find:
			new FindPopup(this, getActivity(), findLayout);
			break;

		case R.id.menu_all:
			// Menu item ids exist only inside the popup, so menuPopup is already set whenever
			// these cases run; clearing shownCallLogs makes scrolling reload the full list.
			if (callLogAdapter != null) {
				shownCallLogs = null;
				callLogAdapter.setCallLogs(callLogs);
				callLogAdapter.notifyDataSetChanged();
			}
			menuPopup.dismiss();
			Toast.makeText(getActivity(), "全部记录", Toast.LENGTH_LONG).show();
			break;

		case R.id.menu_missed:
			if (callLogAdapter != null) {
				// Storing the result in shownCallLogs makes the scroll listener keep this filter
				// instead of reverting to all records.
				shownCallLogs = CallLogFilter.filterMissed(callLogs);
				callLogAdapter.setCallLogs(shownCallLogs);
				callLogAdapter.notifyDataSetChanged();
			}
			menuPopup.dismiss();
			Toast.makeText(getActivity(), "未接记录", Toast.LENGTH_LONG).show();
			break;

		case R.id.menu_dialed:
			if (callLogAdapter != null) {
				shownCallLogs = CallLogFilter.filterOutgoing(callLogs);
				callLogAdapter.setCallLogs(shownCallLogs);
				callLogAdapter.notifyDataSetChanged();
			}
			Toast.makeText(getActivity(), "拨出记录", Toast.LENGTH_LONG).show();
			menuPopup.dismiss();
			break;

		case R.id.menu_incoming:
			if (callLogAdapter != null) {
				shownCallLogs = CallLogFilter.filterIncoming(callLogs);
				callLogAdapter.setCallLogs(shownCallLogs);

				callLogAdapter.notifyDataSetChanged();
			}
			Toast.makeText(getActivity(), "呼入记录", Toast.LENGTH_LONG).show();
			menuPopup.dismiss();
			break;

		case R.id.menu_spam:
			if (callLogAdapter != null) {
				shownCallLogs = CallLogFilter.filterStrangers(callLogs);
				callLogAdapter.setCallLogs(shownCallLogs);

				callLogAdapter.notifyDataSetChanged();
			}
			Toast.makeText(getActivity(), "陌生来电", Toast.LENGTH_LONG).show();
			menuPopup.dismiss();
			break;

		case R.id.menu_freeCall:
			// This item only shows its label and closes the menu; the call logs stay as they are.
			Toast.makeText(getActivity(), "免费电话", Toast.LENGTH_LONG).show();
			menuPopup.dismiss();
			break;

		case R.id.menu_refuse:
			if (callLogAdapter != null) {
				shownCallLogs = CallLogFilter.filterRejected(callLogs);
				callLogAdapter.setCallLogs(shownCallLogs);
				callLogAdapter.notifyDataSetChanged();
			}
			Toast.makeText(getActivity(), "拒接", Toast.LENGTH_LONG).show();
			menuPopup.dismiss();
			break;

		case R.id.menu_delete:
			startActivity(
					new Intent(getActivity(), CallLogDeleteActivity.class));
			menuPopup.dismiss();
			break;

		case R.id.emptySearch:
			// 直接搜索
			startActivity(new Intent(getActivity(),
					YPSearchResultListActivity.class));
			break;

		case R.id.emptyAddContact:
			// Same behaviour as the add-contact icon, reached from the empty-state layout.
			if (TextUtils.isEmpty(phoneInput.getText())) {
				CommonUtils.showAddContact(getActivity());
			} else {
				MobclickAgent.onEvent(getActivity(), "add_contact");

				ContactUtils.addToContacts(phoneInput
						.getText().toString());
			}
			break;

		default:
			break;
		}

	}

	private void showMenuPopup() {
		// A fresh layout and PopupWindow are built on every open, so menuPopup refers to the
		// latest one.
		menuPopupLayout = (LinearLayout) LayoutInflater.from(getActivity())
				.inflate(R.layout.call_log_menu, null);
		// Width is a third of the anchor plus 50 px; a 720 px anchor gives 240 + 50 = 290 px.
		menuPopup = new PopupWindow(menuPopupLayout,
				(menuAnchor.getWidth() / 3)+50, LayoutParams.WRAP_CONTENT);
		menuPopup.setOutsideTouchable(true);
		// A background drawable together with outside-touchable and focusable lets touches outside
		// the popup and the back key dismiss it.
		menuPopup.setBackgroundDrawable(new BitmapDrawable());
		menuPopup.setFocusable(true);

		// Shown 2 px right of and 5 px above the anchor's bottom-left corner.
		menuPopup.showAsDropDown(menuAnchor, 2, -5);

		TextView allRecords = (TextView) menuPopupLayout
				.findViewById(R.id.menu_all);
		TextView missed = (TextView) menuPopupLayout
				.findViewById(R.id.menu_missed);
		TextView dialed = (TextView) menuPopupLayout
				.findViewById(R.id.menu_dialed);

		TextView incoming = (TextView) menuPopupLayout
				.findViewById(R.id.menu_incoming);
		TextView spam = (TextView) menuPopupLayout.findViewById(R.id.menu_spam);

		TextView reject = (TextView) menuPopupLayout
				.findViewById(R.id.menu_refuse);

		TextView free = (TextView) menuPopupLayout
				.findViewById(R.id.menu_freeCall);

		TextView delete = (TextView) menuPopupLayout
				.findViewById(R.id.menu_delete);

		// All eight items route to onClick, whose case for each of them dismisses this popup.
		allRecords.setOnClickListener(this);
		missed.setOnClickListener(this);
		dialed.setOnClickListener(this);
		incoming.setOnClickListener(this);
		spam.setOnClickListener(this);
		reject.setOnClickListener(this);
		free.setOnClickListener(this);
		delete.setOnClickListener(this);
	}

	// shows or hides the numpad and switches the toggle's icon and label
	private void toggleNumpad() {
		if (numpad.getVisibility() == View.GONE) {
			numpad.setVisibility(View.VISIBLE);
			dialpadToggleIcon.setBackgroundResource(R.drawable.dialpad_collapse);
			dialpadToggleText.setText("收起拨号");
			// Both states use the same blue text; only the icon and label change.
			dialpadToggleText.setTextColor(Color.rgb(0, 160, 244));
		} else {
			numpad.setVisibility(View.GONE);
			dialpadToggleIcon.setBackgroundResource(R.drawable.dialpad_expand);
			dialpadToggleText.setText("展开拨号");
			dialpadToggleText.setTextColor(Color.rgb(0, 160, 244));
		}
	}

	private void reloadCallLogs() {
		// A new adapter replaces the old one and the filter is dropped, so after a broadcast the
		// full list is shown.
		callLogAdapter = new CallLogAdapter(getActivity());
		callLogs = MyApplication.callLogs;
		shownCallLogs = null;
		callLogAdapter.setCallLogs(callLogs);
		callLogListView.setAdapter(callLogAdapter);
		callLogAdapter.notifyDataSetChanged();
	}

	private void reloadContacts() {
		// Contacts are rebuilt the same way from MyApplication.contacts.
		contactAdapter = new ContactsAdapter2(getActivity());
		contactAdapter.setContacts(MyApplication.contacts);
		contactListView.setAdapter(contactAdapter);
		contactAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void onResume() {

		// phoneInput stays null until onCreateView has run, so the watcher is re-attached only
		// once the views exist.
		if (phoneInput != null) {
			phoneInput.removeTextChangedListener(phoneTextWatcher);
			phoneInput.addTextChangedListener(phoneTextWatcher);
		}

		super.onResume();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

	}

}
