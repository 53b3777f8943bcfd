/*
 * Opens CommunityHomepageActivity when an avatar is tapped. In modes 0, 3, 4 and 6, a tap on an
 * anonymous item (isShowName 0) does nothing.
 */
package com.hc360.yellowpage.adapter;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.entity.CommentHistoryEntity;
import com.hc360.yellowpage.ui.CommunityHomepageActivity;

class HomepageClickListener3 implements View.OnClickListener {
    final CommentHistoryAdapter adapter;
    final CommentHistoryEntity.DataBean data;

    HomepageClickListener3(final CommentHistoryAdapter commenthistoryadapter, final CommentHistoryEntity.DataBean datalist) {
        adapter = commenthistoryadapter;
        data = datalist;
    }

    public void onClick(View v) {
        if ((adapter.mode != 0 && adapter.mode != 6 && adapter.mode != 3 && adapter.mode != 4) ||
                data.getIsShowName() != 0) {
            Intent intent = new Intent(adapter.activity, CommunityHomepageActivity.class);
            // The nested user's accountid is used when it is positive; otherwise the item's own
            // userid is sent.
            if (data.getUser() != null && data.getUser().getAccountid() > 0)
                intent.putExtra("accountid", data.getUser().getAccountid());
            else
                intent.putExtra("accountid", data.getUserid());
            adapter.activity.startActivity(intent);
        }
    }
}
