package com.hc360.yellowpage.service;

import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.hc360.yellowpage.database.YellowPageDao;
import com.hc360.yellowpage.entity.CorpInfo;

/** One listener for all phone-state broadcasts: a ringing number of a known company shows its name. */
final class PhoneStatListener extends PhoneStateListener {
	private static PhoneStatListener instance;
	final Context context;
	Intent intent;
	final TelephonyManager telephonyManager;

	PhoneStatListener(Context context, Intent intent, TelephonyManager telephonyManager) {
		this.context = context.getApplicationContext();
		this.intent = intent;
		this.telephonyManager = telephonyManager;
	}

	static synchronized PhoneStatListener getInstance(Context context, Intent intent, TelephonyManager telephonyManager) {
		if (instance == null) {
			instance = new PhoneStatListener(context, intent, telephonyManager);
		}
		instance.intent = intent;
		return instance;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		super.onCallStateChanged(state, incomingNumber);
		if (state == TelephonyManager.CALL_STATE_RINGING && !TextUtils.isEmpty(incomingNumber)) {
			CorpInfo corp = new YellowPageDao(context).findCorpByPhone(incomingNumber);
			if (corp != null && !TextUtils.isEmpty(corp.getCorpName())) {
				Toast.makeText(context, corp.getCorpName(), Toast.LENGTH_LONG).show();
			}
		}
	}
}
