/*
 * Callback for read receipts sent from OnReceivedMessage. It only logs when the SDK reports code
 * 200; any other result is ignored without a retry.
 */
package com.hc360.yellowpage.service;

import android.util.Log;

import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;

/**
 * 消息已读回执回调
 */
class ReadReceiptListener implements ECChatManager.OnReadMessageListener {

	final YTXUtilsReceiver receiver;

	ReadReceiptListener(YTXUtilsReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void onReadMessageResult(ECError error, ECMessage message) {
		if (error.errorCode == 200) {
			Log.i("YtxIM", "设为已读");
		}
	}
}
