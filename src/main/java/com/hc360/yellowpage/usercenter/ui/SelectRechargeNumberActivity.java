/*
 * Lists the recharge amounts so the user can pick one. onCreate creates the card list and starts
 * loadCards. It then binds the same list to a RechargeCardAdapter and installs a
 * CardItemClickListener built with this activity. loadCards clears the list and queues a GET whose
 * result goes to CardsSuccessListener. The back controls close the screen without setting a
 * result.
 */
package com.hc360.yellowpage.usercenter.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.RechargeCardAdapter;
import com.hc360.yellowpage.usercenter.entity.RechargeCard;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import com.hc360.yellowpage.utils.UrlConfig;

public class SelectRechargeNumberActivity extends UserCenterBaseActivity
		implements View.OnClickListener {

	private ListView cardList;
	ArrayList<RechargeCard> cards;
	RechargeCardAdapter cardAdapter;
	private LinearLayout backLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PushAgent.getInstance(this).onAppStart();
		setContentView(R.layout.activity_select_recharge_number);
		// The list must exist before loadCards, which clears it. It is also the instance the
		// adapter receives further down.
		cards = new ArrayList<RechargeCard>();
		// The request is only queued here. Volley delivers its response on the main thread after
		// onCreate returns, when cardAdapter is already assigned.
		loadCards();

		ImageButton imageButton = (ImageButton) findViewById(R.id.yellow_page_back_btn);
		imageButton.setOnClickListener(this);
		imageButton.setVisibility(View.VISIBLE);

		backLayout = (LinearLayout) findViewById(R.id.ll_common_back);
		backLayout.setOnClickListener(this);

		TextView topTitle = (TextView) findViewById(R.id.yellow_page_funcbar_title);
		topTitle.setText("选择金额");

		cardList = (ListView) findViewById(R.id.card_list);
		cardAdapter = new RechargeCardAdapter(cards, this);
		cardList.setAdapter(cardAdapter);
		cardList.setOnItemClickListener(new CardItemClickListener(this));
	}

	private void loadCards() {
		// Clearing first keeps an older list from being kept alongside fresh results if loadCards
		// runs again.
		cards.clear();
		String url = UrlConfig.INTERFACE_URL
				+ "/mobileProduct/order/getprodlist";
		MyApplication.volleyQueue.add(new UserCenterRequest(Request.Method.GET,
				url, new CardsSuccessListener(this), new UserCenterErrorListener(this)));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.select_recharge_number, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		// Only the back icon and the back layout use this listener, so any click finishes without
		// checking the id.
		finish();
	}

}
