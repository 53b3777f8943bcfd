/*
 * Runs the first step of phone sign-up: it asks the server to text a verification code, then
 * checks the number and code together. Both paths first validate the number with CommonUtils and
 * then POST through custom request classes on the shared Volley queue. The static countdown gates
 * resending, and onResume resets it to 60. CountdownTask posts one empty message per second to the
 * RegisterHandler while active is true, and active follows onResume and onPause.
 * MyApplication.showLoginEntry decides whether login links appear, and onDestroy clears it.
 */
package com.hc360.yellowpage.usercenter.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.utils.CommonUtils;
import com.umeng.message.PushAgent;
import com.hc360.yellowpage.utils.UrlConfig;

public class RegisterActivity extends UserCenterBaseActivity implements
		View.OnClickListener {
	private RelativeLayout haveAccountLayout;
	/**
	 * True between onResume and onPause. CountdownTask reads it from its own thread to stop early.
	 */
	private boolean active = true;
	/**
	 * Static, so all instances share it. A value below 60 blocks a new code request, and onResume
	 * puts it back to 60.
	 */
	static int countdown = 60;

	@SuppressLint("HandlerLeak")
	Handler handler = new RegisterHandler(this);
	private TextView loginText;
	TextView verifyCodeText;
	private LinearLayout backLayout;

	@Override
	protected void onDestroy() {
		// Clearing the flag means a later RegisterActivity hides the login entry unless something
		// sets the flag again.
		if (MyApplication.showLoginEntry) {
			MyApplication.showLoginEntry = false;
		}
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PushAgent.getInstance(this).onAppStart();
		setContentView(R.layout.activity_register);

		ImageButton imageButton = (ImageButton) findViewById(R.id.yellow_page_back_btn);
		imageButton.setVisibility(View.VISIBLE);
		imageButton.setOnClickListener(this);

		backLayout = (LinearLayout) findViewById(R.id.ll_common_back);
		backLayout.setOnClickListener(this);

		TextView topTitle = (TextView) findViewById(R.id.yellow_page_funcbar_title);
		topTitle.setText("注册");

		Button button = (Button) findViewById(R.id.next_step_btn);
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(this);

		verifyCodeText = (TextView) findViewById(R.id.register_get_verify_code_tv);
		verifyCodeText.setOnClickListener(this);

		haveAccountLayout = (RelativeLayout) findViewById(R.id.have_username_login);
		// The login views are bound only in this branch. Otherwise loginText stays null and the
		// two login cases in onClick never fire.
		if (MyApplication.showLoginEntry) {
			TextView loginTv = (TextView) findViewById(R.id.funcbar_right_item_textView);

			loginTv.setOnClickListener(this);
			loginTv.setText("登录");
			haveAccountLayout.setVisibility(View.VISIBLE);
			loginText = (TextView) findViewById(R.id.login_text_word_tv);
			loginText.setOnClickListener(this);
			loginText.setText(Html
					.fromHtml("<u>" + "已有账户登录" + "</u>"));

		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		active = true;
		// Every return to the screen resets the counter and label, which re-enables the code
		// button.
		countdown = 60;
		verifyCodeText.setText("获取验证码");
	}

	@Override
	protected void onPause() {
		super.onPause();
		active = false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.register, menu);
		return true;
	}

	@Override
	@SuppressLint("ResourceAsColor")
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_common_back:
			finish();
			break;
		case R.id.yellow_page_back_btn:
			finish();
			break;
		case R.id.funcbar_right_item_textView:
			Intent forwardIntent = new Intent(this, LoginActivity.class);
			startActivity(forwardIntent);
			break;
		case R.id.login_text_word_tv:
			Intent forwardIntent2 = new Intent(this, LoginActivity.class);
			startActivity(forwardIntent2);
			break;
		case R.id.next_step_btn:
			submitRegistration();
			com.umeng.analytics.MobclickAgent.onEvent(this, "first_registerpage_next");
			break;
		case R.id.register_get_verify_code_tv:
			// For example, once the counter reads 59 a tap only shows the toast. At exactly 60 the
			// request proceeds.
			if (countdown < 60) {
				showToast("60秒后可重新点击发送");
				break;
			}

			EditText phoneNumbereEt = (EditText) findViewById(R.id.register_phone_number_edit_text);
			String phoneNumberTxt = phoneNumbereEt.getText().toString();
			if (CommonUtils.isEmpty(phoneNumberTxt)) {
				showToast("请输入手机号");
				return;
			}
			if (CommonUtils.isMobileNumber(phoneNumberTxt)) {
				requestVerifyCode(phoneNumberTxt);
			} else {
				showToast("手机号码格式不符合，请重新输入");
				return;
			}
			break;
		default:
			break;
		}
	}

	public void submitRegistration() {
		EditText phoneNumbereEt = (EditText) findViewById(R.id.register_phone_number_edit_text);
		EditText verifyEt = (EditText) findViewById(R.id.register_verify_edit_text);
		String phoneNumberTxt = phoneNumbereEt.getText().toString();
		String verifyTxt = verifyEt.getText().toString();
		if (CommonUtils.isEmpty(phoneNumberTxt)) {
			showToast("请输入手机号");
			return;
		}
		// Checked in the same order as in onClick: first empty, then format. The code is checked
		// only for emptiness on the client.
		if (!CommonUtils.isMobileNumber(phoneNumberTxt)) {
			showToast("手机号码格式不符合，请重新输入");
			return;
		}

		if (CommonUtils.isEmpty(verifyTxt)) {
			showToast("请输入验证码");
			return;
		}

		String url = UrlConfig.INTERFACE_URL
				+ "/mobileaccount/account/checkyzm";
		// 1 is the POST request method
		MyApplication.volleyQueue.add(new CheckCodeRequest(this,
				1, url, new CheckCodeSuccessListener(this, phoneNumberTxt), new UserCenterErrorListener(this), phoneNumberTxt, verifyTxt));
	}

	/**
	 * Performs no validation of its own. Callers must pass a number that already passed
	 * isMobileNumber.
	 */
	public void requestVerifyCode(String phoneNumberTxt) {
		String url = UrlConfig.INTERFACE_URL
				+ "/mobileaccount/account/yzm_new";
		// Uses method code 1 (POST), as in submitRegistration.
		MyApplication.volleyQueue.add(new VerifyCodeRequest(this,
				1, url, new SendCodeSuccessListener(this), new UserCenterErrorListener(this), phoneNumberTxt));
	}

	/**
	 * Sends one empty message to handler about every second until active turns false or its
	 * own countdown runs out. Its
	 * countdown field is separate from the static one.
	 */
	public class CountdownTask implements Runnable {

		/**
		 * Loop flag. It is cleared when the local countdown reaches zero or when active turns
		 * false.
		 */
		Boolean runnable = true;
		int countdown = 60;

		@Override
		public void run() {
			// Starting at 60, each pass sleeps, sends a message and decrements, so a full run
			// sends 60 messages. If active turns false, the current pass still sleeps and sends
			// one last message before the loop exits.
			while (runnable) {
				if (countdown <= 0) {
					runnable = false;
					break;
				}
				if (!active) {
					runnable = false;
				}
				try {
					Thread.sleep(1000);
					Message message = new Message();
					handler.sendMessage(message);
				} catch (Exception e) {
					e.printStackTrace();
				}
				countdown--;
			}
		}

	}
}
