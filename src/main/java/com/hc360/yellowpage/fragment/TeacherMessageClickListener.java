/*
 * Opens CommentActivity to leave a message for the teacher, with tag "留言" and the teacher's userId
 * as toUserid; it is started with startActivity, so no result comes back to the fragment.
 */
package com.hc360.yellowpage.fragment;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.ui.CommentActivity;

class TeacherMessageClickListener implements View.OnClickListener {

    final TeacherHomeFragment owner;

    TeacherMessageClickListener(TeacherHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.getActivity(), CommentActivity.class);
        intent.putExtra("tag", "留言");
        intent.putExtra("toUserid", "" + owner.userId);
        owner.startActivity(intent);
    }

}
