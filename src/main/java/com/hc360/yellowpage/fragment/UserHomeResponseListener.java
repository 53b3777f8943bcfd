/*
 * Finishes an avatar tap. The user-home JSON is parsed with Gson, and when its code is 200 the
 * comment screen opens for the feed at the stored position, addressed to that user's account id.
 */
package com.hc360.yellowpage.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.UserHomeModel;
import com.hc360.yellowpage.ui.CommentActivity;

class UserHomeResponseListener implements Response.Listener {
    final HotCommunityFragment2 fragment;
    final int position;

    UserHomeResponseListener(HotCommunityFragment2 hotCommunityFragment, int feedPosition) {
        fragment = hotCommunityFragment;
        position = feedPosition;
    }

    public void onResponse(Object response) {
        handleUserHome((String) response);
    }

    public void handleUserHome(String responseBody) {
        try {
            if (!TextUtils.isEmpty(responseBody)) {
                Gson gson = new Gson();
                UserHomeModel userHomeModel = gson.fromJson(responseBody, UserHomeModel.class);
                // Any code other than 200, an empty body or a parse failure ends without feedback,
                // because exceptions are caught below and only printed.
                if (userHomeModel.getCode() == 200) {
                    Intent intent = new Intent(fragment.getActivity(), CommentActivity.class);
                    intent.putExtra("feedid", (fragment.feedItems.get(position)).id);
                    intent.putExtra("postion", position);
                    // Concatenating with an empty string turns the account id into a String extra,
                    // whatever its type.
                    intent.putExtra("toUserid", "" + userHomeModel.getUserInfo().getAccountid());
                    fragment.startActivityForResult(intent, 200);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
