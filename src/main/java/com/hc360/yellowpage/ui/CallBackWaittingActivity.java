/*
 * Waiting screen shown while a call is placed, showing the company name and number. The SDKID
 * extra picks the path: 1 asks the server to call back, and 2 plays a dialling tone and broadcasts
 * a dial request for the calling service; any other value places no call. Call state arrives
 * through a broadcast receiver that loadData registers and onDestroy removes. The hide button
 * closes the screen, and so does any pause.
 */
package com.hc360.yellowpage.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.RC4Utils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.utils.SignatureHelperAlt;
import com.yzx.api.UCSCall;

/**
 * 呼叫连接等待界面
 */
public class CallBackWaittingActivity extends ActivityBase implements
		View.OnClickListener {

	TextView callStatusView;
	private Button hideButton;
	private TextView corpNameView;
	private TextView corpNumView;
	private int sdkId = 0;
	private String ownPhone = null;
	String requestTag = "CallBackWaittingActivity";
	int callType = 0;
	/**
	 * 呼叫状态广播
	 */
	private BroadcastReceiver callStateReceiver = new CallStateReceiver2(this);

	@Override
	void setLayout() {
		setContentView(R.layout.activity_callback_show);
	}

	@Override
	void initViews() {
		callStatusView = (TextView) findViewById(R.id.tv_callback_callstatue);
		hideButton = (Button) findViewById(R.id.btn_callbakc_hide);
		corpNameView = (TextView) findViewById(R.id.tv_corpname);
		corpNumView = (TextView) findViewById(R.id.tv_corpnum);
	}

	@Override
	void bindListeners() {
		callStatusView.setOnClickListener(this);
		hideButton.setOnClickListener(this);
	}

	@Override
	void loadData() {
		// 获取号码信息
		String corpName = getIntent().getStringExtra("cropName");
		String phoneNum = getIntent().getStringExtra("phoneNum");
		if (!TextUtils.isEmpty(phoneNum))
			corpNumView.setText(phoneNum);
		// With no company name, the number moves into the name slot and the number line is
		// cleared.
		if (!TextUtils.isEmpty(corpName))
			corpNameView.setText(corpName);
		else {
			corpNameView.setText(phoneNum);
			corpNumView.setText("");
		}

		sdkId = getIntent().getIntExtra("SDKID", 0);
		ownPhone = getIntent().getStringExtra("your_phoneNum");
		initPage();
		// 添加广播监听
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.yzx.dial.state");
		filter.addAction("com.yzx.answer"); 
		filter.addAction("com.yzx.call_time");
		registerReceiver(callStateReceiver, filter);
	}

	public void initPage() {

		switch (sdkId) {
		case 1:
			// 找人回拨
			requestCallBack();
			break;
		case 2:
			// 电话直拨
			UCSCall.setSpeakerphone(false);
			UCSCall.startCallRinging("dialling_tone.pcm");
			Intent intent = new Intent("com.yzx.dial");
			if (!TextUtils.isEmpty(ownPhone))
				intent.putExtra("fromsernum", ownPhone);
			if (!TextUtils.isEmpty(ownPhone))
				intent.putExtra("tosernum", AppInfo.deviceId);
			switch (2) {
			case 2:
				sendBroadcast(intent.putExtra("call_phone", ownPhone).putExtra(
						"type", 2));
				break;
			default:
				break;
			}
			break;
		}
	}

	/**
	 * 找人回拨
	 */
	public void requestCallBack() {
		Uri.Builder builder = Uri.parse(ServerConfig.glCallbackUrl)
				.buildUpon();
		// Both numbers are RC4-encrypted, and the signature covers the same encrypted values plus
		// the password field, so the sign parameter changes whenever either number changes.
		builder.appendQueryParameter("phone",
				RC4Utils.encrypt(AppInfo.deviceId));
		builder.appendQueryParameter("called", RC4Utils.encrypt(ownPhone));
		builder.appendQueryParameter("sign",
				SignatureHelperAlt.signParams("phone=" + RC4Utils.encrypt(AppInfo.deviceId), 
											  "called=" + RC4Utils.encrypt(ownPhone),
				 							  "password=" + AppInfo.deviceModel));
		// getDeviceId needs the READ_PHONE_STATE permission.
		builder.appendQueryParameter("deviceid",
				((TelephonyManager) getSystemService(TELEPHONY_SERVICE))
						.getDeviceId());
		RequestHelper.getWithMediumTimeout(builder.toString(), requestTag,
				new CallBackResponseListener(this),
				new CallBackErrorListener(this));
	}

	@Override
	protected void onDestroy() {
		/** 停止监听 **/
		unregisterReceiver(callStateReceiver);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btn_callbakc_hide:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		// Any pause, such as the screen turning off or another app taking focus, closes this
		// screen.
		finish();
		super.onPause();
	}
}
