/*
 * Broadcast receiver for the active call screen. Dial-state broadcasts set callStatusText from
 * HttpUtils.ErrorCodeMap or local callback messages. They end the call through finishCall, after
 * 1.5 s for hang-up codes or 3 s for other error codes. Call-time broadcasts keep the timer text
 * both in pendingStatus and on screen, and a user-status callback marks an offline peer.
 */
package com.hc360.yellowpage.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.hc360.yellowpage.utils.HttpUtils;
import com.hc360.yellowpage.service.ConnectionService;
import com.yzx.api.UCSCall;
import com.yzx.tcp.packet.UcsStatus;

class WifiCallingReceiver extends BroadcastReceiver {

	final WIFICallingActivity activity;

	WifiCallingReceiver(WIFICallingActivity wifiCallingActivity) {
		this.activity = wifiCallingActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.yzx.dial.state")) {
			// A missing extra reads as 0 and matches none of the ranges below.
			int state = intent.getIntExtra("state", 0);
			Log.v("TCP", "AUDIO_CALL_STATE:" + state);
			if (HttpUtils.ErrorCodeMap.keySet().contains(state)) {
				if (state != 300222) {
					// State 300222 leaves the text unchanged even though the map holds it.
					activity.callStatusText.setText(HttpUtils.ErrorCodeMap.get(state));
				}
			} else if (state >= 300233 && state <= 300243) {
				switch (state) {
				case 300211:
					activity.callStatusText.setText("余额不足");
					break;
				case 300219:
					activity.callStatusText.setText("不能拨打自己绑定号码");
					break;
				case 300233:
					activity.callStatusText.setText("回拨主叫没有绑定手机号码");
					break;
				case 300234:
					activity.callStatusText.setText("回拨绑定手机号码异常");
					break;
				case 300235:
					activity.callStatusText.setText("回拨鉴权错误");
					break;
				case 300236:
					activity.callStatusText.setText("回拨IO错误");
					break;
				case 300237:
					activity.callStatusText.setText("回拨请求成功但反回JSON错误");
					break;
				case 300238:
					activity.callStatusText.setText("回拨请求超时");
					break;
				case 300239:
					activity.callStatusText.setText("回拨服务器繁忙");
					break;
				case 300240:
					activity.callStatusText.setText("回拨服务器内部错误");
					break;
				case 300241:
					activity.callStatusText.setText("回拨被叫号码错误");
					break;
				case 300242:
					activity.callStatusText.setText("充值后才可以拨打国际电话");
					break;
				case 300243:
					activity.callStatusText.setText("回拨未知错误");
					break;
				default:
					activity.callStatusText.setText("回拨未知错误");
					break;
				}
			}

			if (state == 300213 || state == 300225 || state == 300226
					|| state == 300248) {
				// 收到挂断信息
				Log.v("TCP", "收到挂断信息");
				UCSCall.stopRinging();
				// Hang-up codes call finishCall without checking isFinished, whereas the other
				// error codes call it only while isFinished is false.
				activity.finishCall(1500);
			} else if (state >= 300210 && state <= 300249 && state != 300221
					&& state != 300222 && state != 300247) {
				if (!activity.isFinished) {
					activity.finishCall(3000);
				}
			}
		} else if (intent.getAction().equals("com.yzx.callback")) {
			// 回拨成功
			activity.callStatusText.setText("回拨成功");
			UCSCall.stopRinging();
			activity.finishCall(1500);
		} else if (intent.getAction().equals("com.yzx.answer")) {// 呼入，应答
			activity.sendBroadcast(new Intent("com.yzx.start_time"));
			// This screen stays open on answer; it only starts the timer broadcast and turns the
			// speaker off.
			UCSCall.setSpeakerphone(false);
		} else if (intent.getAction().equals("com.yzx.dial.hangup")) {
			// 挂断
			activity.finishCall(1500);
		} else if (intent.getAction().equals("com.yzx.call_time")) {
			// Stored so that StartScoreActivityTask can pass the last timer text on as the "time"
			// extra.
			activity.pendingStatus = intent.getStringExtra("timer");
			activity.callTimeText.setText(activity.pendingStatus);
		} else if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
			// 耳机插拔不处理
		} else if (intent.getAction().equals("com.yzx.user_status_callback")) {
			final UcsStatus us = ConnectionService.userStatusMap
					.get(activity.phoneNum);
			if (us != null) {
				// No toast here; only an offline peer changes the display, and a missing map entry
				// is ignored.
				if (!us.isOnline()) {
					activity.callStatusText.setText("对方不在线，免费电话拨打失败。请尝试其他拨打方式！");
					activity.initPage();
				}
			}
		}
	}
}
