/*
 * Shows the detail screen of one saved customer. onCreate reads the corp id, title and customer id
 * from the intent, looks the customer up in the local database, fills the recent-contact line from
 * stored numbers, and then picks a layout. A customer with no corp id gets a one-page pager
 * straight away. One with a corp id and a title gets a progress indicator and two network lookups,
 * by id and by name, whose results go to separate listener classes. initTabs builds the pager from
 * the package-visible companyInfo and company fields, so it must run after they are set, and
 * selectTab keeps tab colors in step with the pager page.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.TabFragmentAdapter;
import com.hc360.yellowpage.entity.CompanyEneity;
import com.hc360.yellowpage.entity.CompanyInfoEntity;
import com.hc360.yellowpage.fragment.BusinessArchivesFragment;
import com.hc360.yellowpage.greendao.QualificationCorpInfo;
import com.hc360.yellowpage.ormlite.CustomerManage;
import com.hc360.yellowpage.ormlite.CustomerManageDao;
import com.hc360.yellowpage.ormlite.CustomerNum;
import com.hc360.yellowpage.ormlite.CustomerNumDao;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.MyCycTargetViewPager;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CustomerManDetail extends FragmentActivity implements
		View.OnClickListener {
	private MyCycTargetViewPager viewPager;
	private ArrayList<Fragment> fragments;
	private TextView infoTab, contactTab, editView, titleView;
	private LinearLayout backLayout, rootLayout;
	/**
	 * Created only in the corp-id branch of onCreate, so it stays null for customers without a
	 * corp id.
	 */
	KProgressHUD progressHud;
	private ImageButton backButton;
	private String corpId, title, customerId;
	CompanyEneity company;
	private RelativeLayout contactLayout;
	private TextView recentContactView, moreContactView, addActionView;
	private CustomerNumDao customerNumDao;
	/**
	 * Filled by loadRecentContacts; names gets one entry per stored number, in DAO order, and
	 * uniqueNames keeps only the first occurrence of each.
	 */
	private ArrayList<CustomerNum> customerNums = new ArrayList<CustomerNum>();
	private List<String> names = new ArrayList<String>();
	private List<String> uniqueNames = new ArrayList<String>();
	private TextView infoView, dividerView;
	/**
	 * Stays null when the intent has no "cmid", and then onCreate builds no pager at all.
	 */
	private List<CustomerManage> customers;
	CompanyInfoEntity companyInfo;
	int currentTab = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customerdetail);
		corpId = getIntent().getStringExtra("id");
		title = getIntent().getStringExtra("title");
		customerId = getIntent().getStringExtra("cmid");
		CustomerManageDao customerManageDao = new CustomerManageDao(
				CustomerManDetail.this);
		// Without a customer id no query is made, so customers stays null and both layout branches
		// below are skipped.
		if (!TextUtils.isEmpty(customerId)) {
			customers = customerManageDao.getCustomerByid(customerId);
		}

		// findViews must come first, because bindListeners and loadRecentContacts dereference the
		// view fields it sets.
		findViews();
		bindListeners();
		loadRecentContacts();
		if (customers != null && customers.size() > 0) {
			// An empty corp id marks a customer not linked to a company, which gets only the
			// single detail page and no info tab or divider.
			if (TextUtils.isEmpty(customers.get(0).getCorpid())) {
				initSingleFragmentPager();
				infoView.setVisibility(View.GONE);
				dividerView.setVisibility(View.GONE);
				// The selfdata2 value, when present, is preferred over the customer name as the
				// screen title.
				if (!TextUtils.isEmpty(customers.get(0).getSelfdata2())) {
					titleView.setText(customers.get(0).getSelfdata2());
				} else {
					titleView.setText(customers.get(0).getName());
				}
			} else {
				// Both corpId and title are required; if either is empty nothing is loaded and the
				// title keeps its layout text.
				if (!TextUtils.isEmpty(corpId) && !TextUtils.isEmpty(title)) {
					progressHud = KProgressHUD.create(CustomerManDetail.this)
							.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
							.setDimAmount(0.5f).setCornerRadius(4.0f).setCancellable(true);
					progressHud.show();
					// Both requests go out back to back under the same "memberInfo" tag; the
					// indicator shown just before can be dismissed by the user.
					loadMemberInfo();
					loadMemberInfoByName();
					infoView.setVisibility(View.VISIBLE);
					dividerView.setVisibility(View.VISIBLE);
					titleView.setText(title);
				}
			}
		}
	}

	/**
	 * Single page built from CustomerDetailFragment with mode 2; no selectTab call is made, so tab
	 * colors keep their layout values.
	 */
	private void initSingleFragmentPager() {
		fragments = new ArrayList<Fragment>();
		Fragment con3Fragment = CustomerDetailFragment.newInstance(2,
				customerId);
		fragments.add(con3Fragment);

		TabFragmentAdapter pagerAdapter = new TabFragmentAdapter(
				getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
	}

	/**
	 * Requests company data by corp id with the long-timeout helper, and the response goes to
	 * listener objects that hold this activity.
	 */
	private void loadMemberInfo() {
		com.android.volley.RequestQueue volleyQueue = MyApplication.volleyQueue;
		QualificationCorpInfo company = new QualificationCorpInfo();
		Uri.Builder builder = Uri.parse(ServerConfig.corpInfoByIdUrl)
				.buildUpon();
		builder.appendQueryParameter("corpID", corpId);
		CustomerManDetailErrorListener errorListener = new CustomerManDetailErrorListener(
				CustomerManDetail.this);
		CustomerManDetailCompanyListener listener = new CustomerManDetailCompanyListener(
				CustomerManDetail.this);
		RequestHelper.getWithLongTimeout(builder.toString(), "memberInfo",
				listener, errorListener);

	}

	/**
	 * Requests company data by name, sending the title and the device id;
	 * TelephonyManager.getDeviceId needs the phone-state permission.
	 */
	private void loadMemberInfoByName() {
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		com.android.volley.RequestQueue volleyQueue = MyApplication.volleyQueue;
		QualificationCorpInfo company = new QualificationCorpInfo();
		Uri.Builder builder = Uri.parse(ServerConfig.corpInfoUrl)
				.buildUpon();
		builder.appendQueryParameter("corpname", title);
		builder.appendQueryParameter("deviceid", tm.getDeviceId());
		CustomerManDetailFailListener errorListener = new CustomerManDetailFailListener(
				CustomerManDetail.this);
		CustomerManDetailEneityListener listener = new CustomerManDetailEneityListener(
				CustomerManDetail.this);
		RequestHelper.getWithLongTimeout(builder.toString(), "memberInfo",
				listener, errorListener);

	}

	private void loadRecentContacts() {

		customerNumDao = new CustomerNumDao(this);
		// The lookup key is whatever AppUtils.md5SignedPhone derives from corpId; the cast
		// requires the DAO to return an ArrayList.
		customerNums = (ArrayList<CustomerNum>) customerNumDao
				.getNumListByCmid(AppUtils.md5SignedPhone(
						CustomerManDetail.this, corpId));
		// names is a field and is only appended to, so calling this twice would add every name
		// again.
		for (int i = 0; i < customerNums.size(); i++) {
			names.add(customerNums.get(i).getName());
		}
		uniqueNames = removeDuplicates(names);
		// uniqueNames is derived from the same names, so a non-empty customerNums guarantees index
		// 0 exists; for names [A, B, A] it shows A.
		if (customerNums.size() > 0) {
			recentContactView.setText("最近联系人:" + uniqueNames.get(0));
		}
	}

	/**
	 * Keeps list order and drops repeats, because HashSet.add returns false for a value already
	 * seen; for [A, B, A, C, B] it returns [A, B, C].
	 */
	private List<String> removeDuplicates(List<String> list) {
		Set<String> encountered = new HashSet<String>();
		List<String> filteredList = new ArrayList<String>();
		for (String t : list) {
			final boolean first = encountered.add(t);
			if (first) {
				filteredList.add(t);
			}
		}
		return filteredList;
	}

	public void findViews() {
		rootLayout = (LinearLayout) findViewById(R.id.ll_father);
		viewPager = (MyCycTargetViewPager) findViewById(R.id.aty_customerdetail_viewpaper);
		contactTab = (TextView) findViewById(R.id.aty_customerdetail_contact);
		infoTab = (TextView) findViewById(R.id.aty_customerdetail_info);
		// Same id as infoTab, so both fields refer to one TextView and hiding infoView hides the
		// info tab.
		infoView = (TextView) findViewById(R.id.aty_customerdetail_info);
		dividerView = (TextView) findViewById(R.id.aty_customerdetail_divider);
		editView = (TextView) findViewById(R.id.tv_edit);
		titleView = (TextView) findViewById(R.id.tv_title);
		backLayout = (LinearLayout) findViewById(R.id.ll_back_btn);
		backButton = (ImageButton) findViewById(R.id.back_btn);
		contactLayout = (RelativeLayout) findViewById(R.id.aty_customerdetail_rl);
		recentContactView = (TextView) findViewById(R.id.aty_customerdetail_contactrecent);
		moreContactView = (TextView) findViewById(R.id.aty_more_contact);
		addActionView = (TextView) findViewById(R.id.tv_action_add);
	}

	/**
	 * With companyInfo the archive fragment is page 0 and the customer detail is page 1; without
	 * it the detail fragment alone is page 0.
	 */
	final void initTabs() {
		fragments = new ArrayList<Fragment>();
		if (companyInfo != null) {
			Fragment con1Fragment = BusinessArchivesFragment.newInstance(
					companyInfo, "", company, 0);
			fragments.add(con1Fragment);
		}
		Fragment con2Fragment = CustomerDetailFragment.newInstance(1,
				customerId);
		fragments.add(con2Fragment);
		TabFragmentAdapter pagerAdapter = new TabFragmentAdapter(
				getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
		selectTab(0);
	}

	public void bindListeners() {
		infoTab.setOnClickListener(this);
		// The contact tab text itself has no listener; taps on the surrounding contactLayout
		// select page 1.
		contactLayout.setOnClickListener(this);
		backLayout.setOnClickListener(this);
	}

	/**
	 * The chosen tab gets the first color and the other tab the second; 2 and any other value
	 * change nothing.
	 */
	private void selectTab(int whichfragment) {
		switch (whichfragment) {
		case 0:
			infoTab.setTextColor(Color.parseColor("#8aaccc"));
			contactTab.setTextColor(Color.parseColor("#5c6348"));
			viewPager.setCurrentItem(0);
			break;
		case 1:
			contactTab.setTextColor(Color.parseColor("#8aaccc"));
			infoTab.setTextColor(Color.parseColor("#5c6348"));
			viewPager.setCurrentItem(1);
			break;
		case 2:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// Routes clicks by view id to tab selection or to closing the screen.
		switch (v.getId()) {
		case R.id.aty_customerdetail_info:
			selectTab(0);
			break;
		case R.id.aty_customerdetail_rl:
			selectTab(1);
			break;
		case R.id.ll_back_btn:
			finish();
			break;

		}

	}

}
