/*
 * Shows one contact's details: name, avatar, company line, phone numbers, addresses, birthday and
 * note. It offers call, SMS, star, add, edit, delete and call-log actions, plus a link to
 * business-registry details when the number matches a stored company. The contact arrives as a
 * serialized intent extra and is bound to the views either directly or through a background
 * loader. A call-log ContentObserver, together with the pendingCallEnd flag set in onResume and
 * the number recorded by the call buttons, decides when showCallEndTip runs. That method looks the
 * dialed number up among stored customers and may open a call-end tip screen.
 */
package com.hc360.yellowpage.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CallLog;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.ContactInfoAdapter;
import com.hc360.yellowpage.database.YellowPageDao;
import com.hc360.yellowpage.entity.AddressEntity;
import com.hc360.yellowpage.entity.CallLogEntity;
import com.hc360.yellowpage.entity.CompanyInfoEntity;
import com.hc360.yellowpage.entity.ContactsEntity;
import com.hc360.yellowpage.entity.CorpInfo;
import com.hc360.yellowpage.entity.NumberEntity;
import com.hc360.yellowpage.ormlite.CustomerManage;
import com.hc360.yellowpage.ormlite.CustomerManageDao;
import com.hc360.yellowpage.ormlite.CustomerNumDao;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.CallDialer;
import com.hc360.yellowpage.utils.ContactUtils;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.utils.ToastHelper;
import com.hc360.yellowpage.view.CircleView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactInfoActivity extends Activity implements DialogInterface.OnClickListener, View.OnClickListener {
	/**
	 * Set from the "Contact" intent extra in onCreate; bindContact and most click handlers read
	 * it, and bindContact fills in missing phone, name, company and title.
	 */
	ContactsEntity contact;
	private CallLogEntity callLogEntity;
	private ImageView headImageView;

	private TextView displayNameView;
	private TextView companyView;
	private TextView corpInfoView;
	private Button addContactButton;
	/**
	 * Result of looking up the contact's phone number in YellowPageDao; it stays null when there
	 * is no match, and the corp-info click converts it for the next screen.
	 */
	private CorpInfo corpInfo = null;
	private ImageButton starButton;
	private ImageButton callButton;
	private ImageButton msgButton;
	ImageView callGuideView;
	private TextView phoneNumberView;
	private TextView phoneTypeView;
	/**
	 * Registered in onResume for the all-contacts-changed broadcast and unregistered in onDestroy.
	 */
	private BroadcastReceiver callReceiver = new ContactChangeReceiver(this);
	/**
	 * Number most recently handed to CallDialer, from either call button or the number dialog;
	 * showCallEndTip uses it to find the matching customer.
	 */
	private String lastDialedNumber;
	/**
	 * Set true on every onResume and cleared at the end of showCallEndTip, so the call-end tip is
	 * tried at most once per resume, on the first call-log change after it.
	 */
	private boolean  pendingCallEnd = false;;
	private CallLogObserver callLogObserver;
	SharedPreferences firstPrefs;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_info);
		
		
		// Analytics event tagged with the device id, sent once per screen creation.
		Map<String, String> eventValuesTest = new HashMap<String, String>();
		eventValuesTest.put("imei", AppUtils.getDeviceId(getApplicationContext()));
		MobclickAgent.onEvent(getApplicationContext(), "freecall_list", eventValuesTest );
		
		
		corpInfoView = (TextView) findViewById(R.id.contacts_corp_info);
		
		// Views must be looked up before bindContact can run, on either of the two paths below.
		initViews();
		Intent intent = getIntent();
		contact = (ContactsEntity) intent.getSerializableExtra("Contact");
 
		String contactsendedflag = intent.getStringExtra("notContact");
		// Without the "notContact" extra, the contact is handed to a ContactInfoLoader on a new
		// thread; with it, the contact is bound at once on the UI thread.
		if(contactsendedflag == null) {
			new Thread(new ContactInfoLoader(this)).start();
		}else {
			bindContact();
		}
		
		callLogObserver = new CallLogObserver();
		// Passing true also reports changes to URIs under the call-log URI; the registration is
		// removed in onDestroy.
		getContentResolver().registerContentObserver(CallLog.Calls.CONTENT_URI, true, callLogObserver);
		
	
	}

	/**
	 * The Handler is created on the thread that builds the observer (onCreate, the main thread),
	 * so onChange and the tip's startActivity run on that thread.
	 */
	private final class CallLogObserver extends ContentObserver {
		ArrayList<CallLogEntity> callLogs;
		public CallLogObserver() {
			super(new Handler());
		}
		
		@Override
		public void onChange(boolean selfChange) {
			// Any call-log change is enough; the entries are not read, and the flag keeps the tip
			// to one attempt per resume.
			if(pendingCallEnd) {
				showCallEndTip();
			}
			
			super.onChange(selfChange);
		}
		
	}
	
	private LinearLayout navigationBar;
	private LinearLayout addressLayout;
	
	private TableRow phoneBottomRow;
	private TableRow phonesBottomRow;
	private TableRow backBottomRow;
	/**
	 * Looks up the fixed views and wires the call and SMS buttons to this activity's onClick. The
	 * remaining listeners are attached in bindContact once the contact is known.
	 */
	private void initViews() {
		phoneBottomRow = (TableRow)findViewById(R.id.contact_info_phone_bottom);
		phonesBottomRow = (TableRow)findViewById(R.id.contact_info_phones_bottom);
		backBottomRow = (TableRow)findViewById(R.id.contact_info_back_bottom);
		// 头部导航
		navigationBar = (LinearLayout) findViewById(R.id.navigation_bar);
	
		phoneNumberView = (TextView)findViewById(R.id.contact_info_phone_number);
		phoneTypeView = (TextView)findViewById(R.id.contact_info_phone_number_type);

		starButton = (ImageButton) findViewById(R.id.star_btn);
		starButtonLayout = (RelativeLayout)findViewById(R.id.rl_star_btn);
		addContactButton = (Button) findViewById(R.id.contact_info_add);
		
		corpInfoView = (TextView) findViewById(R.id.contacts_corp_info);
		addressLayout = (LinearLayout) findViewById(R.id.contact_info_address_layout);
		navigationBar = (LinearLayout) findViewById(R.id.navigation_bar);
		headImageView = (ImageView) findViewById(R.id.contact_info_head);
		headCircleView = (CircleView) findViewById(R.id.contact_info_head_tv);
		displayNameView = (TextView) findViewById(R.id.contact_info_displayname);
		companyView = (TextView) findViewById(R.id.contact_info_company);
		phoneListView = (ListView) findViewById(R.id.contact_info_listview);
		
		
		callButton = (ImageButton) findViewById(R.id.contact_info_call_btn);
		
		callBtn1Layout = (LinearLayout)findViewById(R.id.contact_info_call_btn1);
		callButton.setOnClickListener(this);
		
		msgButton = (ImageButton) findViewById(R.id.contact_info_msg_btn);
		msgButton.setOnClickListener(this);
		callBtn1Layout.setOnClickListener(this);
		callGuideView = (ImageView)findViewById(R.id.contacts_list_callguide);
		// The "iscontactinfo" flag in the "first" preferences defaults to true, so the call guide
		// overlay shows until something stores false; the dismiss listener receives the activity.
		firstPrefs = getSharedPreferences("first", MODE_PRIVATE);
		boolean  iscontactinfo  =  firstPrefs.getBoolean("iscontactinfo", true);
		if(iscontactinfo) {
			callGuideView.setVisibility(View.VISIBLE);
		}else {
			callGuideView.setVisibility(View.GONE);
		}
		ContactTipDismissListener  listener  = new ContactTipDismissListener(this);
		callGuideView.setOnClickListener(listener);
	}
	/**
	 * Fills every view from contact and must run after initViews. Null fields are replaced on the
	 * contact object itself, so later click handlers see the same fallback values.
	 */
	final void bindContact() {
			if (contact == null) {
				ToastHelper.getInstance().show("联系人信息获取失败,请退出重新获取");
				return;
			} 
			addContactButton.setOnClickListener(this);
		    // The add button only appears for contacts that are not already the user's own
		    // contacts.
		    if(contact!=null&&!contact.isMyContact()){
		    	addContactButton.setVisibility(View.VISIBLE);
		    }
			corpInfoView.setOnClickListener(this);
			YellowPageDao dao = new YellowPageDao(this);
			// A registry match reveals the corp-info link; no match hides the back bottom row
			// instead.
			if(contact!=null&&contact.getPhoneNum()!=null){
				corpInfo = dao.findCorpByPhone(contact.getPhoneNum());
				if(corpInfo != null){
					corpInfoView.setVisibility(View.VISIBLE);
				}else{
					backBottomRow.setVisibility(View.GONE);
				}
			}

			starButtonLayout.setOnClickListener(this);
			// Starring and the overflow menu are mutually exclusive: non-own contacts lose the
			// star, own contacts lose the menu.
			if(contact!=null&&!contact.isMyContact()){
				starButton.setVisibility(View.GONE);
				starButtonLayout.setVisibility(View.GONE);
			}
			
			backButtonLayout = (RelativeLayout)findViewById(R.id.rl_back_btn);
			backIconButton = (ImageButton)findViewById(R.id.back_btn1);
			menuButtonLayout = (RelativeLayout)findViewById(R.id.menu_btn);
			menuIconButton = (ImageButton)findViewById(R.id.menu_btn1);
			if(contact!=null&&contact.isMyContact()){
				menuButtonLayout.setVisibility(View.GONE);
				menuIconButton.setVisibility(View.GONE);
			}
			
			
			starButton = (ImageButton)findViewById(R.id.star_btn);
			
			
			starButton.setOnClickListener(this);
			backButtonLayout.setOnClickListener(this);
			menuButtonLayout.setOnClickListener(this);
			menuIconButton.setOnClickListener(this);
			// Default avatar background; the switch below overwrites it for every remainder 0 to
			// 6, so only a negative contact id, whose remainder is negative, keeps this color.
			headCircleView.setBackgroundColor(Color.parseColor("#F37377"));
			// Starred contacts keep the icon from the layout; only unstarred ones get the
			// empty-star image.
			if(contact!=null&&contact.getIsStar()==true){
			}else{
				starButton.setImageResource(R.drawable.star_no);
			}
			
			
			// Phone falls back to a fixed label and the name then falls back to the phone, so the
			// name always has at least one character when substring runs below.
			if (TextUtils.isEmpty(contact.getPhoneNum())) {
				contact.setPhoneNum("未存储电话");
			}
			if (TextUtils.isEmpty(contact.getDisplayName())) {
				contact.setDisplayName(contact.getPhoneNum());
			}
			boolean isAllnum = false;
			// Only the last character is tested: "Alice 2" counts as numeric and gets the default
			// head image, while "12a" shows "a" in the circle.
			String headStr = contact.getDisplayName().substring(contact.getDisplayName().length()-1);
			if(headStr.matches("[0-9]+")){
				isAllnum = true;
			}else{
				headCircleView.setText(contact.getDisplayName().substring(contact.getDisplayName().length()-1));

				// Example: contact id 10 gives 10 % 7 = 3, which selects the same background as
				// every other case.
				switch (contact.getContactId()%7) {
				case 0:
					headCircleView.setBackgroundColor(Color.parseColor("#c3d1e0"));
					break;
				case 1:
					headCircleView.setBackgroundColor(Color.parseColor("#c3d1e0"));
					break;
				case 2:
					headCircleView.setBackgroundColor(Color.parseColor("#c3d1e0"));
					break;
				case 3:
					headCircleView.setBackgroundColor(Color.parseColor("#c3d1e0"));
					break;
				case 4:
					headCircleView.setBackgroundColor(Color.parseColor("#c3d1e0"));
					break;
				case 5:
					headCircleView.setBackgroundColor(Color.parseColor("#c3d1e0"));
					break;
				case 6:
					headCircleView.setBackgroundColor(Color.parseColor("#c3d1e0"));
					break;
				default:
					break;
				}
			}

			// A thumbnail URI wins over the text avatar; if the bitmap cannot be loaded, the
			// default head image is used instead.
			if (contact.getPhotoThumbnaillUri() != null) {
				Uri u = Uri.parse(contact.getPhotoThumbnaillUri());

				Bitmap contactPhoto = loadPhotoBitmap(u);
				if (contactPhoto == null) {// 如果没有找到头像
					headImageView.setImageResource(R.drawable.user_center_head);
					headCircleView.setVisibility(View.GONE);
					headImageView.setVisibility(View.VISIBLE);
				} else {
					headImageView.setImageBitmap(contactPhoto);
				}
			} else if (isAllnum) {
				headImageView.setImageResource(R.drawable.user_center_head);
				headCircleView.setVisibility(View.GONE);
				headImageView.setVisibility(View.VISIBLE);
			} else {
				headCircleView.setVisibility(View.VISIBLE);
				headImageView.setVisibility(View.GONE);
			}
			displayNameView.setText(contact.getDisplayName());
			// Null company or title become a single space, so the joined line never shows the text
			// "null".
			if (contact.getCompany() == null) {
				contact.setCompany(" ");
			}
			if (contact.getTitle() == null) {
				contact.setTitle(" ");
			}
			companyView.setText(contact.getCompany() + " " + contact.getTitle());

			// ListView
			phoneListView.setOnItemClickListener(new ContactNumberClickListener(this));

			phoneNumberView.setText(contact.getPhoneNum());
			phoneTypeView.setText(contact.getPhoneNumberType());
			// The container is cleared first so binding again does not duplicate rows.
			addressLayout.removeAllViews();
			if (contact.getAddresses() != null) {
				// Each address becomes a horizontal row: an icon, then a vertical pair of the
				// address text and its type label.
				for (int i = 0; i < contact.getAddresses().size(); i++) {
					AddressEntity addressEntity = contact.getAddresses().get(i);

					LinearLayout addressLayoutItemView = new LinearLayout(this);
					LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
							LayoutParams.WRAP_CONTENT);
					addressLayoutItemView.setLayoutParams(param);
					addressLayoutItemView.setOrientation(LinearLayout.VERTICAL);
					TextView addrTitleView = (TextView)LayoutInflater.
							from(this).inflate(R.layout.item_title_text_view, null);

					addrTitleView.setText(addressEntity.getAddress());
					addrTitleView.setPadding(30, 5, 5, 5);
					TextView addrSubTitleView = (TextView)LayoutInflater.
							from(this).inflate(R.layout.item_subtitle_text_view, null);
					addrSubTitleView.setText(addressEntity.getType());
					addrSubTitleView.setPadding(30, 5, 5, 5);
					/* 添加每一项的title以及addValue */
					addressLayoutItemView.addView(addrTitleView);
					addressLayoutItemView.addView(addrSubTitleView);
					
					/***************Iterm图标********************************/
					LinearLayout addressItemGroup = new LinearLayout(this);
					addressItemGroup.setLayoutParams(param);
					addressItemGroup.setOrientation(LinearLayout.HORIZONTAL);
					addressItemGroup.setGravity(Gravity.CENTER_VERTICAL);
					addressItemGroup.setPadding(25, 10, 0, 10);
					ImageView i_address = new ImageView(this);
					i_address.setImageDrawable(getResources().getDrawable(R.drawable.item_address));
					addressItemGroup.addView(i_address);
					addressItemGroup.addView(addressLayoutItemView);
					
					addressLayout.addView(addressItemGroup);
				}
			}
			
			// The birthday row repeats the address-row layout with the birthday icon and a fixed
			// label.
			if(contact.getBirthday() != null) {
				LinearLayout addressLayoutItemView = new LinearLayout(this);
				LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.WRAP_CONTENT);
				addressLayoutItemView.setLayoutParams(param);
				addressLayoutItemView.setOrientation(LinearLayout.VERTICAL);
				TextView addrTitleView = (TextView)LayoutInflater.
						from(this).inflate(R.layout.item_title_text_view, null);

				addrTitleView.setText(contact.getBirthday());
				addrTitleView.setPadding(30, 5, 5, 5);
				TextView addrSubTitleView = (TextView)LayoutInflater.
						from(this).inflate(R.layout.item_subtitle_text_view, null);
				addrSubTitleView.setText("生日");
				addrSubTitleView.setPadding(30, 5, 5, 5);
				/* 添加每一项的title以及addValue */
				addressLayoutItemView.addView(addrTitleView);
				addressLayoutItemView.addView(addrSubTitleView);

				/***************Iterm图标********************************/
				LinearLayout addressItemGroup = new LinearLayout(this);
				addressItemGroup.setLayoutParams(param);
				addressItemGroup.setOrientation(LinearLayout.HORIZONTAL);
				addressItemGroup.setGravity(Gravity.CENTER_VERTICAL);
				addressItemGroup.setPadding(25, 10, 0, 10);
				ImageView i_address = new ImageView(this);
				i_address.setImageDrawable(getResources().getDrawable(R.drawable.item_birthday));
				addressItemGroup.addView(i_address);
				addressItemGroup.addView(addressLayoutItemView);
				
				addressLayout.addView(addressItemGroup);
			}
			
			// The note row uses the same layout but with zero vertical padding, unlike the address
			// and birthday rows' 10.
			if(contact.getNote() != null) {
				LinearLayout addressLayoutItemView = new LinearLayout(this);
				LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.WRAP_CONTENT);
				addressLayoutItemView.setLayoutParams(param);
				addressLayoutItemView.setOrientation(LinearLayout.VERTICAL);
				TextView addrTitleView =(TextView)LayoutInflater.
						from(this).inflate(R.layout.item_title_text_view, null);

				addrTitleView.setText(contact.getNote());
				addrTitleView.setPadding(30, 5, 5, 5);
				TextView addrSubTitleView = (TextView)LayoutInflater.
						from(this).inflate(R.layout.item_subtitle_text_view, null);
				addrSubTitleView.setText("备注");
				addrSubTitleView.setPadding(30, 5, 5, 5);
				/* 添加每一项的title以及addValue */
				addressLayoutItemView.addView(addrTitleView);
				addressLayoutItemView.addView(addrSubTitleView);

				/***************Iterm图标********************************/
				LinearLayout addressItemGroup = new LinearLayout(this);
				addressItemGroup.setLayoutParams(param);
				addressItemGroup.setOrientation(LinearLayout.HORIZONTAL);
				addressItemGroup.setGravity(Gravity.CENTER_VERTICAL);
				addressItemGroup.setPadding(25, 0, 0, 0);
				ImageView i_address = new ImageView(this);
				i_address.setImageDrawable(getResources().getDrawable(R.drawable.item_mark));
				addressItemGroup.addView(i_address);
				addressItemGroup.addView(addressLayoutItemView);
				
				addressLayout.addView(addressItemGroup);
			}
			// With no address, birthday or note rows, the padding is dropped so the empty block
			// takes no space.
			if (addressLayout.getChildCount() == 0) {
				addressLayout.setPadding(0, 0, 0, 0);
			}
			// 填充列表
			ContactInfoAdapter adapter = new ContactInfoAdapter(this, contact.getNumbers());
			
			// Hides the numbers section when the contact has no numbers list or an empty one.
			if((contact.getNumbers() == null||contact.getNumbers().size()==0)){
				phonesBottomRow.setVisibility(View.GONE);
			}
			
			
			// 设置ListView的高度
			int totalHeight = 0;
			// Each row is inflated and measured with an unspecified size, and the heights are
			// summed. The ListView is then given that exact height so every number shows inside
			// the surrounding ScrollView without its own scrolling. For example, three 120px rows
			// give 360px.
			for (int i = 0; i < adapter.getCount(); i++) {
				View listItem = adapter.getView(i, null,phoneListView);
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight();
			}
			// Dividers are zeroed so the summed row heights match the real list height.
			phoneListView.setDividerHeight(0);
			// 根据计算出的高度来修改listview的高度
			LayoutParams params = phoneListView.getLayoutParams();
			params.height = totalHeight;
			phoneListView.setAdapter(adapter);
			phoneListView.setLayoutParams(params);
			phoneListView.setFocusable(false);
			ScrollView scrollView = (ScrollView)findViewById(R.id.contact_info_scroll_view);
			// Returns the scroll view to the top after the content has been rebuilt.
			scrollView.scrollTo(0, 0);
		}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		IntentFilter filter = new IntentFilter(ServerConfig.allContactChangedAction);
		this.registerReceiver(callReceiver, filter);
		
		// Arms the call-end tip: after leaving for the dialer and coming back, the next call-log
		// change can trigger showCallEndTip.
		pendingCallEnd  = true;
	}
	/**
	 * Returns null instead of throwing when the URI cannot be decoded into a bitmap; bindContact
	 * treats null as no photo.
	 */
	private Bitmap loadPhotoBitmap(Uri photoUri) {
		ContentResolver cr = this.getContentResolver();
		Bitmap bm = null;
		try {
			bm = MediaStore.Images.Media.getBitmap(cr, photoUri);
		} catch (Exception e) {
			e.printStackTrace();
			bm = null;
		}
		return bm;
	}

	/**
	 * Built lazily by createPopupMenu and then kept for reuse; the edit, call-log, blacklist and
	 * delete handlers dismiss it.
	 */
	PopupWindow contactPopup;
	protected void createPopupMenu() {
		try {
			LayoutInflater layoutInflater = getLayoutInflater();
			View popupView = layoutInflater.inflate(R.layout.pop_contact_info_list, null, false);
			// Width is a third of the navigation bar plus 100px, e.g. 1080 / 3 + 100 = 460. The
			// popup is focusable, and all four menu items route back to onClick.
			contactPopup = new PopupWindow(popupView, navigationBar.getWidth() / 3 + 100,
					ViewGroup.LayoutParams.WRAP_CONTENT, true);
			popupView.setOnTouchListener(new ContactDialogTouchListener(this));
			popupView.findViewById(R.id.tv_contact_info_edit).setOnClickListener(this);
			popupView.findViewById(R.id.tv_contact_info_delete).setOnClickListener(this);
			popupView.findViewById(R.id.tv_contact_info_add_black_list).setOnClickListener(this);
			popupView.findViewById(R.id.tv_contact_info_call_log).setOnClickListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private ImageButton menuIconButton;
	private ImageButton backIconButton;
	private ListView phoneListView;
	private RelativeLayout backButtonLayout;
	private RelativeLayout menuButtonLayout;
	private RelativeLayout starButtonLayout;
	private LinearLayout callBtn1Layout;
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	/**
	 * Dismisses an existing popup or creates it on first use; the menu click cases then show it,
	 * so each tap re-anchors the same popup.
	 */
	private void togglePopupMenu() {
		if (contactPopup != null) {
			contactPopup.dismiss();
		} else {
			createPopupMenu();
		}
		return;
	}

	private CircleView headCircleView;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.contact_info_call_btn:
		case R.id.contact_info_call_btn1:
			// A contact that could not be loaded has no number to call (bindContact said so).
			if (contact == null) {
				break;
			}
			// The first child of the decor view's first child is passed to CallDialer along with
			// the number.
			ViewGroup dialog = (ViewGroup)getWindow().getDecorView();
			
			
			Map<String, String> eventValues = new HashMap<String, String>();
			eventValues.put("imei", AppUtils.getDeviceId(getApplicationContext()));
			MobclickAgent.onEvent(this, "call_somebody" , eventValues);
			
			
			LinearLayout internal = (LinearLayout)dialog.getChildAt(0);
			// only the second call button clears the dial input
			if (v.getId() == R.id.contact_info_call_btn1) {
				sendBroadcast(new Intent(ServerConfig.clearInputAction));
			}
			// The number is reported for monitoring before dialing and recorded for the call-end
			// lookup.
			AppUtils.monitorPointsUpload("local", "", AppInfo.deviceId, contact.getPhoneNum());
			CallDialer callDialer = new CallDialer(ContactInfoActivity.this,
													internal.getChildAt(0), contact.getPhoneNum(), "");
			lastDialedNumber = contact.getPhoneNum();
			break;

		case R.id.contact_info_msg_btn:// 短信
			// SMS opens the messaging app through an smsto: URI and does nothing without a number.
			if(contact!=null&&contact.getPhoneNum()!=null){
				Uri smsUri = Uri.parse("smsto:" + contact.getPhoneNum());
				Intent  intent = new Intent(Intent.ACTION_VIEW, smsUri);
				startActivity(intent);
			}
			

			break;

		case R.id.contacts_corp_info:// 查看工商信息

			MobclickAgent.onEvent(this, "back_ground_search");
			
			// A non-empty device id opens the registry detail screen with the converted corp info
			// and the comeFromCall flag; otherwise the login screen opens.
			if(AppInfo.deviceId != null&&!TextUtils.isEmpty(AppInfo.deviceId)){
				Intent intent = new Intent(this,QualificationNewCorpInfoActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("corpInfo", AppUtils.corpInfoToEntity(corpInfo));
				intent.putExtras(bundle);
				intent.putExtra("comeFromCall", true);
				startActivity(intent);
			}else{
				startActivity(new Intent(this,LoginActivity.class));
			}
		    break;
			
		case R.id.contact_info_add:// 新增联系人
			MobclickAgent.onEvent(this, "add_contact");
			Intent intent = new Intent(Intent.ACTION_INSERT, Uri.withAppendedPath(
                    Uri.parse("content://com.android.contacts"), "contacts"));

            // Each setType replaces the previous type and clears the intent's data URI, so the
            // intent ends with only the raw_contact type and the phone extras.
            intent.setType("vnd.android.cursor.dir/person");
            intent.setType("vnd.android.cursor.dir/contact");
            intent.setType("vnd.android.cursor.dir/raw_contact");
            intent.putExtra("phone_type", "Mobile");
            intent.putExtra("phone", contact.getPhoneNum());
			
			startActivity(intent);
			// This screen closes once the add-contact screen starts.
			finish();
			break;
		case R.id.tv_contact_info_edit:// 编辑联系人
			MobclickAgent.onEvent(this, "edit_contact");
			contactPopup.dismiss();
			startActivity(new Intent(Intent.ACTION_EDIT,
					Uri.parse("content://com.android.contacts/contacts/" + contact.getContactId())));
			break;
		case R.id.tv_contact_info_call_log:
			contactPopup.dismiss();
			Intent callLogIntent = new Intent(this, CallLogDetailsActivity.class);
			// Only the primary number is passed as the "phoneNumber" extra, and this screen then
			// finishes.
			String[] contactNumbers = new String[contact.getNumbers().size()];
			for (int i = 0; i < contact.getNumbers().size(); i++) {
				contactNumbers[i] = contact.getNumbers().get(i).getNumber();
			}
			callLogIntent.putExtra("phoneNumber",  contact.getPhoneNum());
			startActivity(callLogIntent);
			finish();
			break;

		case R.id.tv_contact_info_add_black_list:// 添加至黑名单
			contactPopup.dismiss();
			Toast.makeText(this, "暂未开通功能", Toast.LENGTH_SHORT).show();
			break;
		case R.id.tv_contact_info_delete:// 删除联系人
			contactPopup.dismiss();
			// Deletes by contact id and closes the screen without confirmation.
			ContactUtils.deleteContact(contact.getContactId());
			finish();
			break;
		case R.id.rl_back_btn:
			finish();
			break;
		case R.id.back_btn1:
			finish();
			break;
		// Both the menu layout and its icon toggle the popup and then show it below the tapped
		// view.
		case R.id.menu_btn:
			togglePopupMenu();
			contactPopup.showAsDropDown(v, 0, 0);
			break;
		case R.id.menu_btn1:
			togglePopupMenu();
			contactPopup.showAsDropDown(v, 0, 0);
			break;
		case R.id.rl_star_btn: {// 收藏和取消收藏

			MobclickAgent.onEvent(this, "star_contact");
			// The icon and the local star flag flip at once; the async ContactUtils calls receive
			// the contact id and this activity.
			if (contact.getIsStar()) {
				starButton.setImageResource(R.drawable.star_no);
				ContactUtils.refreshContactAsync(contact.getContactId(), this);
				contact.setIsStar(false);
			} else {
				starButton.setImageResource(R.drawable.star_is);
				ContactUtils.loadContactAsync(contact.getContactId(), this);
				contact.setIsStar(true);
			}

		}
			break;

		default:
			break;
		}
	}
	/**
	 * Number chosen for the call-or-SMS dialog answered in onClick(DialogInterface, int); it must
	 * be set before that dialog is answered.
	 */
	NumberEntity currentNumber;
	
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Choice 0 dials the chosen number the same way the call buttons do; any other choice
		// opens an SMS to it.
		dialog.cancel();
		if (which == 0) {
			ViewGroup decorView =(ViewGroup)getWindow().getDecorView();
			LinearLayout internal = (LinearLayout) decorView.getChildAt(0);
			AppUtils.monitorPointsUpload("local", "", AppInfo.deviceId, currentNumber.getNumber());
			CallDialer callDialer = new CallDialer(ContactInfoActivity.this,
					internal.getChildAt(0), currentNumber.getNumber(), "");
			lastDialedNumber = currentNumber.getNumber();
		} else {
			Uri smsUri = Uri.parse("smsto:" + currentNumber.getNumber());
			Intent intent  = new Intent(Intent.ACTION_VIEW, smsUri);
			startActivity(intent);
		}
	}

	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.unregisterReceiver(callReceiver);
		if (callLogObserver != null) {
			getContentResolver().unregisterContentObserver(callLogObserver);
		}
	}
	private  SharedPreferences  rememberPrefs;
	
	/**
	 * Finds the customer linked to lastDialedNumber: the first number record's customer id leads
	 * to customer rows, and the first row is used. It packs that customer into a CompanyInfoEntity
	 * and opens CallEndTipActivity when the "isopen" setting allows. The pending flag is cleared
	 * whether or not a customer is found.
	 */
	public    void showCallEndTip(){
		rememberPrefs = getSharedPreferences("remember", MODE_PRIVATE);
		
		CustomerNumDao numDao  = new CustomerNumDao(this);
		CustomerManageDao manageDao  = new CustomerManageDao(this);
		CustomerManage  cusquery  = new CustomerManage();
		
		if(lastDialedNumber != null&&numDao.getNumListByNum(lastDialedNumber)!=null&&numDao.getNumListByNum(lastDialedNumber).size()>0){
			List<CustomerManage> list = manageDao.getCustomerByid(numDao.getNumListByNum(lastDialedNumber).get(0).getManage().getCmid());
			if(list.size()>0){
			cusquery = list.get(0);
			CompanyInfoEntity  blackCmp=	new CompanyInfoEntity();
			blackCmp.setSearchResultfoTitle(cusquery.getName());
			// The id drops the first character of cmid, e.g. "c123" becomes "123".
			blackCmp.setSearchResultfoId(cusquery.getCmid().substring(1, cusquery.getCmid().length()));//去除cmid的首字符
			blackCmp.setSearchResultfoText(lastDialedNumber);//手机号码
			
			// "isopen" in the "remember" preferences defaults to true, so the tip shows unless it
			// has been switched off.
			if(rememberPrefs.getBoolean("isopen", true)){
				Intent intentCallEnd = new Intent(this, CallEndTipActivity.class);
				intentCallEnd.putExtra("corpInfo", blackCmp);//company 
				intentCallEnd.putExtra("phone", lastDialedNumber);//手机号码
				intentCallEnd.putExtra("time", System.currentTimeMillis()+"");//通话时间
				// SINGLE_TOP reuses an open tip screen if it is already on top; the time extra is
				// the current epoch milliseconds as a string.
				intentCallEnd.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intentCallEnd);
				overridePendingTransition(R.anim.aty_translate_in, 0);
			}
		}
			}
		// Cleared unconditionally so further call-log changes do nothing until the next onResume.
		pendingCallEnd = false;
		
	}
}
