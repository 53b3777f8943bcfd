/*
 * After the community SDK answers a follow request started by FollowClickListener, restyles
 * FeeddetailActivity's follow button. It gets the followed icon, grey text, a grey background and
 * the followed label, and the creator's isFollowed flag is set.
 */
package com.hc360.yellowpage.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.hc360.yellowpage.R;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;

class FollowResponseListener extends Listeners.SimpleFetchListener {

	final FollowClickListener host;

	FollowResponseListener(FollowClickListener host) {
		this.host = host;
	}

	@Override
	public void onComplete(Object o) {
		onFollowed((Response) o);
	}

	/**
	 * The button switches to the followed look, and the creator's isFollowed flag is set, only
	 * when errCode is 0.
	 */
	public void onFollowed(Response response) {
		if (response.errCode != 0)
			return;
		Drawable navDrawble = host.activity.getResources().getDrawable(
				R.drawable.hasfocus);
		// setCompoundDrawables draws with the drawable's current bounds, so they are set to its
		// minimum width and height first; with empty bounds the icon would not appear.
		navDrawble.setBounds(0, 0, navDrawble.getMinimumWidth(),
				navDrawble.getMinimumHeight());
		host.activity.addFriendText.setCompoundDrawables(navDrawble, null, null, null);

		host.activity.addFriendText.setTextColor(Color.parseColor("#adadad"));
		host.activity.addFriendText
				.setBackgroundResource(R.drawable.all_edittext_bggray);
		host.activity.addFriendText.setText("已关注");
		if (response.errCode == 0)
			host.activity.feedItem.creator.isFollowed = true;
	}

}
