/*
 * Error callback for VideoCommentFragment's comment-page request; its body is empty, so a failed
 * request leaves the list, its loading indicators and currentPage as they were.
 */
package com.hc360.yellowpage.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CommentErrorListener implements Response.ErrorListener {
	final VideoCommentFragment commentFragment;
    CommentErrorListener(VideoCommentFragment commentFragment) {
    	this.commentFragment = commentFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    	
    }
}
