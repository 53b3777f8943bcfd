package com.hc360.yellowpage.ui;

import android.content.Context;
import android.text.TextUtils;

import com.hc360.yellowpage.R;
import com.umeng.comm.core.beans.CommUser;

/**
 * Adapter for user rows in the search results.
 */
class SearFeedFriendAdapter extends com.b.a.d<CommUser> {
    final SearFeedLayout layout;

    SearFeedFriendAdapter(SearFeedLayout layout, Context context, int layoutId) {
        super(context, layoutId);
        this.layout = layout;
    }

    @Override
    protected void a(com.b.a.a helper, CommUser user) {
        // An empty name leaves the text view as it was.
        if (!TextUtils.isEmpty(user.name)) {
            helper.a(R.id.myfriend_name, user.name);
        }
        if (!TextUtils.isEmpty(user.iconUrl)) {
            helper.b(R.id.myfriend_img, user.iconUrl);
        } else {
            // Without an icon URL, the default head image is shown.
            helper.a(R.id.myfriend_img, R.drawable.user_center_head_noborder);
        }
    }
}
