/*
 * Shows the welcome screen with register, login and start links and a background image scaled to
 * the screen width. Register and login both open LoginActivity and start opens
 * PerfectModelActivity, and the welcome screen finishes after each. The back key sends the user to
 * the home screen instead of closing and marks MyApplication.isInBackground true; onResume clears
 * it.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.utils.ScreenUtils;

public class WelcomeActivity extends ActivityBase implements View.OnClickListener{
	private ImageView imageView;
	private TextView registerView;
	private TextView loginView;
	private TextView startView;

	@Override
	void setLayout() {
		setContentView(R.layout.activity_welcome_layout);
		
	}

	@Override
	void initViews() {
		registerView = (TextView)findViewById(R.id.aty_welcome_register);
		loginView = (TextView)findViewById(R.id.aty_welcome_login);
		startView = (TextView)findViewById(R.id.aty_welcome_btnstart);
		imageView = (ImageView)findViewById(R.id.aty_welcome_imagview);
	}

	@Override
	void bindListeners() {
		registerView.setOnClickListener(this);
		loginView.setOnClickListener(this);
		startView.setOnClickListener(this);
	}

	@Override
	void loadData() {
		
		// setFlags replaces every paint flag, so anti-aliasing is turned back on right after
		// underlining.
		loginView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
		loginView.getPaint().setAntiAlias(true);
	    registerView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
	    registerView.getPaint().setAntiAlias(true);
		/*基于720宽 根据宽度比例自适应背景图*/
		ViewGroup.LayoutParams param = imageView.getLayoutParams();
		param.width = ScreenUtils.getScreenWidth(WelcomeActivity.this);
		// Keeps the 720:782 design ratio. Multiplying before dividing keeps precision: a width of
		// 1080 gives 1080*782/720 = 1173.
		param.height = param.width * 782/720;
		imageView.setLayoutParams(param);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
	    switch (v.getId()) {
		case R.id.aty_welcome_register:
			intent = new Intent(WelcomeActivity.this,LoginActivity.class);

			break;
		case R.id.aty_welcome_login:
			intent = new Intent(WelcomeActivity.this,LoginActivity.class);
			break;
		case R.id.aty_welcome_btnstart:
			intent = new Intent(WelcomeActivity.this,PerfectModelActivity.class);
			break;
		default:
			break;
		}
		// Finishing after the start takes the welcome screen off the back stack.
		startActivity(intent);
	    finish();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Only the key-down of back is handled, and returning true consumes it so the activity
	    // stays alive behind the home screen.
	    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {  
        MyApplication.isInBackground = true;

	     Intent i= new Intent(Intent.ACTION_MAIN);  
	     i.addCategory(Intent.CATEGORY_HOME);  
	     i.addCategory(Intent.CATEGORY_DEFAULT);  
	     i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);  
	     startActivity(i);
	    } else {  
	        return super.onKeyDown(keyCode, event);  
	    }  
	    return true;
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Resets the flag the back key set, once this screen is visible again.
		MyApplication.isInBackground = false;

	}
}
