/*
 * Login by phone number and SMS code. The user requests a code, types it into the password field
 * and logs in. requestVerifyCode posts to yzm_new through the shared Volley queue. login sends a
 * GET through RequestHelper with the RC4-encrypted phone, the typed code as "shortsecret" and type
 * "zc". fetchCustomerData fetches tag data for UserSession.phone in the same way.
 * CodeCountDownTimer shows the remaining seconds on the code button and keeps it unclickable until
 * it finishes. A PasswordWatcher constructed with this activity is attached to the password field.
 */
package com.hc360.yellowpage.usercenter.ui;

import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.usercenter.data.UserSession;
import com.hc360.yellowpage.utils.CommonUtils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.RC4Utils;

import java.util.HashMap;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.utils.UrlConfig;

/**
 * 用户登录页面
 *
 */
public class LoginActivity extends UserCenterBaseActivity implements
		View.OnClickListener {

	Button loginButton;
	Button getCodeButton;
	EditText passwordEdit;

	private LinearLayout backLayout;
	private LinearLayout cancelLayout;

	private boolean isResumed = true;

	private boolean isActive = true;

	CodeCountDownTimer countDownTimer;
	
	Thread verifyThread;

	private boolean isLoggingIn = false;// 是否为登录状态
	
	/**
	 * Public and static, so the value is shared across instances and reachable from other classes.
	 */
	public static int loginType = 3;// 登录类型
	
	private int countdown;

	HashMap<String, String> params;

	EditText phoneEdit;

	class CodeCountDownTimer extends CountDownTimer {

		public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
			// Each tick disables the code button and shows the remaining whole seconds; onFinish
			// restores the label and clickability.
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {

			getCodeButton.setText("获取验证码");
			getCodeButton.setClickable(true);

		}

		@Override
		public void onTick(long millisUntilFinished) {
			getCodeButton.setClickable(false);
			// Integer division truncates. Example: 59400 ms left shows "59秒后重发", and 999 ms shows
			// "0秒后重发".
			getCodeButton.setText(millisUntilFinished / 1000 + "秒后重发");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Views are bound and the button state is evaluated before super.onCreate runs, using the
		// fields as inflated.
		setContentView(R.layout.activity_login);
		
		params = new HashMap<String, String>();
		
		bindViews();
		setListeners();
		updateLoginButton();
		super.onCreate(savedInstanceState);
		// Sixty seconds in one-second ticks. The timer is created here, but nothing in this class
		// starts it.
		countDownTimer = new CodeCountDownTimer(60000, 1000);
	}

	private void bindViews() {

		phoneEdit = (EditText) findViewById(R.id.phone_number_edit_text);
		passwordEdit = (EditText) findViewById(R.id.password_edit_text);
		loginButton = (Button) findViewById(R.id.btn_login);
		getCodeButton = (Button) findViewById(R.id.btn_getVerifyCode);
		backLayout = (LinearLayout) findViewById(R.id.ll_login_back);
		cancelLayout = (LinearLayout) findViewById(R.id.ll_login_cancel);
		
	}

	private void setListeners() {
		loginButton.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		cancelLayout.setOnClickListener(this);
		passwordEdit.addTextChangedListener(new PasswordWatcher(this));
	}

	void updateLoginButton() {
		getIntent().getIntExtra("is_login", 0);
		// More than 10 characters means at least 11, and more than 3 means at least 4. For
		// example, "13800000000" with "1234" enables the button, but a 3-character code does not.
		if (phoneEdit.getText().toString().length() > 10
				&& passwordEdit.getText().toString().length() > 3) {
			loginButton.setEnabled(true);
		} else {
			loginButton.setEnabled(false);
		}
	}

	@Override
	public void onClick(View v) {
		String phoneNumber = phoneEdit.getText().toString();
		switch (v.getId()) {
		case R.id.btn_getVerifyCode:
			// Disabled first to block repeated taps. Both validation failures restore
			// clickability. On success it stays unclickable, and within this class only
			// CodeCountDownTimer.onFinish makes it clickable again.
			getCodeButton.setClickable(false);
			if (CommonUtils.isEmpty(phoneNumber)) {
				showToast("请输入手机号");
				getCodeButton.setClickable(true);
			} else if (!CommonUtils.isPhoneNumber(phoneNumber)) {
				showToast("手机号码格式不符合，请重新输入");
				getCodeButton.setClickable(true);
			} else {

				requestVerifyCode(phoneNumber);
			}
			break;
		case R.id.btn_login:
				if(CommonUtils.isEmpty(phoneNumber)){
					showToast("请输入手机号");
				}else if(!CommonUtils.isPhoneNumber(phoneNumber)){
					showToast("手机号码格式不符合，请重新输入");
				}else{
					login(phoneNumber, passwordEdit.getText().toString());
				}
			break;
		case R.id.ll_login_back:
			finish();
			break;
		case R.id.ll_login_cancel:
			finish();
			break;
		}
	}

	@Override
	protected void onResume() {

		countdown = 60;
		getCodeButton.setText("获取验证码");
		isResumed = true;

		super.onResume();
	}

	public void requestVerifyCode(String phoneNumber) {
		VerifyCodeRequest request = new VerifyCodeRequest(this,
				1, UrlConfig.INTERFACE_URL+"/mobileaccount/account/yzm_new",new LoginVerifyCodeSuccessListener(LoginActivity.this), new LoginVerifyCodeErrorListener(LoginActivity.this)
				,phoneNumber);
		MyApplication.volleyQueue.add(request);
	}

	@Override
	protected void onPause() {
		super.onPause();

		isResumed = false;
	}

	/**
	 * Plain holder of account fields with getters and setters and no logic.
	 */
	class AccountInfo {

		private String accoundid; // 用户 ID
		private String secret;
		private int code;
		private String message;
		private String clientNumber;// 用户登录名
		private String clientPwd;// 密码
		
		public String getSecret() {
			return secret;
		}

		public void setSecret(String secret) {
			this.secret = secret;
		}
		
		public int getCode() {
			return code;
		}

		public void setCode(int code) {
			this.code = code;
		}

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public String getClientNumber() {
			return clientNumber;
		}

		public void setClientNumber(String clientNumber) {
			this.clientNumber = clientNumber;
		}

		public String getClientPwd() {
			return clientPwd;
		}

		public void setClientPwd(String clientPwd) {
			this.clientPwd = clientPwd;
		}

		public String getAccountid() {
			return accoundid;
		}

		public void setAccountid(String accoundid) {
			this.accoundid = accoundid;
		}

	}
	
	private void login(String phoneNumber, String password){	
		// Disabled before the request so it cannot be sent twice while one is pending.
		loginButton.setEnabled(false);
		Uri.Builder builder = Uri.parse(ServerConfig.loginByCodeUrl).buildUpon();
		// Only the phone is encrypted; the code goes as typed. Uri.Builder percent-encodes each
		// parameter value.
		builder.appendQueryParameter("phone", RC4Utils.encrypt(phoneNumber));
		builder.appendQueryParameter("shortsecret", password);
		builder.appendQueryParameter("type", "zc");
		RequestHelper.getWithMediumTimeout(builder.toString(), "login",new LoginSuccessListener(this), new LoginErrorListener(this));	
	}

	public void fetchCustomerData() {
		
		// Uses the phone stored in UserSession, not the edit field, so the session must already
		// hold it.
		Uri.Builder builder = Uri.parse(ServerConfig.downPersonTagUrl).buildUpon();
		builder.appendQueryParameter("phone", RC4Utils.encrypt(UserSession.phone));
		Log.d("jdoe", "下载" + builder.toString());
		RequestHelper.getWithMediumTimeout(builder.toString(), "getcustomerData", new CustomerDataSuccessListener(this), new CustomerDataErrorListener(this));
		
	}

}
