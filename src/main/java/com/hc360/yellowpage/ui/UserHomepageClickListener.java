/*
 * Click listener bound to one participant row. It opens CommunityHomepageActivity from the
 * adapter's activity with the participant's account id in the "accountid" extra. The bean is
 * captured when the row is bound, so each listener keeps its own user.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.entity.MarketCourseEntity;

class UserHomepageClickListener implements View.OnClickListener {

    final CommunityUserAdapter adapter;
    final MarketCourseEntity.CourseBean.UserListBean userBean;

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, CommunityHomepageActivity.class);
        intent.putExtra("accountid", userBean.getAccountid());
        adapter.activity.startActivity(intent);
    }

    UserHomepageClickListener(CommunityUserAdapter communityuseradapter, MarketCourseEntity.CourseBean.UserListBean userlistbean) {
        adapter = communityuseradapter;
        userBean = userlistbean;
    }
}
