/*
 * Drives the call-waiting screen from call broadcasts, dispatching on the intent action.
 * Dial-state codes update the status text and, for codes that end the attempt, schedule a finish
 * task that clears stored preferences and closes the screen. A callback success or a dial hang-up
 * also closes the screen after 1500 ms, while an answer hands off to the in-call screen at once.
 * The receiver reads and writes fields of the waiting activity it was built with.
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

class CallStateReceiver extends BroadcastReceiver {
    final WIFICallingWaitActivity activity;

    CallStateReceiver(WIFICallingWaitActivity activity) {
        this.activity = activity;
    }

    /**
     * Each new Handler binds to the looper of the thread running onReceive, so the delayed finish
     * tasks run on that same thread.
     */
    public void onReceive(Context context, Intent intent) {
        int audioCallState;
        if (intent.getAction().equals("com.yzx.dial.state")) {
            audioCallState = intent.getIntExtra("state", 0);
            Log.v("TCP", "AUDIO_CALL_STATE:" + audioCallState);
            // Codes that have a text in the shared error map are shown from it, except 300222,
            // which leaves the status text unchanged.
            if (HttpUtils.ErrorCodeMap.keySet().contains(audioCallState)) {
                if (300222 != audioCallState) {
                    activity.callStatusText.setText(HttpUtils.ErrorCodeMap.get(audioCallState));
                }
            } else if (300233 <= audioCallState && 300243 >= audioCallState) {
                // Codes from 300233 through 300243 that are not in the map get a fixed message for
                // each code.
                switch (audioCallState) {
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

            // This test is separate from the text update above, so one code can both change the
            // text and close the screen. These four codes count as a hang-up: ringing stops and
            // the screen closes after 1500 ms.
            if (300213 == audioCallState || 300225 == audioCallState ||
                    300226 == audioCallState || 300248 == audioCallState) {
                Log.v("TCP", "收到挂断信息");
                UCSCall.stopRinging();
                (new Handler()).postDelayed(new CallStateHangupFinishRunnable(this), 1500L);
            } else if (300210 <= audioCallState && 300249 >= audioCallState) {
                // Any other code from 300210 through 300249 closes the screen after 3000 ms,
                // except 300221, 300222 and 300247; for example 300230 schedules the failure task,
                // while 300221 keeps the screen open.
                if (300221 != audioCallState && 300222 != audioCallState &&
                        300247 != audioCallState) {
                    (new Handler()).postDelayed(new CallStateFailureFinishRunnable(this), 3000L);
                }
            }
        } else if (intent.getAction().equals("com.yzx.callback")) {
            this.activity.callStatusText.setText("回拨成功");
            UCSCall.stopRinging();
            (new Handler()).postDelayed(new CallbackSuccessFinishRunnable(this), 1500L);
        } else if (intent.getAction().equals("com.yzx.answer")) {
            // On answer, the start-time broadcast goes out, the speaker is forced off, and the
            // current speaker and mute states are passed to the in-call screen, which starts
            // before this one unregisters and finishes.
            activity.sendBroadcast(new Intent("com.yzx.start_time"));
            UCSCall.setSpeakerphone(false);
            Intent callingIntent = new Intent(activity,WIFICallingActivity.class);
            callingIntent.putExtra("isSpeakerphoneOn",UCSCall.isSpeakerphoneOn());
            callingIntent.putExtra("isMicMute",UCSCall.isMicMute());
            activity.startActivity(callingIntent);

            activity.unregisterCallReceiver();
            activity.finish();
        } else if (intent.getAction().equals("com.yzx.dial.hangup")) {
            (new Handler()).postDelayed(new DialHangupFinishRunnable(this), 1500L);
        } else if (intent.getAction().equals("com.yzx.call_time")) {

        } else if (intent.getAction().equals("android.intent.action.HEADSET_PLUG")) {

        } else if (intent.getAction().equals("com.yzx.user_status_callback")) {
            // Looks up phoneNum in the status map; with no entry nothing happens, and an offline
            // peer triggers initPage on the waiting activity.
            UcsStatus st = ConnectionService.userStatusMap.get(activity.phoneNum);
            if (st != null) {
                Toast.makeText(activity, st.isOnline() ? "在线" : "不在线", Toast.LENGTH_SHORT).show();
                if(!st.isOnline()){
                    activity.initPage();
                }
            }
        }
    }

}
