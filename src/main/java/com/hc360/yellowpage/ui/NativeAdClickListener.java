/*
 * Forwards a click on a bound native ad's view to that ad's handleClick, which leaves the ad SDK
 * to process the click.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

import com.baidu.mobad.feeds.NativeResponse;

class NativeAdClickListener implements View.OnClickListener {
	final FindCorpActivity activity;
	final NativeResponse response;

	NativeAdClickListener(FindCorpActivity activity, NativeResponse response) {
		this.activity = activity;
		this.response = response;
	}

	@Override
	public void onClick(View view) {
		response.handleClick(view);
	}

}
