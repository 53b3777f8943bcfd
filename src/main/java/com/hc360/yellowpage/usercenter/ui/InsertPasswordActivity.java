/*
 * Registration step where the user chooses a password. A click on complete validates the format
 * with CommonUtils.isValidPassword and logs a Umeng analytics event. submitRegistration then
 * queues a POST to the account/add endpoint on the shared Volley queue. The phone number comes
 * from the "phoneNumber" extra of the starting intent.
 */
package com.hc360.yellowpage.usercenter.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.utils.CommonUtils;
import com.umeng.message.PushAgent;
import com.hc360.yellowpage.utils.UrlConfig;

/**
 * 注册时输入密码的页面
 */
public class InsertPasswordActivity extends UserCenterBaseActivity implements
		View.OnClickListener {

	private EditText passwordEdit;
	private LinearLayout backLayout;
	
	/**
	 * Package-visible. Both fields are assigned in submitRegistration just before RegisterRequest
	 * is built with this activity, so they hold the current input at that moment.
	 */
	String phoneNumber;
	String password;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		PushAgent.getInstance(this).onAppStart();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_insert_password);

		// 设置标题栏
		ImageButton homeButton = (ImageButton) findViewById(R.id.yellow_page_back_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(this);
		
		backLayout = (LinearLayout) findViewById(R.id.ll_common_back);
		backLayout.setOnClickListener(this);

		TextView titleTextView = (TextView) findViewById(R.id.yellow_page_funcbar_title);
		titleTextView.setText("输入密码");
		Button completeBtn = (Button) findViewById(R.id.complete_btn);
		completeBtn.setOnClickListener(this);

		passwordEdit = (EditText) findViewById(R.id.password_edit_text);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.insert_password, menu);
		return true;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.yellow_page_back_btn:
			finish();
			break;
		
		case R.id.ll_common_back:
			finish();
			break;
		case R.id.complete_btn:
			if (!CommonUtils.isValidPassword(passwordEdit
					.getText().toString())) {
				showToast("密码格式不符合，请重新输入");
			} else {
				// 提交服务器注册
				com.umeng.analytics.MobclickAgent.onEvent(this, "first_registerpage_sure");

				submitRegistration();
			}
			break;

		default:
			break;

		}
	}

	public void submitRegistration() {
		
		phoneNumber = getIntent().getStringExtra("phoneNumber");
		password = passwordEdit.getText().toString();
		RegisterRequest request = new RegisterRequest(this, 1, UrlConfig.INTERFACE_URL+"/mobileaccount/account/add", new InsertPasswordSuccessListener(this), new UserCenterErrorListener(this));
		MyApplication.volleyQueue.add(request);
	}

}
