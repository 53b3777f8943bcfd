/*
 * Styles the follow button of CommunityHomepageActivity from a fetched profile when errCode is 0.
 * If isFollowed is set, it shows the hasfocus icon, grey text on a light grey background and the
 * "followed" label. Otherwise it shows the add_white icon, white text on a blue background and the
 * "follow" label. A non-zero errCode leaves the button as it was.
 */
package com.hc360.yellowpage.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.hc360.yellowpage.R;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.ProfileResponse;

class FollowStatusListener implements Listeners.FetchListener<ProfileResponse> {
    final CommunityHomepageActivity activity;

    FollowStatusListener(CommunityHomepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(ProfileResponse response) {
        handleProfile(response);
    }

    @Override
    public void onStart() {

    }

    public void handleProfile(ProfileResponse response) {
        if (response.errCode == 0) {
            // 用户信息
            CommUser user = response.result;
            // Both branches set icon, label, text colour and background, so either state fully
            // overwrites the other when the profile is fetched again.
            if (user.isFollowed) {
                Drawable drawable = activity.getResources().getDrawable(R.drawable.hasfocus);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                // setCompoundDrawables draws using the bounds set just above and places the icon
                // before the text; the remaining three positions are cleared.
                activity.likeText.setCompoundDrawables(drawable, null, null, null);
                activity.likeText.setTextColor(Color.parseColor("#adadad"));
                activity.likeLayout.setBackgroundColor(Color.parseColor("#ebebeb"));
                activity.likeText.setText("已关注");
            } else {
                Drawable drawable = activity.getResources().getDrawable(R.drawable.add_white);
                // Same bounds step as the followed branch; without it this icon would not appear
                // either.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                activity.likeText.setCompoundDrawables(drawable, null, null, null);
                activity.likeText.setText("关注");
                activity.likeText.setTextColor(Color.parseColor("#ffffff"));
                activity.likeLayout.setBackgroundColor(Color.parseColor("#3c5ea4"));
            }
        }
    }
}
