/*
 * Shows the locally stored customers and lets the user filter them by tag through a drop-down
 * popup. The ActivityBase hooks set up the screen: setLayout creates the DAO and records an
 * analytics event, initViews and bindListeners attach views and handlers, and loadData binds a
 * CustomerListAdapter2 to the ListView. onResume reloads every customer. onClick serves both the
 * header views and the seven popup rows: it queries the DAO, hands the new list to the adapter,
 * sets the title and calls highlightTag. The popup stores its label and indicator views in
 * activity fields, so highlightTag always acts on the most recently opened popup.
 */
package com.hc360.yellowpage.ui;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.CustomerListAdapter2;
import com.hc360.yellowpage.ormlite.CustomerManage;
import com.hc360.yellowpage.ormlite.CustomerManageDao;
import com.hc360.yellowpage.ormlite.DatabaseHelper;
import com.hc360.yellowpage.utils.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustomerManagerActivity extends ActivityBase implements View.OnClickListener {
	
	private DatabaseHelper dbHelper;
	private TextView titleView;
	/**
	 * Data access for customers; onClick replaces it with a fresh instance on every click.
	 */
	CustomerManageDao customerDao;
	/**
	 * List currently shown. Every reload assigns a new list from the DAO instead of changing this
	 * one, so each new list must be handed to the adapter through setCustomers.
	 */
	List<CustomerManage> customers = new ArrayList<CustomerManage>();
	
	private RelativeLayout tagSelectLayout;
	/**
	 * Holds only the latest popup; each tap on the tag selector builds a new one.
	 */
	CustomerTypePopup tagPopup;
	
	/**
	 * Assigned only in CustomerTypePopup's constructor, so these stay null until a popup has been
	 * opened once, and highlightTag needs them set.
	 */
	private TextView allLabel, tag01Label, tag02Label, tag03Label, tag04Label, 
					tag05Label, tag06Label;
	private ImageView allIndicator, tag01Indicator, tag02Indicator, tag03Indicator, 
					tag04Indicator, tag05Indicator, tag06Indicator;
	private ImageView backButton;
	
	/**
	 * Stays 0 until the first click; afterwards it holds the id of the last view handled by
	 * onClick, including the back and tag-select views, not only the tag rows.
	 */
	private int lastClickedId;
	
	private TextView addCustomerView;
	private TextView searchNewView;
	private TextView insertContactsView;
	
	CustomerListAdapter2 adapter;
	ListView customerListView;
    
	HashMap<String , String> statParams;
	
	@Override
	void setLayout() {
		setContentView(R.layout.activity_customer_main);
		// onResume reads customers through this DAO, so the DAO has to exist before the first
		// resume.
		customerDao = new CustomerManageDao(this);
		
		statParams=new HashMap<String , String>();
		// The device IMEI is sent as the only parameter of the my_customer analytics event
		// whenever this layout is set.
		statParams.put("imei", CommonUtils.getImei(getApplicationContext()));
		MobclickAgent.onEvent(this, "my_customer" ,statParams);
	}

	@Override
	void initViews() {
		backButton = (ImageView) findViewById(R.id.iv_customer_back);
		titleView = (TextView) findViewById(R.id.tv_customer_title);
		customerListView = (ListView) findViewById(R.id.lv_customer);
		
		tagSelectLayout = (RelativeLayout) findViewById(R.id.rl_tag_select);
		
		addCustomerView = (TextView) findViewById(R.id.tv_customer_add); 
		searchNewView = (TextView) findViewById(R.id.customer_serach_new);
		insertContactsView = (TextView) findViewById(R.id.customer_insert_contacts);
	}

	@Override
	void bindListeners() {
		backButton.setOnClickListener(this);
		
		tagSelectLayout.setOnClickListener(this);
		
		addCustomerView.setOnClickListener(new AddCustomerClick(this));
		customerListView.setOnItemClickListener(new ListItemClick(this));
		
		searchNewView.setOnClickListener(new SearchNewClick(this));
		insertContactsView.setOnClickListener(new InsertContactsClick(this));
	}
	@Override
	void loadData() {

		// The adapter is built only when the intent has no "getByNet" extra. The filter branches
		// in onClick skip the adapter when this branch did not run.
		if(getIntent().getStringExtra("getByNet")==null){
			// Built with whatever list is current at this point, which can be the initial empty
			// ArrayList; onResume later hands it the stored customers.
			adapter = new CustomerListAdapter2(this, customers);
			if (adapter != null) {
				adapter.setChangeListener(new AdapterCallback(this));
			}
			// The list view is shown only when there is at least one customer, so a null or empty
			// list hides it; the same rule recurs in onResume and in every tag branch.
			if (customers != null && customers.size() >= 1) {
				customerListView.setVisibility(View.VISIBLE);
			} else {
				customerListView.setVisibility(View.GONE);
			}
			customerListView.setAdapter(adapter);
		
		}
	}
	@Override
	protected void onResume() {
		
		// Always reloads the full list on resume so changes made on other screens appear. Any tag
		// filter chosen before leaving is replaced by the full list, and the title and the
		// remembered choice are reset to all.
		customers = customerDao.getCustomerList();
		// On the first resume lastClickedId is still 0 and the title is left unchanged.
		// highlightTag is not called here; the reset id takes effect the next time a popup is
		// built.
		if (lastClickedId != 0) {
			lastClickedId = R.id.rl_customer_all;
			titleView.setText("全部客户");
		}
		if (customers != null && customers.size() >= 1) {
			customerListView.setVisibility(View.VISIBLE);
		} else {
			customerListView.setVisibility(View.GONE);
		}
		// adapter is null when loadData skipped its branch, and then only the visibility changes.
		if(adapter != null) {
			adapter.setCustomers(customers);
			adapter.notifyDataSetChanged();
		}
		super.onResume();
	}
	
	@Override
	public void onClick(View v) {
		// A new DAO is made on every click, replacing the one from setLayout, before the switch
		// uses it.
		customerDao = new CustomerManageDao(this);
		switch (v.getId()) {
		case R.id.iv_customer_back:
			finish();
			break;
		
		case R.id.rl_tag_select:
			// Each tap builds and shows a new popup; its constructor also reassigns the label and
			// indicator fields and registers this activity for the seven row clicks.
			tagPopup = new CustomerTypePopup(tagSelectLayout);
			break;
			
		case R.id.rl_customer_all:
			// Unlike the tag branches, this branch shows the list view even when the query returns
			// nothing.
			customerListView.setVisibility(View.VISIBLE);
			customers = customerDao.getCustomerList();
			// Uses the adapter from setupData when present, and a non-null list if the adapter does
			// not guard against null.
			if (adapter != null) {
				adapter.setCustomers(customers);
				adapter.notifyDataSetChanged();
			}
			// runAfterDelay only needs a view to post on, and every branch passes allLabel. It is
			// set at this point because these rows can only be reached from an opened popup.
			runAfterDelay(allLabel);
			titleView.setText("全部客户");
			break;
			
		case R.id.rl_customer_tag01:
			// Each tag branch repeats the same steps with its own tag value; tag01 to tag05 query
			// "0" to "4" in order.
			customers = customerDao.getCustomerByTag("0");
			if (customers != null && customers.size() >= 1) {
				customerListView.setVisibility(View.VISIBLE);
			} else {
				customerListView.setVisibility(View.GONE);
			}
			if (adapter != null) {
				adapter.setCustomers(customers);
				adapter.notifyDataSetChanged();
			}
			runAfterDelay(allLabel);
			titleView.setText("待回访客户");
			break;
			
		case R.id.rl_customer_tag02:
			customers = customerDao.getCustomerByTag("1");
			if (customers != null && customers.size() >= 1) {
				customerListView.setVisibility(View.VISIBLE);
			} else {
				customerListView.setVisibility(View.GONE);
			}
			if (adapter != null) {
				adapter.setCustomers(customers);
				adapter.notifyDataSetChanged();
			}
			runAfterDelay(allLabel);
			titleView.setText("潜在客户");
			break;
					
		case R.id.rl_customer_tag03:
			customers = customerDao.getCustomerByTag("2");
			if (customers != null && customers.size() >= 1) {
				customerListView.setVisibility(View.VISIBLE);
			} else {
				customerListView.setVisibility(View.GONE);
			}
			if (adapter != null) {
				adapter.setCustomers(customers);
				adapter.notifyDataSetChanged();
			}
			runAfterDelay(allLabel);
			titleView.setText("普通客户");
			break;
			
		case R.id.rl_customer_tag04:
			customers = customerDao.getCustomerByTag("3");
			if (customers != null && customers.size() >= 1) {
				customerListView.setVisibility(View.VISIBLE);
			} else {
				customerListView.setVisibility(View.GONE);
			}
			if (adapter != null) {
				adapter.setCustomers(customers);
				adapter.notifyDataSetChanged();
			}
			runAfterDelay(allLabel);
			titleView.setText("VIP客户");
			break;	
			
		case R.id.rl_customer_tag05:
			customers = customerDao.getCustomerByTag("4");
			if (customers != null && customers.size() >= 1) {
				customerListView.setVisibility(View.VISIBLE);
			} else {
				customerListView.setVisibility(View.GONE);
			}
			if (adapter != null) {
				adapter.setCustomers(customers);
				adapter.notifyDataSetChanged();
			}
			runAfterDelay(allLabel);
			titleView.setText("流失客户");
			break;
			
		case R.id.rl_customer_tag06:
			customers = customerDao.getCustomerByTag("");
			if (customers != null && customers.size() >= 1) {
				customerListView.setVisibility(View.VISIBLE);
			} else {
				customerListView.setVisibility(View.GONE);
			}
			if (adapter != null) {
				adapter.setCustomers(customers);
				adapter.notifyDataSetChanged();
			}
			runAfterDelay(allLabel);
			titleView.setText("未标记客户");
			break;	
		}
		
		// Runs for every id, including back and tag-select. Example: tapping the tag selector
		// first builds the popup, whose constructor highlights using the previous lastClickedId,
		// and only then is the tag-select id stored here.
		lastClickedId = v.getId();
		// For ids outside the seven popup rows, highlightTag matches no case and changes nothing.
		highlightTag(v.getId());
	}
	
	/**
	 * Posts a RunAfterDelay bound to this activity to the given view's queue, where it runs on the
	 * UI thread 400 ms later.
	 */
	private void runAfterDelay(View view) {
		view.postDelayed(new RunAfterDelay(this), 400);
	}

	/**
	 * Colors the chosen row's label red and shows its indicator, while setting the other six
	 * labels black and hiding their indicators, so exactly one row is marked after any matching
	 * call. INVISIBLE keeps the space of the hidden indicators in the layout. The fields it
	 * touches are assigned in CustomerTypePopup, so a popup must have been built first; unknown
	 * ids leave everything unchanged.
	 */
	public void highlightTag(int clickid) {
		switch (clickid) {
		case R.id.rl_customer_all:
			allLabel.setTextColor(getResources().getColor(R.color.common_color_red_text));
			tag01Label.setTextColor(getResources().getColor(R.color.common_color_black));
			tag02Label.setTextColor(getResources().getColor(R.color.common_color_black));
			tag03Label.setTextColor(getResources().getColor(R.color.common_color_black));
			tag04Label.setTextColor(getResources().getColor(R.color.common_color_black));
			tag05Label.setTextColor(getResources().getColor(R.color.common_color_black));
			tag06Label.setTextColor(getResources().getColor(R.color.common_color_black));
			
			allIndicator.setVisibility(View.VISIBLE);
			tag01Indicator.setVisibility(View.INVISIBLE);
			tag02Indicator.setVisibility(View.INVISIBLE);
			tag03Indicator.setVisibility(View.INVISIBLE);
			tag04Indicator.setVisibility(View.INVISIBLE);
			tag05Indicator.setVisibility(View.INVISIBLE);
			tag06Indicator.setVisibility(View.INVISIBLE);
			break;
			
		case R.id.rl_customer_tag01:
			tag01Label.setTextColor(getResources().getColor(R.color.common_color_red_text));
			allLabel.setTextColor(getResources().getColor(R.color.common_color_black));
			tag02Label.setTextColor(getResources().getColor(R.color.common_color_black));
			tag03Label.setTextColor(getResources().getColor(R.color.common_color_black));
			tag04Label.setTextColor(getResources().getColor(R.color.common_color_black));
			tag05Label.setTextColor(getResources().getColor(R.color.common_color_black));
			tag06Label.setTextColor(getResources().getColor(R.color.common_color_black));
			
			tag01Indicator.setVisibility(View.VISIBLE);
			allIndicator.setVisibility(View.INVISIBLE);
			tag02Indicator.setVisibility(View.INVISIBLE);
			tag03Indicator.setVisibility(View.INVISIBLE);
			tag04Indicator.setVisibility(View.INVISIBLE);
			tag05Indicator.setVisibility(View.INVISIBLE);
			tag06Indicator.setVisibility(View.INVISIBLE);
			break;
			
		case R.id.rl_customer_tag02:
			tag02Label.setTextColor(getResources().getColor(R.color.common_color_red_text));
			allLabel.setTextColor(getResources().getColor(R.color.common_color_black));
			tag01Label.setTextColor(getResources().getColor(R.color.common_color_black));
			tag03Label.setTextColor(getResources().getColor(R.color.common_color_black));
			tag04Label.setTextColor(getResources().getColor(R.color.common_color_black));
			tag05Label.setTextColor(getResources().getColor(R.color.common_color_black));
			tag06Label.setTextColor(getResources().getColor(R.color.common_color_black));
			
			tag02Indicator.setVisibility(View.VISIBLE);
			allIndicator.setVisibility(View.INVISIBLE);
			tag01Indicator.setVisibility(View.INVISIBLE);
			tag03Indicator.setVisibility(View.INVISIBLE);
			tag04Indicator.setVisibility(View.INVISIBLE);
			tag05Indicator.setVisibility(View.INVISIBLE);
			tag06Indicator.setVisibility(View.INVISIBLE);
			break;
					
		case R.id.rl_customer_tag03:
			tag03Label.setTextColor(getResources().getColor(R.color.common_color_red_text));
			allLabel.setTextColor(getResources().getColor(R.color.common_color_black));
			tag01Label.setTextColor(getResources().getColor(R.color.common_color_black));
			tag02Label.setTextColor(getResources().getColor(R.color.common_color_black));
			tag04Label.setTextColor(getResources().getColor(R.color.common_color_black));
			tag05Label.setTextColor(getResources().getColor(R.color.common_color_black));
			tag06Label.setTextColor(getResources().getColor(R.color.common_color_black));
			
			tag03Indicator.setVisibility(View.VISIBLE);
			allIndicator.setVisibility(View.INVISIBLE);
			tag02Indicator.setVisibility(View.INVISIBLE);
			tag01Indicator.setVisibility(View.INVISIBLE);
			tag04Indicator.setVisibility(View.INVISIBLE);
			tag05Indicator.setVisibility(View.INVISIBLE);
			tag06Indicator.setVisibility(View.INVISIBLE);
			break;
			
		case R.id.rl_customer_tag04:
			tag04Label.setTextColor(getResources().getColor(R.color.common_color_red_text));
			allLabel.setTextColor(getResources().getColor(R.color.common_color_black));
			tag01Label.setTextColor(getResources().getColor(R.color.common_color_black));
			tag03Label.setTextColor(getResources().getColor(R.color.common_color_black));
			tag02Label.setTextColor(getResources().getColor(R.color.common_color_black));
			tag05Label.setTextColor(getResources().getColor(R.color.common_color_black));
			tag06Label.setTextColor(getResources().getColor(R.color.common_color_black));
			
			tag04Indicator.setVisibility(View.VISIBLE);
			allIndicator.setVisibility(View.INVISIBLE);
			tag02Indicator.setVisibility(View.INVISIBLE);
			tag03Indicator.setVisibility(View.INVISIBLE);
			tag01Indicator.setVisibility(View.INVISIBLE);
			tag05Indicator.setVisibility(View.INVISIBLE);
			tag06Indicator.setVisibility(View.INVISIBLE);
			break;
			
		case R.id.rl_customer_tag05:
			tag05Label.setTextColor(getResources().getColor(R.color.common_color_red_text));
			allLabel.setTextColor(getResources().getColor(R.color.common_color_black));
			tag01Label.setTextColor(getResources().getColor(R.color.common_color_black));
			tag03Label.setTextColor(getResources().getColor(R.color.common_color_black));
			tag04Label.setTextColor(getResources().getColor(R.color.common_color_black));
			tag02Label.setTextColor(getResources().getColor(R.color.common_color_black));
			tag06Label.setTextColor(getResources().getColor(R.color.common_color_black));
			
			tag05Indicator.setVisibility(View.VISIBLE);
			allIndicator.setVisibility(View.INVISIBLE);
			tag02Indicator.setVisibility(View.INVISIBLE);
			tag03Indicator.setVisibility(View.INVISIBLE);
			tag04Indicator.setVisibility(View.INVISIBLE);
			tag01Indicator.setVisibility(View.INVISIBLE);
			tag06Indicator.setVisibility(View.INVISIBLE);
			break;
			
		case R.id.rl_customer_tag06:
			tag06Label.setTextColor(getResources().getColor(R.color.common_color_red_text));
			allLabel.setTextColor(getResources().getColor(R.color.common_color_black));
			tag01Label.setTextColor(getResources().getColor(R.color.common_color_black));
			tag03Label.setTextColor(getResources().getColor(R.color.common_color_black));
			tag04Label.setTextColor(getResources().getColor(R.color.common_color_black));
			tag05Label.setTextColor(getResources().getColor(R.color.common_color_black));
			tag02Label.setTextColor(getResources().getColor(R.color.common_color_black));
			
			tag06Indicator.setVisibility(View.VISIBLE);
			allIndicator.setVisibility(View.INVISIBLE);
			tag02Indicator.setVisibility(View.INVISIBLE);
			tag03Indicator.setVisibility(View.INVISIBLE);
			tag04Indicator.setVisibility(View.INVISIBLE);
			tag05Indicator.setVisibility(View.INVISIBLE);
			tag01Indicator.setVisibility(View.INVISIBLE);
			break;
		}
	}

	/**
	 * Drop-down of tag filters under the given anchor. Constructing it also shows it, and it
	 * writes its row views into the outer activity's fields.
	 */
	public class CustomerTypePopup extends PopupWindow {
		@SuppressWarnings("deprecation")
		public CustomerTypePopup(View parent) {
			// Inflated with no parent view; both the whole view and the inner row container get an
			// entry animation.
			View view = View.inflate(CustomerManagerActivity.this, R.layout.pop_customer_selecter, null);
			view.startAnimation(AnimationUtils.loadAnimation(CustomerManagerActivity.this, R.anim.fade_ins));
			LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_customer_type);
			ll_popup.startAnimation(AnimationUtils.loadAnimation(CustomerManagerActivity.this, R.anim.push_bottom_in_2));

			// Matches the parent's width and is only as tall as its rows.
			setWidth(LayoutParams.FILL_PARENT);
			setHeight(LayoutParams.WRAP_CONTENT);
			// The empty BitmapDrawable background, together with being focusable and
			// outside-touchable, lets a touch outside the popup or the back key dismiss it.
			setBackgroundDrawable(new BitmapDrawable());
			setFocusable(true);
			setOutsideTouchable(true);
			setContentView(view);
			// Shown before the rows are looked up; findViewById still works because the content
			// view is already inflated.
			showAsDropDown(parent);

			RelativeLayout allLayout = (RelativeLayout) view.findViewById(R.id.rl_customer_all);
			RelativeLayout tag01Layout = (RelativeLayout) view.findViewById(R.id.rl_customer_tag01);
			RelativeLayout tag02Layout = (RelativeLayout) view.findViewById(R.id.rl_customer_tag02);
			RelativeLayout tag03Layout = (RelativeLayout) view.findViewById(R.id.rl_customer_tag03);
			RelativeLayout tag04Layout = (RelativeLayout) view.findViewById(R.id.rl_customer_tag04);
			RelativeLayout tag05Layout = (RelativeLayout) view.findViewById(R.id.rl_customer_tag05);
			RelativeLayout tag06Layout = (RelativeLayout) view.findViewById(R.id.rl_customer_tag06);
			// Row clicks go to the activity's onClick, whose switch is keyed on these row ids.
			allLayout.setOnClickListener(CustomerManagerActivity.this);
			tag01Layout.setOnClickListener(CustomerManagerActivity.this);
			tag02Layout.setOnClickListener(CustomerManagerActivity.this);
			tag03Layout.setOnClickListener(CustomerManagerActivity.this);
			tag04Layout.setOnClickListener(CustomerManagerActivity.this);
			tag05Layout.setOnClickListener(CustomerManagerActivity.this);
			tag06Layout.setOnClickListener(CustomerManagerActivity.this);
			
			allLabel = (TextView) view.findViewById(R.id.tv_customer_all);
			tag01Label = (TextView) view.findViewById(R.id.tv_customer_tag01);
			tag02Label = (TextView) view.findViewById(R.id.tv_customer_tag02);
			tag03Label = (TextView) view.findViewById(R.id.tv_customer_tag03);
			tag04Label = (TextView) view.findViewById(R.id.tv_customer_tag04);
			tag05Label = (TextView) view.findViewById(R.id.tv_customer_tag05);
			tag06Label = (TextView) view.findViewById(R.id.tv_customer_tag06);
			
			allIndicator = (ImageView) view.findViewById(R.id.iv_customer_all);
			tag01Indicator = (ImageView) view.findViewById(R.id.iv_customer_tag01);
			tag02Indicator = (ImageView) view.findViewById(R.id.iv_customer_tag02);
			tag03Indicator = (ImageView) view.findViewById(R.id.iv_customer_tag03);
			tag04Indicator = (ImageView) view.findViewById(R.id.iv_customer_tag04);
			tag05Indicator = (ImageView) view.findViewById(R.id.iv_customer_tag05);
			tag06Indicator = (ImageView) view.findViewById(R.id.iv_customer_tag06);
			
			// The texts are set in code and match the titles that onClick writes for each row.
			allLabel.setText("全部客户");
			tag01Label.setText("待回访客户");
			tag02Label.setText("潜在客户");
			tag03Label.setText("普通客户");
			tag04Label.setText("VIP客户");
			tag05Label.setText("流失客户");
			tag06Label.setText("未标记客户");
			
			// restore the highlight of the previously chosen tag
			if (lastClickedId > 1) {
				// lastClickedId holds a resource id, so any earlier click passes the > 1 test;
				// after onResume it is the all row's id.
				highlightTag(lastClickedId);
			}
		}
	}
}
