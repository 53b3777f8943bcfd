/*
 * Binds each community user into a friend row, showing the name and icon URL, or an empty name and
 * the default head image when they are missing.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;
import android.text.TextUtils;

import com.hc360.yellowpage.R;
import com.umeng.comm.core.beans.CommUser;

class SearFeedFriendAdapter extends com.joanzapata.android.QuickAdapter<CommUser> {
    final SearFeedLayout layout;

    SearFeedFriendAdapter(SearFeedLayout layout, Context context, int layoutId) {
        super(context, layoutId);
        this.layout = layout;
    }

    @Override
    protected void convert(com.joanzapata.android.BaseAdapterHelper helper, CommUser user) {
        // An empty name clears the text view.
        if (!TextUtils.isEmpty(user.name)) {
            helper.setText(R.id.myfriend_name, user.name);
        } else {
            helper.setText(R.id.myfriend_name, "");
        }
        // The fallback image is set explicitly so that a recycled row does not keep another user's
        // icon.
        if (!TextUtils.isEmpty(user.iconUrl)) {
            helper.setImageUrl(R.id.myfriend_img, user.iconUrl);
        } else {
            helper.setImageResource(R.id.myfriend_img, R.drawable.user_center_head_noborder);
        }
    }
}
