/*
 * Redraws a row's like area after an unlike, using the refreshed list of likers.
 */
package com.hc360.yellowpage.adapter;

import android.view.View;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.LikesResponse;

class UnlikeLikesListener extends Listeners.SimpleFetchListener<LikesResponse> {
    final UnlikeFeedListener parent;

    UnlikeLikesListener(UnlikeFeedListener unlikeFeedListener) {
        this.parent = unlikeFeedListener;
    }

    @Override
    public void onComplete(LikesResponse likesResponse) {
        onLikesLoaded(likesResponse);
    }

    public void onLikesLoaded(LikesResponse likesResponse) {
        if (likesResponse.errCode == 0) {
            // Uses the local count lowered in UnlikeFeedListener. A feed with 1 like drops to 0
            // and its like area is hidden; one with 3 drops to 2 and the remaining likers are
            // shown.
            if (parent.item.likeCount > 0) {
                parent.holder.praiseCountLayout.setVisibility(View.VISIBLE);
                parent.adapter.showLikers(parent.holder.commentFlow, likesResponse.result);
            } else {
                parent.holder.praiseCountLayout.setVisibility(View.GONE);
            }
        }
    }
}
