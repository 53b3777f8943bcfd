/*
 * Shows the registration-success screen. setLayout inflates the layout, sets the app-wide
 * MyApplication.hasRegistered flag, reads the "phoneNumber" extra and sizes the banner image to
 * the screen width. bindListeners then attaches a call listener and a back listener, each
 * constructed with this activity.
 */
package com.hc360.yellowpage.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.utils.ScreenUtils;

public class RegistSucessActivity extends ActivityBase{
	private LinearLayout backLayout;
	private TextView callPhoneTextView;
	String phoneNumber;
	private ImageView successImageView;
	@Override
	void setLayout() {
		setContentView(R.layout.acticity_registsucess_layout);
		MyApplication.hasRegistered = true;
		phoneNumber = getIntent().getStringExtra("phoneNumber");
		callPhoneTextView = (TextView) findViewById(R.id.registersuccess_call_phone);
		successImageView = (ImageView) findViewById(R.id.registsucess_iv);
		backLayout=(LinearLayout) findViewById(R.id.ll_register_back_btn);
		RelativeLayout.LayoutParams layoutParam=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		// 图片宽度铺满屏幕，高度按 1080:695 等比缩放
		layoutParam.width=ScreenUtils.getScreenWidth(this);
		// Height keeps the image's 1080:695 ratio. Multiplying before dividing keeps the integer
		// result close to the true value. For example, a 720-pixel-wide screen gives 720*695 =
		// 500400, and 500400/1080 = 463 after truncating 463.33; a 1080-wide screen gives exactly
		// 695.
		layoutParam.height=ScreenUtils.getScreenWidth(this)*695/1080;
		successImageView.setLayoutParams(layoutParam);
		successImageView.setImageResource(R.drawable.registsucess);
	}

	@Override
	void initViews() {
		
	}

	@Override
	void bindListeners() {
		callPhoneTextView.setOnClickListener(new CallClickListener(this));
		backLayout.setOnClickListener(new BackClickListener(this));
		
	}

	@Override
	void loadData() {
		
	}

}
