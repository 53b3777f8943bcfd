/*
 * Bound to one MainActivity, which it calls back through refreshRedQuestion. The CountType
 * listeners send NEW_MESSAGE_ACTION after saving the updated counts.
 */
package com.hc360.yellowpage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// 收到消息总数更新的广播后刷新主页面
class CountUpdateReceiver extends BroadcastReceiver {

    final MainActivity activity;

    CountUpdateReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Any other action is ignored.
        if (intent.getAction().equals(MyApplication.NEW_MESSAGE_ACTION)) {
            activity.refreshRedQuestion();
        }
    }
}
