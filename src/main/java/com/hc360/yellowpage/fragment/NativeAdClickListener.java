package com.hc360.yellowpage.fragment;

import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.mobad.feeds.NativeResponse;

class NativeAdClickListener implements OnClickListener {
	final NativeResponse response;
	final YellowPageFragment fragment;

	NativeAdClickListener(YellowPageFragment yellowPageFragment, NativeResponse nrAd) {
		this.fragment = yellowPageFragment;
		this.response = nrAd;
	}
	
	@Override
	public void onClick(View v) {
		// Hands the click to the SDK, which decides whether to download or open the ad.
		response.handleClick(v);
	}
	
}
