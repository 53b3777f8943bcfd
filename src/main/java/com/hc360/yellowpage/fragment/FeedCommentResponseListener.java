/*
 * Handles the reply fetched before commenting on a feed: the raw string is parsed into
 * UserHomeModel and, only when its code is 200, CommentActivity is opened for the feed at the
 * stored position.
 */
package com.hc360.yellowpage.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.UserHomeModel;
import com.hc360.yellowpage.ui.CommentActivity;

class FeedCommentResponseListener implements Response.Listener {

    final CommunityFragment owner;
    /**
     * Index into owner.feeds of the feed being commented on; it is read when the reply arrives, so
     * it must still point at the same item then.
     */
    final int position;

    FeedCommentResponseListener(CommunityFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onResponse(Object o) {
        final String response = (String)o;
        openCommentPage(response);
    }

    public void openCommentPage(final String json) {
        try {
            if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                UserHomeModel userHomeModel = gson.fromJson(json, UserHomeModel.class);
                if (userHomeModel.getCode() == 200) {
                    Intent intent = new Intent(owner.getActivity(), CommentActivity.class);
                    // Failures such as a null userInfo, a position past the list end or malformed
                    // JSON are caught below, and no page opens.
                    intent.putExtra("feedid", owner.feeds.get(position).id);
                    intent.putExtra("postion", position);
                    intent.putExtra("toUserid", "" + userHomeModel.getUserInfo().getAccountid());
                    // Request code 200 comes back to the fragment with this page's result.
                    owner.startActivityForResult(intent, 200);
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
