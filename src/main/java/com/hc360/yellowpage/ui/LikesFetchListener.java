/*
 * Shows the like avatars in the detail activity's commentFlow when the likes fetch succeeds and
 * the feed item reports a positive likeCount; otherwise nothing is drawn.
 */
package com.hc360.yellowpage.ui;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.LikesResponse;

import java.util.List;

class LikesFetchListener extends Listeners.SimpleFetchListener {
	final FeeddetailActivity activity;

	LikesFetchListener(FeeddetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(Object o) {
		onLikesLoaded((LikesResponse) o);
	}

	public void onLikesLoaded(LikesResponse likesResponse) {
		// feedItem must already be loaded, because likeCount is read from it.
		if ((likesResponse.errCode == 0) && (activity.feedItem.likeCount > 0))
			activity.showLikeAvatars(activity.commentFlow, (List) likesResponse.result);
	}
}
