/*
 * Opens CommunityHomepageActivity for the author of the comment at the bound position, passing
 * that user's account id under "accountid" and starting it from the adapter's activity.
 */
package com.hc360.yellowpage.adapter;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.ui.CommunityHomepageActivity;

class CommentUserClickListener2 implements View.OnClickListener {

	final VideoCommentAdapter adapter;
	final int position;

	CommentUserClickListener2(VideoCommentAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.activity, CommunityHomepageActivity.class);
		intent.putExtra("accountid", adapter.comments.get(position).getUser().getAccountid());
		adapter.activity.startActivity(intent);
	}
}
