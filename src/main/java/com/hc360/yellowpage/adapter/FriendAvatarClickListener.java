/*
 * Opens CommunityHomepageActivity for the tapped avatar, passing the user's account id as the
 * "accountid" extra. It starts the activity from the owning course adapter's context, reached
 * through the avatar adapter's parentAdapter field.
 */
package com.hc360.yellowpage.adapter;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.entity.MarketCourseEntity;
import com.hc360.yellowpage.ui.CommunityHomepageActivity;

class FriendAvatarClickListener implements View.OnClickListener {

    final FriendAvatarAdapter holder;
    final MarketCourseEntity.CourseBean.UserListBean user;
    FriendAvatarClickListener(FriendAvatarAdapter holder, MarketCourseEntity.CourseBean.UserListBean user) {
        this.holder = holder;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        Intent it = new Intent(holder.parentAdapter.context, CommunityHomepageActivity.class);
        it.putExtra("accountid", user.getAccountid());
        holder.parentAdapter.context.startActivity(it);
    }
}
