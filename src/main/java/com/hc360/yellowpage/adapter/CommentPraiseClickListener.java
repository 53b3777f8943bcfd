/*
 * Sends a praise toggle with type 3 for the comment at the bound position, passing the tapped
 * TextView so the reply can adjust the count it shows.
 */
package com.hc360.yellowpage.adapter;

import android.view.View;
import android.widget.TextView;

class CommentPraiseClickListener implements View.OnClickListener {

	final VideoCommentAdapter adapter;
	final int position;

	CommentPraiseClickListener(VideoCommentAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		adapter.togglePraise(adapter.comments.get(position).getId(), 3, (TextView) view);
	}
}
