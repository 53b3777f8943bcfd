/*
 * First step of a password reset. It collects a phone number and, once the number passes
 * validation, starts ForgetPasswordActivity with it in the "phone_number" extra. That screen
 * immediately requests a verification code for the number. Both back controls finish the screen.
 */
package com.hc360.yellowpage.usercenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.utils.CommonUtils;
import com.umeng.message.PushAgent;

/**
 * 忘记密码输入手机号的页面 
 *
 */
public class ForgetPasswordInputNumberActivity extends UserCenterBaseActivity implements View.OnClickListener{

	private EditText phoneEdit;

	private LinearLayout backLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		PushAgent.getInstance(this).onAppStart();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password_input_number);
		
		//设置标题栏
		 ImageButton homeButton=(ImageButton) findViewById(R.id.yellow_page_back_btn);
		 homeButton.setVisibility(View.VISIBLE);
		 homeButton.setOnClickListener(this);
		 
		 backLayout = (LinearLayout) findViewById(R.id.ll_common_back);
		 backLayout.setOnClickListener(this);
		 
		 TextView titleTextView = (TextView)findViewById(R.id.yellow_page_funcbar_title);
		 titleTextView.setText("输入手机号");
		 Button nextStepButton = (Button) findViewById(R.id.forget_password_next_step_btn);
		 nextStepButton.setOnClickListener(this);
		 
		 phoneEdit = (EditText) findViewById(R.id.forget_password_phone_number_edit_text);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.forget_password_input_number, menu);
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
		case R.id.forget_password_next_step_btn:
			// The checks run in order: an empty field gets its own toast, then the format is
			// checked with CommonUtils.isPhoneNumber. Only a number that passes both checks is
			// forwarded. This screen is not finished, so going back from the next step returns
			// here.
			if(CommonUtils.isEmpty(phoneEdit.getText().toString())){
				showToast("请先输入手机号");
			}else if(!CommonUtils.isPhoneNumber(phoneEdit.getText().toString())){
				showToast("手机号码格式不符合，请重新输入");
			}else{
				Intent intent = new Intent(this, ForgetPasswordActivity.class);
				// The key must match the extra that ForgetPasswordActivity reads in onCreate.
				intent.putExtra("phone_number", phoneEdit.getText().toString());
				startActivity(intent);
			}
			break;

		default:
			break;
		}
	}
}
