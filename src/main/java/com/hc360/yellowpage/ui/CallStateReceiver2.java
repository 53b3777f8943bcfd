/*
 * Broadcast receiver tied to a CallBackWaittingActivity that turns call broadcasts handled through
 * UCSCall into status text and closes the activity. The intent action selects the branch:
 * dial-state broadcasts carry an int state that is mapped to a message and may schedule a finish;
 * callback-success and hangup broadcasts schedule a finish after 1500 ms; an answer rebroadcasts a
 * start-time intent and turns off the speakerphone. Finishing is done by small Runnable classes
 * posted on a new Handler bound to the calling thread's Looper, each holding this receiver to
 * reach the activity.
 */
package com.hc360.yellowpage.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.hc360.yellowpage.utils.HttpUtils;
import com.yzx.api.UCSCall;

class CallStateReceiver2 extends BroadcastReceiver {
    final CallBackWaittingActivity activity;

    CallStateReceiver2(CallBackWaittingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // getAction() is dereferenced directly, so each delivered intent must carry an action.
        if (intent.getAction().equals("com.yzx.dial.state")) {

            // A missing state extra defaults to 0, which is outside both the switch range and the
            // finish ranges, so nothing happens unless the error map holds 0.
            int state = intent.getIntExtra("state", 0);
            Log.v("TCP", "AUDIO_CALL_STATE:" + state);

            // Codes found in HttpUtils.ErrorCodeMap take priority over the switch; a 300222 found
            // there leaves the status text untouched.
            if (HttpUtils.ErrorCodeMap.keySet().contains(state)) {
                if (state != 300222) {
                    activity.callStatusView.setText(HttpUtils.ErrorCodeMap.get(state));
                }
            } else if (state >= 300233 && state <= 300243) {
                switch (state) {
                    case 300233:
                        activity.callStatusView.setText("回拨主叫没有绑定手机号码");
                        break;
                    case 300234:
                        activity.callStatusView.setText("回拨绑定手机号码异常");
                        break;
                    case 300235:
                        activity.callStatusView.setText("回拨鉴权错误");
                        break;
                    case 300236:
                        activity.callStatusView.setText("回拨IO错误");
                        break;
                    case 300237:
                        activity.callStatusView.setText("回拨请求成功但反回JSON错误");
                        break;
                    case 300238:
                        activity.callStatusView.setText("回拨请求超时");
                        break;
                    case 300239:
                        activity.callStatusView.setText("回拨服务器繁忙");
                        break;
                    case 300240:
                        activity.callStatusView.setText("回拨服务器内部错误");
                        break;
                    case 300241:
                        activity.callStatusView.setText("回拨被叫号码错误");
                        break;
                    case 300242:
                        activity.callStatusView.setText("充值后才可以拨打国际电话");
                        break;
                    case 300243:
                        activity.callStatusView.setText("回拨未知错误");
                        break;
                    case 300211:
                        activity.callStatusView.setText("余额不足");
                        break;
                    case 300219:
                        activity.callStatusView.setText("不能拨打自己绑定号码");
                        break;
                    default:
                        activity.callStatusView.setText("回拨未知错误");
                        break;
                }
            }
            // Whether the screen closes is decided separately from the text above: these four
            // hang-up codes stop ringing and finish after 1500 ms.
            if (state == 300213 || state == 300225 || state == 300226 || state == 300248) {
                Log.v("TCP", "收到挂断信息");
                UCSCall.stopRinging();
                new Handler().postDelayed(new RingingStopFinishTask(this), 1500);
            } else if (state >= 300210 && state <= 300249 && state != 300221 && state != 300222 && state != 300247) {
                new Handler().postDelayed(new CallFailFinishTask(this), 3000);
            }

        } else if (intent.getAction().equals("com.yzx.callback")) {
            //回拨成功
            activity.callStatusView.setText("回拨成功");
            //商务回拨成功后挂断呼叫中界面
            UCSCall.stopRinging();
            // Ringing stops before the 1500 ms delayed finish, so the success text stays visible
            // for that time.
            new Handler().postDelayed(new CallSuccessFinishTask(this), 1500);
        } else if (intent.getAction().equals("com.yzx.answer")) {
            //通话建立
            activity.sendBroadcast(new Intent("com.yzx.start_time"));
            //关闭免提
            UCSCall.setSpeakerphone(false);
        } else if (intent.getAction().equals("com.yzx.dial.hangup")) {
            //通话中断：双方结束通话
            new Handler().postDelayed(new HangupFinishTask(this), 1500);
        } else if (intent.getAction().equals("com.yzx.call_time")) {
        } else if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
        }
    }
}
