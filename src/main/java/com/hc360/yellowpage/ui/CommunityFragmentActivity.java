/*
 * Hosts a two-tab community screen where header buttons switch one container between a "hot" feed
 * fragment and an "attention" fragment. onCreate wires the buttons, then looks up both fragments
 * by tag before the first tab switch, so fragments the FragmentManager restored after recreation
 * are reused rather than added again. selectTab resets both tab styles, hides every existing
 * fragment, and adds or shows the chosen one in one transaction. Tab clicks also report analytics
 * events carrying a device-id map that is built once in onCreate.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.fragment.HotCommunityFragment;
import com.hc360.yellowpage.fragment.HotCommunityFragment2;
import com.hc360.yellowpage.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class CommunityFragmentActivity extends FragmentActivity implements View.OnClickListener {
	private TextView backButton;
	private TextView hotButton, attentionButton;	// 热门、关注
	private RelativeLayout sendButton;	// 发动态
	private HotCommunityFragment2 hotFragment;
	private HotCommunityFragment attentionFragment;
	private FragmentManager fragmentManager;
	/**
	 * Built once in onCreate and reused unchanged by every analytics event sent from onClick.
	 */
	private HashMap<String, String> imeiParams;	// umeng统计参数

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragement_community_layout);
		initViews();			// initialize view
		fragmentManager = getSupportFragmentManager();
		// Returns null on a fresh start; after recreation it yields the fragment added earlier
		// under the same tag, which keeps selectTab from adding a duplicate.
		hotFragment = (HotCommunityFragment2) fragmentManager.findFragmentByTag("hot");
		attentionFragment = (HotCommunityFragment) fragmentManager.findFragmentByTag("attention");
		// Must run after initViews and the fragment lookups, because selectTab styles the buttons
		// and hides or shows the fragment fields.
		selectTab(0);
		initExtras();

		imeiParams = new HashMap<String, String>();
		imeiParams.put("imei", AppUtils.getDeviceId(getApplicationContext()));
	}

	private void initExtras() {
	}

	private Fragment createFragment(String id, String categoryName) {
		return null;
	}

	private void initViews() {
		backButton = (TextView) findViewById(R.id.backbtn);
		backButton.setOnClickListener(this);
		hotButton = (TextView) findViewById(R.id.community_btn_hot);
		hotButton.setOnClickListener(this);
		attentionButton = (TextView) findViewById(R.id.community_btn_attention);
		attentionButton.setOnClickListener(this);
		sendButton = (RelativeLayout) findViewById(R.id.community_btn_send);
		sendButton.setOnClickListener(this);
	}

	/**
	 * Index 0 selects the hot tab and 1 the attention tab; any other value only resets styles and
	 * hides both fragments before committing.
	 */
	private void selectTab(int index) {
		// 先把所有Tab的背景设为透明
		resetTabStyles();
		FragmentTransaction ft = fragmentManager.beginTransaction();
		// 把所有fragment都隐藏
		hideFragments(ft);
		switch (index) {

		case 0:
			// The selected tab gets white text while the other tab gets the dark-blue background
			// drawable.
			attentionButton.setBackgroundResource(R.drawable.all_edittext_bgdarkblue);
			hotButton.setTextColor(Color.WHITE);
			// The fragment is created lazily on first selection and added with tag "hot", the tag
			// onCreate uses to find it again; after that it is only shown.
			if (hotFragment == null) {
				hotFragment = new HotCommunityFragment2();
				// 判断如果fragment为null就创建一个
				ft.add(R.id.ll_fragment_main, hotFragment, "hot");
			} else {
				ft.show(hotFragment);
			}
			break;
		case 1:
			hotButton.setBackgroundResource(R.drawable.all_edittext_bgdarkblueleft);
			attentionButton.setTextColor(Color.WHITE);
			// Same lazy pattern as the hot tab, under the tag "attention".
			if (attentionFragment == null) {
				attentionFragment = new HotCommunityFragment();
				ft.add(R.id.ll_fragment_main, attentionFragment, "attention");
			} else {
				ft.show(attentionFragment);
			}
			break;
		}
		// Hiding, adding and showing all take effect together when this single transaction
		// commits.
		ft.commit();
	}

	/**
	 * Skips fragments that have not been created yet, so the first selection hides nothing.
	 */
	private void hideFragments(FragmentTransaction ft) {
		if (hotFragment != null) {
			ft.hide(hotFragment);
		}
		if (attentionFragment != null) {
			ft.hide(attentionFragment);
		}
	}

	private void resetTabStyles() {
		// A resource id of 0 removes the background drawable.
		hotButton.setBackgroundResource(0);
		attentionButton.setBackgroundResource(0);
		hotButton.setTextColor(Color.parseColor("#5681AD"));
		attentionButton.setTextColor(Color.parseColor("#5681AD"));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.backbtn:
			finish();
			break;

		// 热门
		case R.id.community_btn_hot:
			selectTab(0);
			// Each tab click sends two events, both with the device-id map.
			MobclickAgent.onEvent(getApplicationContext(), "sales_community_populer_button_clicks",imeiParams);
			MobclickAgent.onEvent(this, "my_customer_Import_Follow_up_click", imeiParams);
			break;
		// 关注
		case R.id.community_btn_attention:
			selectTab(1);
            MobclickAgent.onEvent(getApplicationContext(), "sales_community_friend_button_clicks",imeiParams);
			MobclickAgent.onEvent(this, "my_customer_Import_All_customer_click", imeiParams);
			break;
		// 发动态
		case R.id.community_btn_send:
			Intent intent = new Intent(this, SendMessageActivity.class);
			// Request code 100.
			startActivityForResult(intent, 100);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		//友盟统计
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		//友盟统计
		MobclickAgent.onPause(this);
	}

}
