package com.hc360.yellowpage.fragment;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.TabFragmentAdapter;
import com.hc360.yellowpage.ui.MessageActivity;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.view.MyCycTargetViewPager;
import com.umeng.analytics.MobclickAgent;
import com.yzx.api.UCSService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的商友
 */
public class SaleCommFragment extends Fragment implements View.OnClickListener {

	private TextView meTab;
	private TextView friendTab;
	private MyCycTargetViewPager viewPager;
	private ArrayList<Fragment> fragmentList;
	private MoreFriendFragment myCommFragment;
	private TabFragmentAdapter pagerAdapter;

	private RelativeLayout rightItemLayout;
	private TextView badgeCount;

	/**
	 * Registered on the host activity in onCreateView; refreshes the badge when a new-message
	 * broadcast arrives.
	 */
	private BroadcastReceiver loginReceiver = new SaleCommReceiver(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragement_salecomm_layout,
				container, false);
		viewPager = (MyCycTargetViewPager) view.findViewById(R.id.sale_mypager);

		// Page 0 is always MoreFriendFragment. Page 1 is TeacherFragment when "teacherRole" is
		// true in the "remember" preferences; when the key is missing or false, it is MeFragment.
		fragmentList = new ArrayList<Fragment>();
		myCommFragment = new MoreFriendFragment();
		fragmentList.add(myCommFragment);
		SharedPreferences preferences = getActivity().getSharedPreferences(
				"remember", Context.MODE_PRIVATE);
		if (preferences.getBoolean("teacherRole", false)) {
			TeacherFragment teacherFragment = (TeacherFragment) TeacherFragment
					.newInstance();
			fragmentList.add(teacherFragment);
		} else {
			MeFragment meFragment = (MeFragment) MeFragment.newInstance();
			fragmentList.add(meFragment);
		}
		// The child fragment manager ties the pages to this fragment rather than to the activity.
		pagerAdapter = new TabFragmentAdapter(this.getChildFragmentManager(),
				fragmentList);
		viewPager.setAdapter(pagerAdapter);

		meTab = (TextView) view.findViewById(R.id.btn_me);
		friendTab = (TextView) view.findViewById(R.id.btn_friend);
		meTab.setOnClickListener(this);
		friendTab.setOnClickListener(this);
		// Opens on page 1 with the same tab styling as the btn_me branch of onClick.
		viewPager.setCurrentItem(1);
		friendTab.setBackgroundResource(R.drawable.all_edittext_bgdarkblueleft);
		meTab.setBackgroundResource(0);
		meTab.setTextColor(0xffffffff);
		LinearLayout searchBarLayout = (LinearLayout) view.findViewById(R.id.serach_bar);
		searchBarLayout.setOnClickListener(new SearchBarClickListener(this));
		badgeCount = (TextView) view.findViewById(R.id.redcircle_count);
		rightItemLayout = (RelativeLayout) view
				.findViewById(R.id.ll_indicator_funcbar_right_item);
		rightItemLayout.setOnClickListener(this);

		// 注册接收消息广播
		IntentFilter callFilter = new IntentFilter();
		callFilter.addAction("com.yzx.login");
		callFilter.addAction("com.yzx.dial");
		callFilter.addAction("com.yzx.start_time");
		callFilter.addAction(UCSService.ACTION_INIT_SUCCESS);
		// Only NEW_MESSAGE_ACTION is registered for loginReceiver.
		IntentFilter filter = new IntentFilter();
		filter.addAction(MyApplication.NEW_MESSAGE_ACTION);
		getActivity().registerReceiver(loginReceiver, filter);

		return view;
	}

	/**
	 * View.setBackground requires API 16.
	 */
	@TargetApi(16)
	@Override
	public void onClick(View parentView) {
		switch (parentView.getId()) {
		case R.id.ll_indicator_funcbar_right_item:
			Map<String,String> params=new HashMap<String, String>();
			params.put("imei", AppUtils.getDeviceId(getActivity()));
			MobclickAgent.onEvent(getActivity(), "Message_center",params);
			Intent intent = new Intent(getActivity(), MessageActivity.class);
			startActivity(intent);
			break;
		// btn_friend selects page 0 and btn_me selects page 1; each branch restyles both tabs.
		case R.id.btn_friend:
			viewPager.setCurrentItem(0);
			meTab.setBackgroundResource(R.drawable.all_edittext_bgdarkblue);
			friendTab.setBackground(null);
			friendTab.setTextColor(0xffffffff);
			meTab.setTextColor(Color.parseColor("#5681AD"));

			break;
		case R.id.btn_me:
			viewPager.setCurrentItem(1);
			friendTab.setBackgroundResource(R.drawable.all_edittext_bgdarkblueleft);
			meTab.setBackground(null);
			meTab.setTextColor(0xffffffff);
			friendTab.setTextColor(Color.parseColor("#5681AD"));
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Recounted on every resume so messages that arrived while the fragment was hidden are
		// shown.
		refreshBadge();
	}

	/**
	 * Sums the unread counts of all entries; a null list counts as 0. Example: counts 3 and 4 show
	 * "7", 150 shows "99+", and 0 hides the badge while keeping its layout space.
	 */
	final void refreshBadge() {
		int all = 0;
		if (MyApplication.newsCounts != null) {
			for (int i = 0; i < MyApplication.newsCounts.size(); i++) {
				all += MyApplication.newsCounts.get(i).getCount();
			}
		}
		if (all > 0) {
			if (all > 99) {
				badgeCount.setTextSize(9);
				badgeCount.setText("99+");
			} else {
				badgeCount.setText(all + "");
			}
			badgeCount.setVisibility(View.VISIBLE);
		} else {
			badgeCount.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
