/*
 * Shows a fixed layout and reports app start to the Umeng push agent, with no other behavior.
 */
package com.hc360.yellowpage.usercenter.ui;

import android.app.Activity;
import android.os.Bundle;

import com.hc360.yellowpage.R;
import com.umeng.message.PushAgent;

/**
 * 禮品清單
 */
public class GoodsListActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_list);
		PushAgent.getInstance(this).onAppStart();
	}
}
