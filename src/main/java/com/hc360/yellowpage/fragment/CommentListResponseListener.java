/*
 * Passes a non-empty comment response, with the flag given at construction, to the fragment's
 * bindChapterDetail. Empty responses are dropped, and an exception thrown during binding is
 * printed.
 */
package com.hc360.yellowpage.fragment;

import android.text.TextUtils;

import com.android.volley.Response;

class CommentListResponseListener implements Response.Listener{
    final boolean append;
   final VideoPlayFragment fragment;
    CommentListResponseListener(VideoPlayFragment owner,boolean isRefresh){
        fragment=owner;
        // The caller's isRefresh value is stored as append and forwarded unchanged.
        append=isRefresh;}
    @Override
    public void onResponse(Object response) {
        this.handleCommentsResponse((String) response);
    }
    public void handleCommentsResponse(String response) {
        try {
            if (!TextUtils.isEmpty(response)) {
                fragment.bindChapterDetail(response, append);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
