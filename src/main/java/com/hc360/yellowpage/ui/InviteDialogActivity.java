/*
 * Shows an invitation to a practice session as a top banner and waits for the user to answer.
 * populate reads the "message" extra, shows the inviter's photo and name (or phone), and schedules
 * InviteDialogRunnable for 30 seconds later. Agreeing opens MarketingMatchingActivity with the
 * invite's course, partner and room ids. Declining records the state, sends a JSON reply to the
 * inviter through YTXUtilsReceiver and closes. onDestroy drops the pending runnable, and every
 * finish plays a fade-out.
 */
package com.hc360.yellowpage.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.ConnectMessageEntity;
import com.hc360.yellowpage.service.YTXUtilsReceiver;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ConnectUtils;
import com.hc360.yellowpage.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;

public class InviteDialogActivity extends Activity implements View.OnClickListener {

	private CircleImageView photoView;
	private TextView agreeText;
	private TextView cancelText;
	private TextView messageText;
	private ConnectMessageEntity message;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_invite_dialog);
		// Anchored to the top at full width with content height, so the activity shows as a banner
		// that a touch outside closes.
		getWindow().setGravity(Gravity.TOP);
		getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		setFinishOnTouchOutside(true);
		initAll();

	}

	private void initAll() {
		initViews();
		// populate runs before bindListeners, so message has already been read by the time the
		// buttons can be clicked.
		populate();
		bindListeners();
	}

	private void initViews() {
		photoView = (CircleImageView) findViewById(R.id.invite_photo);
		messageText = (TextView) findViewById(R.id.invite_message);
		agreeText = (TextView) findViewById(R.id.invite_agree);
		cancelText = (TextView) findViewById(R.id.invite_cancel);
	}

	private void bindListeners() {
		agreeText.setOnClickListener(this);
		cancelText.setOnClickListener(this);
	}

	private void populate() {
		handler = new Handler();
		// InviteDialogRunnable fires 30 000 ms later unless onDestroy removes it first.
		handler.postDelayed(new InviteDialogRunnable(this), 30 * 1000);

		Intent intent = getIntent();
		// A missing or wrong-typed extra is caught and only logged, which leaves message null.
		try {
			message = (ConnectMessageEntity) intent
					.getSerializableExtra("message");
			if (message.getPhoto() != null) {
				ImageLoader.getInstance().displayImage(message.getPhoto(),
						photoView);
			}
			String messageTextStr = message.getName();
			// Falls back to the phone number when the invite carries no name.
			if (messageTextStr == null) {
				messageTextStr = message.getPhone();
			}
			messageText.setText(messageTextStr + "邀请您进行对练");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.invite_agree:
			intent = new Intent(this, MarketingMatchingActivity.class);
			intent.putExtra("courseId", message.getCourseid());
			// Passes type 2 together with the invite's course, partner and room ids.
			intent.putExtra("type", 2);
			intent.putExtra("partnerid", message.getPartnerid());
			intent.putExtra("roomid", message.getRoomid());
			startActivity(intent);
			finish();
			break;
		case R.id.invite_cancel:
			rejectInvite();
			break;
		}
	}

	final void rejectInvite() {
			ConnectUtils.saveMarketType(this, "marketNotOnback");
			ConnectUtils.updateRoomState(message.getRoomid(),
					message.getState());
			// Each value is forced to a String by appending "", so a null field is sent as the
			// text "null"; Gson then turns the map into a JSON object of string pairs.
			Map<String, String> map = new HashMap<String, String>();
			map.put("type", "8");
			map.put("msgType", "3");
			map.put("state", ConnectUtils.connectState + "");
			map.put("roomid", message.getRoomid() + "");
			map.put("courseid", message.getCourseid() + "");
			map.put("partnerid", AppInfo.osVersion + "");
			map.put("name", AppInfo.userName + "");
			map.put("phone", AppInfo.deviceId + "");
			map.put("photo", AppInfo.userAvatar + "");
			Gson gson = new Gson();
			String back = gson.toJson(map);
			// The reply goes to the phone number taken from the invite, and then the dialog
			// closes.
			YTXUtilsReceiver.getInstance().sendMarketMessage(
					message.getPhone(), back);
			finish();
	}

	@Override
	public void finish() {
		// Runs after super.finish: 0 gives no enter animation for the next screen, and fade_out
		// plays on this one, for each call to finish.
		super.finish();
		overridePendingTransition(0, R.anim.fade_out);
	}

	@Override
	protected void onDestroy() {
		// A null token removes every pending callback and message, including the 30-second
		// runnable, so it never runs after the activity is gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

}
