/*
 * Second step of a password reset. The phone number arrives in the "phone_number" extra, and a
 * verification code is requested as soon as the screen is created. The code link sends a new
 * request only while countdownSeconds equals 60. The complete button checks the password format
 * and a non-empty code before resetPassword queues the reset POST on the shared Volley queue.
 * CountdownTask loops once a second, posting empty messages to a ForgetPasswordHandler, and stops
 * when its own count reaches zero or when onPause clears isResumed.
 */
package com.hc360.yellowpage.usercenter.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
 * 忘记密码页面
 */
public class ForgetPasswordActivity extends UserCenterBaseActivity implements
		View.OnClickListener {

	EditText passwordEdit;
	EditText verifyCodeEdit;
	TextView getCodeTextView;
	/**
	 * Static, so every instance of this activity shares one value. Any value under 60 blocks a new
	 * code request, and onResume puts it back to 60.
	 */
	static int countdownSeconds = 60;

	private LinearLayout backLayout;

	/**
	 * Read by CountdownTask's loop, so leaving the screen ends the loop on its next pass.
	 */
	private boolean isResumed = true;

	@SuppressLint("HandlerLeak")
	Handler handler = new ForgetPasswordHandler(this);

	String phoneNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		PushAgent.getInstance(this).onAppStart();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password);

		phoneNumber = getIntent().getStringExtra("phone_number");

		// 设置标题栏
		ImageButton homeButton = (ImageButton) findViewById(R.id.yellow_page_back_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(this);
		
		backLayout = (LinearLayout) findViewById(R.id.ll_common_back);
		backLayout.setOnClickListener(this);

		TextView titleTextView = (TextView) findViewById(R.id.yellow_page_funcbar_title);
		titleTextView.setText("重置密码");

		Button completeStepButton = (Button) findViewById(R.id.forget_password_complete_step_btn);
		completeStepButton.setOnClickListener(this);

		// 获取验证码
		getCodeTextView = (TextView) findViewById(R.id.forget_password_get_verify_code_tv);
		getCodeTextView.setOnClickListener(this);

		passwordEdit = (EditText) findViewById(R.id.forget_password_password_edit_text);
		verifyCodeEdit = (EditText) findViewById(R.id.forget_password_verify_edit_text);

		// The first code is requested on creation, with no click needed.
		requestVerifyCode(phoneNumber);
	}

	@Override
	protected void onResume() {
		super.onResume();

		isResumed = true;

		// Each return to the screen resets the gate and the label, so the code link works again
		// after the activity is paused and resumed.
		countdownSeconds = 60;
		getCodeTextView.setText("获取验证码");
	}

	@Override
	protected void onPause() {
		super.onPause();
		isResumed = false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.forget_password, menu);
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

		case R.id.forget_password_get_verify_code_tv:
			// Example: a value of 45 shows the wait toast, while a value of 60 sends a fresh
			// request for the same phone number.
			if (countdownSeconds < 60) {
				showToast("60秒后可重新点击发送");
				
			} else {
		
				requestVerifyCode(phoneNumber);
			}
			break;

		case R.id.forget_password_complete_step_btn:
			String password = passwordEdit.getText().toString();
			String verifyCode = verifyCodeEdit.getText().toString();

			if (!CommonUtils.isValidPassword(password)) {
				showToast("密码格式不正确，请重新输入");
			} else if (CommonUtils.isEmpty(verifyCode)) {
				showToast("请输入验证码!");
			} else {
				resetPassword();
			}

			break;

		default:
			break;
		}
	}

	public class CountdownTask implements Runnable {

		int secondsRemanining = 60;

		Boolean isRunning = true;

		public void run() {

			// After the flag is cleared, the body still sleeps, sends one message and decrements
			// before the loop ends. Starting from 60, the passes run with 60 down to 0 and send 61
			// messages.
			while (isRunning) {
				if (secondsRemanining <= 0) {
					isRunning = false;
				}

				if (!isResumed) {
					isRunning = false;
				}

				try {
					Thread.sleep(1000);
					// 每秒通知一次 handler
					Message msg = new Message();

					handler.sendMessage(msg);

				} catch (Exception e) {
					e.printStackTrace();
				}

				secondsRemanining--;
			}
		}

	}

	public void requestVerifyCode(String phoneNumber) {
		// Method 1 is Volley's POST. The phone number is passed to the request along with this
		// activity and both listeners.
		VerifyCodeRequest request = new VerifyCodeRequest(this,
				1, UrlConfig.INTERFACE_URL+"/mobileaccount/account/yzm_new",new VerifyCodeSuccessListener(this), new UserCenterErrorListener(this)
				,phoneNumber);
		MyApplication.volleyQueue.add(request);
	}

	/**
	 * 重置密码提交
	 */
	public void resetPassword(){
		// Unlike requestVerifyCode, no field values are passed here; the request gets only this
		// activity and the two listeners.
		ResetPasswordRequest request = new ResetPasswordRequest(this, 1, UrlConfig.INTERFACE_URL+"/mobileaccount/account/modifypwd", new ResetPasswordSuccessListener(this), new UserCenterErrorListener(this));
		MyApplication.volleyQueue.add(request);
	}
}
