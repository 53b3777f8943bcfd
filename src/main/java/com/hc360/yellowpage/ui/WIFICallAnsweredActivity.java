/*
 * Incoming-call screen for a UCSCall voice call from a consultant. loadData registers for the
 * SDK's call-status broadcasts and reads the caller's number. It then loads the consultant and
 * course from the "marketingCourse" SharedPreferences, or requests them, rings on the speaker and
 * posts a type "101" ConnectMessageEntity. Answering hands over to WIFICallingActivity, and
 * hanging up clears the stored consultant data. unregisterCallReceiver nulls the receiver, so the
 * button handlers and onDestroy can all call it.
 */
package com.hc360.yellowpage.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.ConnectMessageEntity;
import com.hc360.yellowpage.entity.MarketCourseEntity;
import com.hc360.yellowpage.entity.MarketPersonEntity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ConnectUtils;
import com.hc360.yellowpage.utils.LogUtils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yzx.api.UCSCall;

import de.greenrobot.event.EventBus;

public class WIFICallAnsweredActivity extends ActivityBase implements
		View.OnClickListener {

	private LinearLayout answerLayout;
	private LinearLayout hangupLayout;
	private CircleImageView headImage;
	private TextView nameView;
	private TextView courseNameView;
	String phoneNum;
	MarketCourseEntity courseEntity;
	MarketPersonEntity personEntity;
	
	
	/**
	 * Set to null once unregistered, which marks that the receiver is no longer registered.
	 */
	private BroadcastReceiver callStatusReceiver = new WifiCallAnsweredReceiver(this);
	TextView statusView;

	

	@Override
	void setLayout() {
		setContentView(R.layout.activity_wificall_answered);
	}

	@Override
	void initViews() {
		headImage = (CircleImageView) findViewById(R.id.iv_wificall_head);
		nameView = (TextView) findViewById(R.id.tv_wifi_waitcall_name);
		statusView = (TextView) findViewById(R.id.tv_callstatue);
		answerLayout = (LinearLayout) findViewById(R.id.ll_wifianswer_answered);
		hangupLayout = (LinearLayout) findViewById(R.id.ll_wifianswer_hangup);
		courseNameView = (TextView) findViewById(R.id.course_name_tv);
	}

	@Override
	void bindListeners() {
		answerLayout.setOnClickListener(this);
		hangupLayout.setOnClickListener(this);
	}

	@Override
	void loadData() {
		// 注册接收呼叫状态的广播
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.yzx.dial.hangup");
		filter.addAction("com.yzx.user_status_callback");
		filter.addAction("com.yzx.dial.state");
		filter.addAction("com.yzx.answer");
		filter.addAction("com.yzx.call_time");
		registerReceiver(callStatusReceiver, filter);
		phoneNum = getIntent().getStringExtra("your_phoneNum");
		LogUtils.d("WIFICalling", "im_phoneNum:"+phoneNum);
		try {
			// 从shareference得到当前咨询老师的信息
			SharedPreferences coursePreferences = this.getSharedPreferences(
					"marketingCourse", Context.MODE_PRIVATE);
			Gson gson = new Gson();
			String friend = coursePreferences.getString("friend", "");
			// With no stored consultant, the method requests one and returns early. On that path
			// no ringing starts, the speaker is not switched on and no EventBus message is posted.
			if (friend.equals("")) {
				requestMarketInfo();
				return;
			} else {
				personEntity = gson.fromJson(friend,
						MarketPersonEntity.class);
				// Gson returns null for the empty default string, so a missing course, or one
				// whose code is not 200, is fetched again before the caller info is shown.
				courseEntity = gson.fromJson(coursePreferences.getString(
						"courseEntity", ""), MarketCourseEntity.class);
				if (courseEntity == null || courseEntity.getCode() != 200)
					requestCourseInfo();
				else
					bindCallerInfo();
			}
		} catch (Exception e) {
			// A parse failure is only printed, and execution continues on to the ringing below.
			e.printStackTrace();
		}
		
		// 播放来电铃声
		UCSCall.startRinging(true);
		//外放
		UCSCall.setSpeakerphone(true);
		// 通过EventBus发送消息
		ConnectMessageEntity msgUserNeed = new ConnectMessageEntity();
		msgUserNeed.setMsgType("101");
		EventBus.getDefault().post(msgUserNeed);
	}

	/**
	 * Switches to the earpiece, plays the dial tone and broadcasts a "com.yzx.dial" request with
	 * the stored number and type 1. The switch on a constant always takes case 1.
	 */
	public void initPage() {
		//打开听筒
		UCSCall.setSpeakerphone(false);
		// 播放回铃音
		UCSCall.startCallRinging("dialling_tone.pcm");
		// 向wifi电话服务器发起呼叫请求
		Intent intent = new Intent("com.yzx.dial");
		switch (1) {
		case 1:
			sendBroadcast(intent.putExtra("call_uid",
					phoneNum).putExtra("type", 1));
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_wifianswer_answered:
			UCSCall.answer("");
			// The receiver is removed before WIFICallingActivity starts, so status broadcasts stop
			// reaching this screen.
			unregisterCallReceiver();
			Intent intent = new Intent(this, WIFICallingActivity.class);
			
			startActivity(intent);
			//关闭外放
			UCSCall.setSpeakerphone(false);
			UCSCall.stopRinging();
			finish();
			break;
		case R.id.ll_wifianswer_hangup:
			// 挂断电话
			UCSCall.hangUp("");
			UCSCall.setSpeakerphone(false);
			UCSCall.stopRinging();
			ConnectUtils.saveMarketType(this, "marketNotOnback");
			// Clearing the whole store means the next incoming call finds no "friend" entry and
			// requests the consultant again.
			getSharedPreferences("marketingCourse", Context.MODE_PRIVATE).edit().clear().commit();
			unregisterCallReceiver();
			finish();
			break;
		}
	}

	/**
	 * Builds the Volley request directly with courseid 0, turns off caching and tags it
	 * "getmarketac" before queueing it on the application's shared queue.
	 */
	private void requestMarketInfo() {
		Uri.Builder uriBuilder = Uri.parse(ServerConfig.autoMatchUrl)
				.buildUpon();
		uriBuilder.appendQueryParameter("userid", AppInfo.osVersion);

		uriBuilder.appendQueryParameter("courseid", "0");
		com.android.volley.toolbox.StringRequest httpUtils = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET, uriBuilder.toString(),
				new WifiCallAnsweredPersonListener(this), new WifiCallAnsweredErrorListener(this));
		httpUtils.setShouldCache(false);
		httpUtils.setTag((Object) "getmarketac");
		com.hc360.yellowpage.MyApplication.volleyQueue.add(httpUtils);
	}

	/**
	 * 获取课程详情
	 */
	final void requestCourseInfo() {
		Uri.Builder builder = Uri.parse(ServerConfig.exerciseCourseUrl)
				.buildUpon();
		builder.appendQueryParameter("userid", AppInfo.osVersion);
		builder.appendQueryParameter("courseid", personEntity.getCourseid()
				+ "");
		RequestHelper.getWithMediumTimeout(builder.toString(), "getCourse1",
				new WifiCallAnsweredCourseListener(this), new WifiCallAnsweredSilentErrorListener(this));
	}

	
	/**
	 * 展示老师信息和课程名称
	 */
	final void bindCallerInfo() {
		try {
			if (personEntity != null) {
				// Falls back to the partner's phone number when no nickname is set.
				nameView.setText(personEntity.getNickname() == null ? personEntity.getPartnerPhone() : personEntity.getNickname());
				
			}
			if (courseEntity != null&&courseEntity.getCourse()!=null&&courseEntity.getCourse().getName()!=null)
				courseNameView.setText(courseEntity.getCourse().getName());
			if(personEntity.getImgUrl()!=null&&!TextUtils.isEmpty(personEntity.getImgUrl()))
				ImageLoader.getInstance().displayImage(personEntity.getImgUrl(),
						headImage);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	
	final void unregisterCallReceiver() {
		// The null check makes repeated calls harmless. Without it, a second unregisterReceiver
		// from onDestroy would throw IllegalArgumentException.
		if (callStatusReceiver != null) {
			unregisterReceiver(callStatusReceiver);
			callStatusReceiver = null;
		}
	}

	@Override
	protected void onDestroy() {
		unregisterCallReceiver();
		
		super.onDestroy();
	}
}
