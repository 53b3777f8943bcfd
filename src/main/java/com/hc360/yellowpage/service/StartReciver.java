package com.hc360.yellowpage.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class StartReciver extends BroadcastReceiver {

	public StartReciver() {
	}

	public void onReceive(Context context, Intent intent) {
		if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
			Intent sevice = new Intent();
			sevice.setClass(context, GeneralLogicService.class);
			context.startService(sevice);
		} else if ("android.intent.action.USER_PRESENT".equals(intent
				.getAction())) {
			// 解锁屏开启service
			Intent sevice = new Intent();
			sevice.setClass(context, GeneralLogicService.class);
			context.startService(sevice);
		} else if ("com.hc360.yellowpage.service_destory".equals(intent
				.getAction())) {

			Intent sevice = new Intent();
			sevice.setClass(context, GeneralLogicService.class);
			context.startService(sevice);

		} else if ("com.hc360.yellowpage.clock".equals(intent.getAction())) {
			Intent sevice = new Intent();
			sevice.setClass(context, GeneralLogicService.class);
			context.startService(sevice);
		} else {
			Intent sevice = new Intent();
			sevice.setClass(context, GeneralLogicService.class);
			context.startService(sevice);
		}
	}
}
