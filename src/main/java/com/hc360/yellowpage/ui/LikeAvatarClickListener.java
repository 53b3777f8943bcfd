/*
 * Opens CommunityHomepageActivity for the user whose like avatar was tapped. The creator's id,
 * sourceUid and isFollowed are passed as the uid, phone and islike extras.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.umeng.comm.core.beans.Like;

import java.util.List;

class LikeAvatarClickListener implements View.OnClickListener {
	final FeeddetailActivity activity;
	/**
	 * Raw list that must hold Like objects: each get is cast, and an element of another type
	 * throws ClassCastException at click time.
	 */
	final List likes;
	final int position;

	LikeAvatarClickListener(FeeddetailActivity activity, List likes,
			int position) {
		this.activity = activity;
		this.likes = likes;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				CommunityHomepageActivity.class);
		intent.putExtra("uid", ((Like) likes
				.get(position)).creator.id);
		intent.putExtra("phone", ((Like) likes
				.get(position)).creator.sourceUid);
		intent.putExtra("islike", ((Like) likes
				.get(position)).creator.isFollowed);
		activity.startActivity(intent);
	}
}
