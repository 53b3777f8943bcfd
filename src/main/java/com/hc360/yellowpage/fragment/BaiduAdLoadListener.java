package com.hc360.yellowpage.fragment;

import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;

import java.util.List;

class BaiduAdLoadListener implements BaiduNative.BaiduNativeNetworkListener {

	final YellowPageFragment fragment;

	BaiduAdLoadListener(YellowPageFragment yellowPageFragment) {
		this.fragment = yellowPageFragment;
	}
	
	@Override
	public void onNativeFail(NativeErrorCode arg0) {
	}

	/**
	 * Only the first ad is shown. An empty list or a failure leaves the template unchanged.
	 */
	@Override
	public void onNativeLoad(List<NativeResponse> ads) {
		if (ads.size() > 0) {
			final NativeResponse nrAd = ads.get(0);
			fragment.showNativeAd(nrAd);
		}
	}
	
}
