/*
 * Shows a company's detail screen built from a CompanyInfoEntity passed in the launching intent.
 * onCreate starts two network requests keyed by the company name, records the company's ID in
 * shared preferences and registers a call-log observer. initViews builds a three-page ViewPager
 * (business archives, industrial credit, product display) whose tab headers are styled by
 * selectTab. Tapping the phone number opens a call popup, and when the call log later changes,
 * onResume opens CallEndTipActivity once per tap. The static callEndTipPending flag, the
 * callLogChanged flag and ServerConfig.tempValue carry that state between the click, the observer
 * and onResume.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CallLog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AppActivity;
import com.baidu.mobads.InterstitialAd;
import com.google.gson.Gson;
import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.TabFragmentAdapter;
import com.hc360.yellowpage.database.YellowPageDao;
import com.hc360.yellowpage.entity.AddressEntity;
import com.hc360.yellowpage.entity.CallLogEntity;
import com.hc360.yellowpage.entity.CompanyEneity;
import com.hc360.yellowpage.entity.CompanyInfoEntity;
import com.hc360.yellowpage.fragment.BusinessArchivesFragment;
import com.hc360.yellowpage.fragment.IndustrialCreditFragment;
import com.hc360.yellowpage.fragment.ProductDisplayFragment;
import com.hc360.yellowpage.greendao.QualificationCorpInfo;
import com.hc360.yellowpage.greendao.QualificationDBHelper;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.CallTypePopup;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class QualificationNewCorpInfoActivity extends FragmentActivity implements
		View.OnClickListener {

	private LinearLayout backButton;
	private TextView titleView;
	private LinearLayout shareButton;

	private CompanyInfoEntity companyInfo;
	/**
	 * Read from the "type" extra, default 0. Types 0 and 5 open on the business tab and any other
	 * value opens on the credit tab; 0 or 1 also picks which access analytics event is logged.
	 */
	private int type; // 标示从那个入口进入
	private RelativeLayout rootLayout;
	private ViewPager viewPager;
	private TextView businessTab;
	private TextView industrialCreditTab;
	private TextView productDisplayTab;

	private RelativeLayout businessTabLayout;
	private RelativeLayout industrialCreditTabLayout;
	private RelativeLayout productDisplayTabLayout;
	private ArrayList<Fragment> fragments;
	private ImageView businessCursor;
	private ImageView industrialCreditCursor;
	private ImageView productDisplayCursor;
	private TextView telephoneView;
	private RelativeLayout saveButton;
	private QualificationDBHelper dbHelper;
	/**
	 * True when the DB helper reports the company name as already saved; it is set only in
	 * initViews, together with the selected save icon.
	 */
	private boolean saved = false;
	private ImageView saveIcon;
	/**
	 * Snapshot of companyInfo's fields, filled in initViews, with createTime stored as the current
	 * epoch milliseconds in string form.
	 */
	QualificationCorpInfo corpInfoRecord = new QualificationCorpInfo();
	CompanyEneity company;
	/**
	 * Holds the device ID, added once in onCreate and reused for the access and call analytics
	 * events.
	 */
	Map<String, String> analyticsParams = new HashMap<String, String>();
	/**
	 * Callbacks for the two requests started from onCreate; both requests report failures to
	 * errorListener.
	 */
	Response.Listener<String> accessListener = new CorpInfoResponseListener(this);

	Response.ErrorListener errorListener = new CorpInfoErrorListener(this);

	Response.Listener<String> memberInfoListener = new CompanyInfoResponseListener(this);
	private ArrayList<CallLogEntity> callLogs;

	private String sourceKey;

	private RelativeLayout saveLayout;
	private SharedPreferences prefs;

	/**
	 * Set by CallLogObserver whenever the call log changes and consumed by the next onResume.
	 */
	private boolean callLogChanged = false;
	private boolean isResumed = false;
	private CallLogObserver callLogObserver;
	private ArrayList<String> savedCompanyIds;

	private AdView adView;
	private InterstitialAd interstitialAd;

	/**
	 * Static, so it is shared by every instance of this screen and outlives any one of them; each
	 * phone tap sets it and showing the tip for that call clears it.
	 */
	public static boolean callEndTipPending = true;
	private ArrayList<AddressEntity> addresses;
	private ArrayList<CallLogEntity> recentCallLogs;
	KProgressHUD progressHud;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newqualification_corp_info);
		// The "corpInfo" extra is required, because the lines after this dereference it directly.
		companyInfo = (CompanyInfoEntity) getIntent().getSerializableExtra(
				"corpInfo");
		sourceKey = getIntent().getStringExtra("key");
		type = getIntent().getIntExtra("type", 0);
		companyInfo.setType(type);
		// The first parsed address is the number that is dialed and shown in the tip, so an empty
		// list hides the phone and save controls in initViews.
		addresses = AppUtils.parseAddressList(companyInfo.getSearchResultfoText());
		backButton = (LinearLayout) findViewById(R.id.ll_back_btn);
		shareButton = (LinearLayout) findViewById(R.id.ll_share_btn);

		backButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);

		analyticsParams.put("imei", AppUtils.getDeviceId(getApplicationContext()));
		// Starts the member-info request, which also shows the progress spinner.
		loadMemberInfo();

		/* 注册观察者 */
		callLogObserver = new CallLogObserver();
		// Watches the call log including descendant URIs (the true flag), with callbacks delivered
		// through the observer's Handler; onDestroy unregisters it.
		getContentResolver().registerContentObserver(CallLog.Calls.CONTENT_URI,
				true, callLogObserver);

		prefs = getSharedPreferences("remember", Context.MODE_PRIVATE);
		// Previously opened company IDs are kept as a list under "companys"; a missing or empty
		// value starts a new list.
		String companysJson = prefs.getString("companys", null);
		if (!TextUtils.isEmpty(companysJson)) {
			savedCompanyIds = new Gson().fromJson(companysJson,
					new CorpImageListTypeToken(this).getType());
		} else {
			savedCompanyIds = new ArrayList<String>();
		}
		if (companyInfo != null) {
			// Appends this company's ID only if it is new and non-null, so repeat visits leave the
			// stored list unchanged; commit writes synchronously.
			if (!savedCompanyIds.contains(companyInfo.getSearchResultfoId())) {
				if (companyInfo.getSearchResultfoId() != null) {
					savedCompanyIds.add(companyInfo.getSearchResultfoId());
					prefs.edit().putString("companys", savedCompanyIds.toString()).commit();
				}
			}
		}

		// Holds the same list object as the application-wide field, not a copy.
		callLogs = MyApplication.callLogs;
		IntentFilter filter = new IntentFilter();
		filter.addAction("");
		loadAccessInfo();
	}

	/**
	 * Adds a Baidu banner for the given placement to rootLayout, pinned to the bottom with a 50dp
	 * margin below it. rootLayout is assigned only in initViews, so initViews must run first.
	 */
	private void loadBannerAd(final String adPlaceId) {
		AppActivity.setActionBarColorTheme(AppActivity.ActionBarColorTheme.ACTION_BAR_RED_THEME);
		adView = new AdView(this, adPlaceId);
		adView.setListener(new CorpAdListener(this));
		RelativeLayout.LayoutParams _BottomAdViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		// 设置广告条的悬浮位置
		_BottomAdViewParams.bottomMargin = AppUtils.dpToPx(50f, this);
		_BottomAdViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rootLayout.addView(adView, _BottomAdViewParams);
	}

	/**
	 * Requests access info for the company name with the medium timeout under the tag "access";
	 * results go to accessListener and failures to errorListener.
	 */
	private void loadAccessInfo() {
		RequestQueue volleyQueue = MyApplication.volleyQueue;
		QualificationCorpInfo record = new QualificationCorpInfo();
		Uri.Builder builder = Uri.parse(
				ServerConfig.accessCorpInfoUrl).buildUpon();
		builder.appendQueryParameter("corpname",
				companyInfo.getSearchResultfoTitle());
		RequestHelper.getWithMediumTimeout(
				builder.toString(), "access", accessListener, errorListener);
	}

	/**
	 * Shows a cancellable, dimmed spinner, then requests member info with the company name and the
	 * telephony device ID, using the long timeout and the tag "memberInfo".
	 */
	private void loadMemberInfo() {
		progressHud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setDimAmount(0.5f).setCornerRadius(4.0f).setCancellable(true);
		progressHud.show();
		RequestQueue volleyQueue = MyApplication.volleyQueue;
		QualificationCorpInfo record = new QualificationCorpInfo();
		Uri.Builder builder = Uri.parse(
				ServerConfig.corpInfoUrl).buildUpon();
		builder.appendQueryParameter("corpname",
				companyInfo.getSearchResultfoTitle());
		builder.appendQueryParameter("deviceid",
				((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
						.getDeviceId());
		RequestHelper.getWithLongTimeout(
				builder.toString(), "memberInfo", memberInfoListener,
				errorListener);
	}

	/**
	 * Wires the three tab headers to onClick and forwards page swipes to CorpPageChangeListener.
	 * An offscreen limit of 2 keeps all three pages alive, since every page is at most two away
	 * from the current one.
	 */
	final void bindPageListeners() {
		businessTabLayout.setOnClickListener(this);
		industrialCreditTabLayout.setOnClickListener(this);
		productDisplayTabLayout.setOnClickListener(this);

		viewPager.setOffscreenPageLimit(2);
		viewPager.setOnPageChangeListener(new CorpPageChangeListener(this));
	}

	/**
	 * Resets all three tabs to grey, small text and a hidden cursor, moves the pager, then
	 * highlights only tab i with white, larger text and its cursor. For example, i = 2 shows the
	 * product cursor and logs yellow_page_Cbutton, while tab 0 logs nothing. Any other i leaves
	 * every tab unhighlighted.
	 */
	void selectTab(int i) {
		this.businessCursor.setVisibility(View.INVISIBLE);
		this.industrialCreditCursor.setVisibility(View.INVISIBLE);
		this.productDisplayCursor.setVisibility(View.INVISIBLE);
		this.businessTab.setTextColor(Color.parseColor("#abb0b7"));
		this.industrialCreditTab.setTextColor(Color.parseColor("#abb0b7"));
		this.productDisplayTab.setTextColor(Color.parseColor("#abb0b7"));
		viewPager.setCurrentItem(i);
		businessTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
				.getDimensionPixelSize(R.dimen.yellowpage_text_size_small));
		industrialCreditTab.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				getResources().getDimensionPixelSize(
						R.dimen.yellowpage_text_size_small));
		productDisplayTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
				.getDimensionPixelSize(R.dimen.yellowpage_text_size_small));
		switch (i) {
		case 0:
			businessCursor.setVisibility(View.VISIBLE);
			businessTab.setTextColor(Color.parseColor("#FFFFFF"));
			businessTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
					.getDimensionPixelSize(R.dimen.yellowpage_text_size));
			break;
		case 1:
			HashMap<String, String> hashmap = new HashMap<>();
			hashmap.put("imei", AppUtils.getDeviceId(getApplicationContext()));
			MobclickAgent.onEvent(this, "yellow_page_Gbutton", hashmap);
			industrialCreditCursor.setVisibility(View.VISIBLE);
			industrialCreditTab.setTextColor(Color.parseColor("#FFFFFF"));
			industrialCreditTab.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimensionPixelSize(
							R.dimen.yellowpage_text_size));
			break;
		case 2:
			HashMap<String, String> hashmap2 = new HashMap<>();
			hashmap2.put("imei", AppUtils.getDeviceId(getApplicationContext()));
			MobclickAgent.onEvent(this, "yellow_page_Cbutton", hashmap2);
			productDisplayCursor.setVisibility(View.VISIBLE);
			productDisplayTab.setTextColor(Color.parseColor("#FFFFFF"));
			productDisplayTab.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimensionPixelSize(
							R.dimen.yellowpage_text_size));
			break;
		default:
			break;
		}
	}

	/**
	 * Builds the tab pages and header views and fills corpInfoRecord. It reads company, which this
	 * class never assigns, so that field must be set before this runs. It also assigns rootLayout,
	 * which loadBannerAd and the phone popup depend on.
	 */
	final void initViews() {
		businessTab = (TextView) findViewById(R.id.corp_info_business_tv);
		industrialCreditTab = (TextView) findViewById(R.id.corp_info_Industrialcredit_tv);
		productDisplayTab = (TextView) findViewById(R.id.corp_info_productdisplay_tv);

		businessTabLayout = (RelativeLayout) findViewById(R.id.corp_info_business_rl);
        industrialCreditTabLayout = (RelativeLayout) findViewById(R.id.corp_info_Industrialcredit_rl);
		productDisplayTabLayout = (RelativeLayout) findViewById(R.id.corp_info_productdisplay_rl);

		businessCursor = (ImageView) findViewById(R.id.aty_iv_cursor1);
		industrialCreditCursor = (ImageView) findViewById(R.id.aty_iv_cursor2);
		productDisplayCursor = (ImageView) findViewById(R.id.aty_iv_cursor3);

		viewPager = (ViewPager) findViewById(R.id.corp_info_viewpaper);
		fragments = new ArrayList<Fragment>();

		businessTabLayout.setVisibility(View.VISIBLE);
		industrialCreditTabLayout.setVisibility(View.VISIBLE);
		// The order of the pages in this list must match the tab indexes 0, 1 and 2 used by
		// selectTab and onClick.
		Fragment businessArchivesFragment = BusinessArchivesFragment
				.newInstance(companyInfo, sourceKey, company, type);// 传到企业档案
		Fragment industrialCreditFragment = IndustrialCreditFragment
				.newInstance(companyInfo);
		Fragment productDisplayFragment = ProductDisplayFragment
				.newInstance(company);
		fragments.add(businessArchivesFragment);
		fragments.add(industrialCreditFragment);
		fragments.add(productDisplayFragment);

        productDisplayTabLayout.setVisibility(View.VISIBLE);
		viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(),
				fragments));
		// Example: type 1 opens the credit tab, while type 0 or 5 opens the business tab.
		if (type != 0 && type != 5) {
			viewPager.setCurrentItem(1);
			selectTab(1);
		} else {
			viewPager.setCurrentItem(0);
			selectTab(0);
		}
		telephoneView = (TextView) findViewById(R.id.corp_info_tellphone);
		telephoneView.setOnClickListener(this);
		rootLayout = (RelativeLayout) findViewById(R.id.ll_father_layout);
		saveButton = (RelativeLayout) findViewById(R.id.corp_info_save);
		saveIcon = (ImageView) findViewById(R.id.iv_save_ico);

		dbHelper = QualificationDBHelper.getInstance(this);
		// Saved state is looked up by company name, not by provider ID.
		if (dbHelper.isSaved(companyInfo.getSearchResultfoTitle())) {
			saved = true;
			saveIcon.setImageResource(R.drawable.ico_save_white_selected);
		} else {
			saveIcon.setImageResource(R.drawable.ico_save_white);
		}
		if (type == 0) {
			MobclickAgent.onEvent(this, "yellow_search_Yellowpages_access",
					analyticsParams);
		} else if (type == 1) {
			MobclickAgent.onEvent(this, "yellow_search_Industrial_access",
					analyticsParams);
		}
		saveButton.setOnClickListener(this);

		corpInfoRecord.setCorpId(companyInfo.getSearchResultfoProviderid());
		corpInfoRecord.setCorpName(companyInfo.getSearchResultfoTitle());
		corpInfoRecord.setCreateTime(System.currentTimeMillis() + "");
		corpInfoRecord.setRegistrationAddress(companyInfo
				.getSearchResultfoAddress());
		corpInfoRecord.setCapital(companyInfo.getSearchResultfoCapital());
		corpInfoRecord
				.setCapitalUnit(companyInfo.getSearchResultfoCapitalUnit());
		corpInfoRecord.setFohcbu(companyInfo.getSearchResultfohcbu());
		corpInfoRecord.setMainArea(companyInfo.getSearchResultfoMeasureUnit());
		corpInfoRecord.setMainProducts(companyInfo.getSearchResultfoTp());
		corpInfoRecord.setText(companyInfo.getSearchResultfoText());
		corpInfoRecord.setYears(companyInfo.getYears());
		corpInfoRecord.setSpecialMarket(companyInfo.getSpecialMarket());
        corpInfoRecord.setUserName(companyInfo.getSearchResultfoUserName());
        corpInfoRecord.setPublicTime(companyInfo.getSearchResultfoPublicYearTime());

		// With no address there is no number to dial, so the phone button is hidden; this keeps
		// the addresses.get(0) calls in onClick from running on an empty list.
		if (addresses.size() <=  0) {
			telephoneView.setVisibility(View.GONE);
		}
		titleView = (TextView) findViewById(R.id.ll_title);
		titleView.setText(companyInfo.getSearchResultfoTitle());
		// Shrinks the title to 18sp when it wraps past one line.
		if (titleView.getLineCount() > 1) {
			titleView.setTextSize(18);
		}
		saveLayout = (RelativeLayout) findViewById(R.id.rl_corp_info_save);
		// The save area also needs a non-empty first address, because showCallEndTip passes that
		// address on.
		if (addresses.size() <= 0 || TextUtils.isEmpty(addresses.get(0).getAddress())) {
			saveLayout.setVisibility(View.GONE);
			findViewById(R.id.divider_line).setVisibility(View.GONE);
		} else {
			saveLayout.setVisibility(View.VISIBLE);
			findViewById(R.id.divider_line).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back_btn:
			finish();
			break;
		case R.id.corp_info_business_rl:
			selectTab(0);
			break;
		case R.id.corp_info_Industrialcredit_rl:
			selectTab(1);
			break;
		case R.id.corp_info_productdisplay_rl:
			selectTab(2);
			break;
		// Runs only when AppInfo.deviceId is set; otherwise a toast asks the user to log in.
		case R.id.corp_info_save:
			if (AppInfo.deviceId != null) {
				Map<String, String> hashmap = new HashMap<>();
				hashmap.put("cropName", companyInfo.getSearchResultfoTitle());
				hashmap.put("imei", AppUtils.getDeviceId(getApplicationContext()));
				MobclickAgent.onEvent(this, "yellow_page_ad_customer_management", hashmap);
				showCallEndTip();
			} else {
				Toast.makeText(this, "请先登录", Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.corp_info_tellphone:
			// Arms the tip for this call and stores the number in ServerConfig.tempValue, which
			// maybeShowCallEndTip reads after the call.
			callEndTipPending = true;
			MobclickAgent.onEvent(this, "yellow_page_info_call",
					analyticsParams);
			checkAndPromptPhone(addresses.get(0).getAddress());
			ServerConfig.tempValue = addresses.get(0).getAddress();
			new CallTypePopup(this, rootLayout, addresses.get(0).getAddress(),
					companyInfo.getSearchResultfoTitle(), getIntent()
							.getStringExtra("key"), "");
			break;
		case R.id.ll_share_btn:
			com.hc360.yellowpage.utils.AppUtils.shareCompanyCertificate(
					companyInfo.getSearchResultfoProviderid(),
					companyInfo.getSearchResultfoTitle(), this);
			Map<String, String> hashmap = new HashMap<>();
			hashmap.put("cropName", companyInfo.getSearchResultfoTitle());
			hashmap.put("imei", AppUtils.getDeviceId(getApplicationContext()));
			MobclickAgent.onEvent(this, "yellow_page_share", hashmap);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		// Checked before isResumed is set, so a call-log change seen while the screen was away
		// shows the tip on return.
		if (callLogChanged) {
			maybeShowCallEndTip();
			callLogChanged = false;
		}
		isResumed = true;
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		isResumed = false;
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering here keeps the observer from outliving the activity; pending requests in
		// the shared queue that match the filter are also cancelled.
		if (callLogObserver != null) {
			getContentResolver().unregisterContentObserver(callLogObserver);
		}
		MyApplication.volleyQueue.cancelAll(new AlwaysAcceptRequestFilter(
				this));
	}

	/**
	 * Shows the tip only when there are addresses, a tip is pending and the "isopen" preference is
	 * on (default true). It then clears the pending flag, so further call-log changes do not
	 * reopen the tip until the next phone tap.
	 */
	public void maybeShowCallEndTip() {
		if (addresses.size() > 0) {
			String phone = ServerConfig.tempValue;
			if (callEndTipPending && prefs.getBoolean("isopen", true)) {
				Intent intent = new Intent(this, CallEndTipActivity.class);
				intent.putExtra("corpInfo", companyInfo);
				intent.putExtra("phone", phone);
				intent.putExtra("time", System.currentTimeMillis()+"");
				startActivity(intent);
				overridePendingTransition(R.anim.aty_translate_in, 0);
				this.callEndTipPending = false;
				callLogChanged = false;
				isResumed = false;
			}
		}
	}

	/**
	 * Opens the tip directly with the first address, ignoring callEndTipPending and the "isopen"
	 * preference; it does nothing when there are no addresses.
	 */
	public void showCallEndTip() {
		if (addresses.size() > 0) {
			String phone = addresses.get(0).getAddress();
			Intent intent = new Intent(this, CallEndTipActivity.class);
			intent.putExtra("corpInfo", companyInfo);
			intent.putExtra("phone", phone);
			intent.putExtra("time", System.currentTimeMillis()+"");
			startActivity(intent);
			overridePendingTransition(R.anim.aty_translate_in, 0);
		}
	}

	/**
	 * Only flags the change; the tip itself is opened from onResume, once the activity is in the
	 * foreground again.
	 */
	private final class CallLogObserver extends ContentObserver {

		ArrayList<CallLogEntity> cachedCallLogs;

		public CallLogObserver() {
			super(new Handler());
		}

		@Override
		public void onChange(boolean selfChange) {
			QualificationNewCorpInfoActivity.this.callLogChanged = true;
			super.onChange(selfChange);
		}

	}

	/**
	 * Uploads the number only when the local DAO finds no company for it; any exception is printed
	 * and dropped, so the call flow continues.
	 */
	private void checkAndPromptPhone(String phone) {
		try {
			// 本地未收录该号码时才上报
			if ((this != null ? new YellowPageDao(this).findCorpByPhone(phone) : null) == null) {
				AppUtils.uploadEnterpriseInfo(this, phone, new CommentDataResponseListener(this), new CommentMessageErrorListener(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
