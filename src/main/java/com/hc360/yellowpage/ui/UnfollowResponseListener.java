/*
 * After the community SDK answers an unfollow request from UnfollowClickListener, returns
 * FeeddetailActivity's follow button to its follow look. That means the focus icon, the follow
 * label, orange text and the red background, and the creator's isFollowed flag is cleared.
 */
package com.hc360.yellowpage.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.hc360.yellowpage.R;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;

class UnfollowResponseListener extends Listeners.SimpleFetchListener {
	final UnfollowClickListener host;

	UnfollowResponseListener(UnfollowClickListener host) {
		this.host = host;
	}

	@Override
	public void onComplete(Object o) {
		onUnfollowed((Response) o);
	}

	/**
	 * The button switches to the follow look, and the creator's isFollowed flag is cleared, only
	 * when errCode is 0.
	 */
	public void onUnfollowed(Response response) {
		if (response.errCode != 0)
			return;

		Drawable navDrawble = host.activity.getResources().getDrawable(
				R.drawable.focus);
		// Bounds are set to the drawable's minimum size because setCompoundDrawables draws with
		// the drawable's existing bounds and would otherwise show nothing.
		navDrawble.setBounds(0, 0, navDrawble.getMinimumWidth(),
				navDrawble.getMinimumHeight());
		host.activity.addFriendText.setCompoundDrawables(navDrawble, null, null, null);
		host.activity.addFriendText.setText("关注");
		host.activity.addFriendText.setTextColor(Color.parseColor("#f38a35"));
		host.activity.addFriendText
				.setBackgroundResource(R.drawable.all_edittext_redbg);
		if (response.errCode == 0)
			host.activity.feedItem.creator.isFollowed = false;
	}
}
