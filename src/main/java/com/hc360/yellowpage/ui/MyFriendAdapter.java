package com.hc360.yellowpage.ui;

import android.content.Context;
import android.text.TextUtils;

import com.hc360.yellowpage.R;
import com.umeng.comm.core.beans.CommUser;

class MyFriendAdapter extends com.b.a.d<CommUser> {

    final MyFriendActivity myFriendActivity;

    MyFriendAdapter(MyFriendActivity myFriendActivity1, Context context, int layoutResId) {
        super(context, layoutResId);
        this.myFriendActivity = myFriendActivity1;
    }

    @Override
    protected void a(com.b.a.a helper, CommUser item) {
        // An empty name leaves the name view untouched for this bind.
        if (!TextUtils.isEmpty(item.name)) {
            helper.a(R.id.myfriend_name, item.name);
        }

        // An empty icon URL falls back to the default head drawable.
        if (!TextUtils.isEmpty(item.iconUrl)) {
            helper.b(R.id.myfriend_img, item.iconUrl);
        } else {
            helper.a(R.id.myfriend_img, R.drawable.user_center_head_noborder);
        }

    }

}
