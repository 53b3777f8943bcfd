/*
 * Opens the profile of a reply's author when their avatar is tapped, first stopping any audio on
 * the shared AudioPlayer. A user type of 1 opens TeacherDetailActivity; every other type opens
 * CommunityHomepageActivity, with the adapter's questionDetail serving as the Context for the
 * intent.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.entity.ShowMessageEntity;
import com.hc360.yellowpage.utils.AudioPlayer;

class UserHeaderClickListener implements View.OnClickListener {

    final ShowMessageEntity.MsgBodyBean.UserNreplysBean item;
    final UserReplyAdapter userReplyAdapter;

    UserHeaderClickListener(UserReplyAdapter userReplyAdapter, ShowMessageEntity.MsgBodyBean.UserNreplysBean item) {
        this.userReplyAdapter = userReplyAdapter;
        this.item = item;
    }

    @Override
    public void onClick(View paramView) {
        AudioPlayer.getInstance().stop();
        // 根据回复者的用户类型判断身份，如果是老师的：进入老师中心。如果是学生：进入社区首页
        if (this.item.getUserType() == 1) { // 老师 进入老师的主页
            Intent intent = new Intent(userReplyAdapter.questionDetail, TeacherDetailActivity.class);
            // The teacher screen gets userid as a String plus the name, while the community screen
            // gets accountid in the id's own numeric type, so each receiver must read its extra
            // with the matching type.
            intent.putExtra("userid", this.item.getUserid() + "");
            intent.putExtra("name", this.item.getNickname());
            userReplyAdapter.questionDetail.startActivity(intent);
        } else { // 学生 进入社区首页
            Intent intent = new Intent(userReplyAdapter.questionDetail, CommunityHomepageActivity.class);
            intent.putExtra("accountid", this.item.getUserid());
            userReplyAdapter.questionDetail.startActivity(intent);
        }
    }
}
