/*
 * Opens the community homepage of one user in a feed's like list, chosen by index, passing that
 * user's id, source uid and follow flag as extras.
 */
package com.hc360.yellowpage.adapter;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.ui.CommunityHomepageActivity;
import com.umeng.comm.core.beans.Like;

import java.util.List;

class LikeCreatorClickListener implements View.OnClickListener {
    final HotCommunityAdapter adapter;
    final List likes;
    final int position;

    LikeCreatorClickListener(HotCommunityAdapter adapter, List likes, int position) {
        this.adapter = adapter;
        this.likes = likes;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, CommunityHomepageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The list is raw, so each element is cast to Like; position must still be a valid index
        // when the tap happens.
        intent.putExtra("uid", ((Like) likes.get(position)).creator.id);
        intent.putExtra("phone", ((Like) likes.get(position)).creator.sourceUid);
        intent.putExtra("islike", ((Like) likes.get(position)).creator.isFollowed);
        adapter.context.startActivity(intent);
    }
}
