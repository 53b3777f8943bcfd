/*
 * Broadcast receiver for the call screen shown before the peer answers. Dial-state broadcasts set
 * statusView from HttpUtils.ErrorCodeMap or a local table of callback messages. Hang-up or error
 * codes then post a ResetAnswered task, which clears the cached course data and closes the
 * activity. An answer broadcast hands the call over to WIFICallingActivity, and a user-status
 * callback reports whether the peer is online.
 */
package com.hc360.yellowpage.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.hc360.yellowpage.utils.HttpUtils;
import com.hc360.yellowpage.service.ConnectionService;
import com.yzx.api.UCSCall;
import com.yzx.tcp.packet.UcsStatus;

class WifiCallAnsweredReceiver extends BroadcastReceiver {

	/**
	 * Package-visible because the ResetAnswered tasks reach the activity through this receiver.
	 */
	final WIFICallAnsweredActivity activity;

	WifiCallAnsweredReceiver(WIFICallAnsweredActivity wifiCallAnsweredActivity) {
		this.activity  = wifiCallAnsweredActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.yzx.dial.state")) {
			// A missing extra reads as 0, which lies outside every numeric range tested below.
			int state = intent.getIntExtra("state", 0);
			Log.v("TCP", "AUDIO_CALL_STATE:" + state);
			if (HttpUtils.ErrorCodeMap.keySet().contains(state)) {
				// State 300222 keeps the current text even when the map has an entry for it.
				if(state != 300222){
					activity.statusView.setText(HttpUtils.ErrorCodeMap.get(state));
				}
			}else if(state >= 300233 && state <= 300243){
				switch (state) {
				case 300211:
					activity.statusView.setText("余额不足");
					break;
				case 300219:
					activity.statusView.setText("不能拨打自己绑定号码");
					break;
				case 300233:
					activity.statusView.setText("回拨主叫没有绑定手机号码");
					break;
				case 300234:
					activity.statusView.setText("回拨绑定手机号码异常");
					break;
				case 300235:
					activity.statusView.setText("回拨鉴权错误");
					break;
				case 300236:
					activity.statusView.setText("回拨IO错误");
					break;
				case 300237:
					activity.statusView.setText("回拨请求成功但反回JSON错误");
					break;
				case 300238:
					activity.statusView.setText("回拨请求超时");
					break;
				case 300239:
					activity.statusView.setText("回拨服务器繁忙");
					break;
				case 300240:
					activity.statusView.setText("回拨服务器内部错误");
					break;
				case 300241:
					activity.statusView.setText("回拨被叫号码错误");
					break;
				case 300242:
					activity.statusView.setText("充值后才可以拨打国际电话");
					break;
				case 300243:
					activity.statusView.setText("回拨未知错误");
					break;
				default:
					activity.statusView.setText("回拨未知错误");
					break;
				}
			}
			
			// The log names these four codes as hang-ups, so ringing stops and the screen resets
			// after 1.5 s.
			if(state == 300213 || state == 300225 || state == 300226 || state == 300248){
				Log.v("TCP", "收到挂断信息");
				UCSCall.stopRinging();
				// A Handler created here binds to the looper of the thread running onReceive, so
				// the task runs on that thread.
				new Handler().postDelayed(new ResetAnsweredStateTask(this), 1500);
			}else if (state >= 300210 && state <= 300249 && state != 300221 && state != 300222 && state != 300247) {
				new Handler().postDelayed(new ResetAnsweredDelayedTask(this), 3000);
			}
		}else if(intent.getAction().equals("com.yzx.callback")){
			activity.statusView.setText("回拨成功");
			UCSCall.stopRinging();
			new Handler().postDelayed(new ResetAnsweredCallbackTask(this), 1500);
		} else if(intent.getAction().equals("com.yzx.answer")){
			activity.sendBroadcast(new Intent("com.yzx.start_time"));
			UCSCall.setSpeakerphone(false);
			// Unregistered before WIFICallingActivity starts, so later call broadcasts no longer
			// reach this screen.
			activity.unregisterCallReceiver();
			final Intent intentAnswer = new Intent(activity, WIFICallingActivity.class);
			activity.startActivity(intentAnswer);
			activity.finish();
		} else if(intent.getAction().equals("com.yzx.dial.hangup")){
			new Handler().postDelayed(new ResetAnsweredHangupTask(this), 1500);
		} else if (intent.getAction().equals("com.yzx.call_time")) {
			// 此页面不显示通话计时
		}else if(intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)){
			// 耳机插拔不处理
		} else if(intent.getAction().equals("com.yzx.user_status_callback")){
			// The status map is keyed by phone number; without an entry, neither a toast nor a
			// text change happens.
			final UcsStatus us = ConnectionService.userStatusMap.get(activity.phoneNum);
			if(us != null){
				Toast.makeText(activity, us.isOnline() ? "在线":"不在线", Toast.LENGTH_SHORT).show();
				if(!us.isOnline()){
					activity.statusView.setText("对方不在线，免费电话拨打失败。请尝试其他拨打方式！");
					activity.initPage();
				}
			}
		}
	}

	

}
