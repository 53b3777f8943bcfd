/*
 * Click handler for a reply author. It stops audio playback, then opens either the teacher detail
 * page or the community homepage, chosen by the author's user type.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.entity.ShowMessageEntity;
import com.hc360.yellowpage.utils.AudioPlayer;

class UserProfileClickListener implements View.OnClickListener {
    final UserReplyAdapter holder;
    final ShowMessageEntity.MsgBodyBean.UserNreplysBean bean;

    UserProfileClickListener(UserReplyAdapter replyAdapterHolder, ShowMessageEntity.MsgBodyBean.UserNreplysBean userNreplysBean) {
        holder = replyAdapterHolder;
        bean = userNreplysBean;
    }

    @Override
    public void onClick(View view) {
        AudioPlayer.getInstance().stopIfPlaying();
        // User type 1 is a teacher; everyone else has a community page
        if (bean.getUserType() == 1) {
            // The teacher page receives the user id and nickname as strings; a null nickname
            // becomes the text null through string concatenation.
            Intent intent = new Intent(holder.questionDetail, TeacherDetailActivity.class);
            intent.putExtra("userid", bean.getUserid() + "");
            intent.putExtra("name", bean.getNickname() + "");
            holder.questionDetail.startActivity(intent);
            return;
        }
        Intent intent = new Intent(holder.questionDetail, CommunityHomepageActivity.class);
        // The community page gets the id under the key accountid with its own type, not as a
        // string.
        intent.putExtra("accountid", bean.getUserid());
        holder.questionDetail.startActivity(intent);
    }
}
