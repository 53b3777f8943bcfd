package com.hc360.yellowpage.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

public class IncomingReciver extends BroadcastReceiver{
	private TelephonyManager telephonyManager;

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.e("TAG", "------------------------------new reciver");
		// 获取TelephonyManager系统服务
		telephonyManager = (TelephonyManager) context
				.getSystemService(Service.TELEPHONY_SERVICE);

		// 创建PhoneStatListener监听器
		PhoneStatListener pListener = PhoneStatListener.getInstance(context,
				intent, telephonyManager);
		// 通过listen方法开始监听来电状态
		telephonyManager.listen(pListener,
				PhoneStateListener.LISTEN_CALL_STATE);
	}
}
