/*
 * Receives native feed ad load results for FindCorpActivity and hands the first returned ad to
 * bindNativeAd; load failures are ignored.
 */
package com.hc360.yellowpage.ui;

import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;

import java.util.List;

class BaiduNativeListener implements BaiduNative.BaiduNativeNetworkListener {
	final FindCorpActivity activity;

	BaiduNativeListener(FindCorpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNativeFail(NativeErrorCode arg0) {
	}

	@Override
	public void onNativeLoad(List<NativeResponse> ads) {
		// Any ads after the first are dropped, and an empty list binds nothing.
		if (ads.size() > 0)
			activity.bindNativeAd(ads.get(0));
	}

}
