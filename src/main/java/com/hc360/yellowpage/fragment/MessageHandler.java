/*
 * Handler that shows the company name delivered by CorpInfoResponseListener. Message 100 copies
 * the fragment's pendingNumber into phoneNumDescription, and every other code is ignored.
 */
package com.hc360.yellowpage.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

@SuppressLint("HandlerLeak")
class MessageHandler extends Handler {
	final CallFragment fragment;

	MessageHandler(CallFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		default:
			break;
		case 100:
			// searchType comes from the input length. A reply to a 4-character lookup, arriving
			// while searchType is still 4, leaves the label unchanged.
			if (this.fragment.searchType == 11) {
				this.fragment.phoneNumDescription.setText(this.fragment.pendingNumber);
			} else if (this.fragment.searchType == 12) {
				this.fragment.phoneNumDescription.setText(this.fragment.pendingNumber);
			}
			break;
		}
		super.handleMessage(msg);
	}
}
