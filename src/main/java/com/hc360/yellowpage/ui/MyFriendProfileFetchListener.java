/*
 * Handles the profile fetched for a tapped friend and opens that user's community homepage with
 * name, id, source uid as phone and a liked flag, reaching the activity through the item click
 * listener that created it.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;

import com.hc360.yellowpage.utils.ToastHelper;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.ProfileResponse;

class MyFriendProfileFetchListener implements Listeners.FetchListener {
    final MyFriendItemClickListener itemClickListener;

    MyFriendProfileFetchListener(MyFriendItemClickListener myFriendItemClickListener) {
        this.itemClickListener = myFriendItemClickListener;
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(Object o) {
        handleProfile((ProfileResponse) o);
    }

    public void handleProfile(ProfileResponse response) {
        CommUser user = response.result;

        Intent intent = new Intent(itemClickListener.myFriendActivity, CommunityHomepageActivity.class);
        intent.putExtra("name", user.name);
        intent.putExtra("uid", user.id);
        intent.putExtra("phone", user.sourceUid);
        intent.putExtra("islike", true);
        // A user named "社区管理员" gets a toast instead of a homepage; the null check keeps a nameless
        // user on the normal path.
        if (user.name != null && user.name.equals("社区管理员")) {
            ToastHelper.getInstance().show("社区管理暂时暂无个人主页熬~");
        } else {
            itemClickListener.myFriendActivity.startActivity(intent);
        }

    }
}
