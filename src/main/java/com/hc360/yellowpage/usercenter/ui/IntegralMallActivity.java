/*
 * Points mall. It shows the session's score as text, loads the exchangeable items into a
 * RaffleAdapter built over raffleItems, and lets the user exchange items. loadRaffleList sends a
 * Volley JsonArrayRequest whose success listener is constructed with this activity. exchangeItem
 * compares the user's points with the item's cost and queues an ExchangeRequest only when there
 * are enough. The right title item only shows a toast.
 */
package com.hc360.yellowpage.usercenter.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.RaffleAdapter;
import com.hc360.yellowpage.usercenter.data.UserSession;
import com.hc360.yellowpage.usercenter.entity.RaffleItem;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import com.hc360.yellowpage.utils.UrlConfig;

/**
 * 积分兑换页面
 *
 */
public class IntegralMallActivity extends UserCenterBaseActivity implements
		View.OnClickListener {

	TextView scoreTextView;
	private RequestQueue requestQueue2;
	private ListView mallListView;
	ArrayList<RaffleItem> raffleItems;
	RaffleAdapter adapter;
	private LinearLayout backLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		PushAgent.getInstance(this).onAppStart();

		setContentView(R.layout.activity_integral_mall);
		
		scoreTextView = (TextView) findViewById(R.id.raffle_user_score_tv);
		// UserSession.score is a String and is displayed exactly as stored; exchangeItem parses
		// it.
		scoreTextView.setText(UserSession.score);
		
		// Created empty before the adapter is built over it.
		raffleItems = new ArrayList<RaffleItem>();
		
		// The same application-wide queue as MyApplication.volleyQueue, not a separate one.
		requestQueue2 = MyApplication.volleyQueue;

		// 设置标题栏
		 ImageButton homeButton=(ImageButton) findViewById(R.id.yellow_page_back_btn);
		 homeButton.setVisibility(View.VISIBLE);
		 homeButton.setOnClickListener(this);
		 
		 backLayout = (LinearLayout) findViewById(R.id.ll_common_back);
		 backLayout.setOnClickListener(this);

		 TextView titleTextView = (TextView)findViewById(R.id.yellow_page_funcbar_title);
		 titleTextView.setText("积分商城");
		 
		 TextView exchangeTextView = (TextView)findViewById(R.id.funcbar_right_item_textView);
		 exchangeTextView.setOnClickListener(this);
		 exchangeTextView.setVisibility(View.VISIBLE);
		 exchangeTextView.setText("积分记录");
		 
		 
		
		 mallListView = (ListView) findViewById(R.id.integral_mall_lv);;
		 adapter = new RaffleAdapter(raffleItems, this);
		 mallListView.setAdapter(adapter);
		 loadRaffleList();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.integral_mall, menu);
		return true;
	}

	private void loadRaffleList() {
		
		com.android.volley.toolbox.JsonArrayRequest request = new com.android.volley.toolbox.JsonArrayRequest(
				UrlConfig.INTERFACE_URL + "/mobileaccount/score/getlist"
						, new RaffleListSuccessListener(this), new UserCenterErrorListener(this));

		// The two-listener JsonArrayRequest constructor sends a GET.
		requestQueue2.add(request);
	}

	public void exchangeItem(RaffleItem item) {
		// Both values are parsed as decimal integers; a non-numeric string makes parseInt throw
		// NumberFormatException. Example: a score of "80" against a cost of "100" shows the toast,
		// while "100" against "100" proceeds, because only strictly less is refused.
		if (Integer.parseInt(UserSession.score) < Integer.parseInt(item
				.getScores())) {
			showToast("积分这么少，还想兑奖品！！！");
		} else {
			ExchangeRequest request = new ExchangeRequest(this, UrlConfig.INTERFACE_URL + UrlConfig.LUCKY_SCORE_PATH,
					null, new ExchangeSuccessListener(this), new UserCenterErrorListener(this), item);
			
			requestQueue2.add(request);
			// Shown right after queueing, before any response arrives.
			showToast("正在兑换：" + item.getDisplayName());
		}

	}

	@Override
	public void onClick(View v) {
		// With no default branch, clicks from any other view are ignored.
		switch (v.getId()) {
		case R.id.ll_common_back:
			finish();
			break;
		case R.id.yellow_page_back_btn:
			finish();
			break;
		case R.id.funcbar_right_item_textView:
			showToast("暂未开通此功能^-^!");
			break;
		}
	}

}
