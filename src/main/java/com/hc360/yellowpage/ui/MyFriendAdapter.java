/*
 * Binds a community user into a friend-list row, showing the name and an avatar.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;
import android.text.TextUtils;

import com.hc360.yellowpage.R;
import com.umeng.comm.core.beans.CommUser;

class MyFriendAdapter extends com.joanzapata.android.QuickAdapter<CommUser> {

    final MyFriendActivity myFriendActivity;

    MyFriendAdapter(MyFriendActivity myFriendActivity1, Context context, int layoutResId) {
        super(context, layoutResId);
        this.myFriendActivity = myFriendActivity1;
    }

    @Override
    protected void convert(com.joanzapata.android.BaseAdapterHelper helper, CommUser item) {
        // An empty name clears the name view for this bind.
        if (!TextUtils.isEmpty(item.name)) {
            helper.setText(R.id.myfriend_name, item.name);
        } else {
            helper.setText(R.id.myfriend_name, "");
        }

        // Rows are recycled, so both branches set the image: a user with no icon URL gets the
        // default head drawable instead of the previous row's picture.
        if (!TextUtils.isEmpty(item.iconUrl)) {
            helper.setImageUrl(R.id.myfriend_img, item.iconUrl);
        } else {
            helper.setImageResource(R.id.myfriend_img, R.drawable.user_center_head_noborder);
        }

    }

}
