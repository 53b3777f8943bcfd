/*
 * Opens the comment screen for the tapped feed using request code 100, so HotCommunityFragment can
 * redraw that row when the screen returns a position.
 */
package com.hc360.yellowpage.fragment;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.adapter.HotCommunityAdapter;
import com.hc360.yellowpage.ui.CommentActivity;

class FeedCommentClickListener implements HotCommunityAdapter.OnHotItemClickListener {
    final HotCommunityFragment fragment;

    FeedCommentClickListener(HotCommunityFragment hotCommunityFragment) {
        fragment = hotCommunityFragment;
    }

    @Override
//                    受/hc360/yellowpage/adapter/HotCommunityAdapter的抛出的自定义事件影响,回调后调用这个方法
    public void onItemClick(View view, int position) {
        Intent iComment = new Intent(fragment.getActivity(), CommentActivity.class);
        iComment.putExtra("feedid", fragment.feeds.get(position).id);
        // The key is spelled postion, matching what onActivityResult reads, so both must change
        // together.
        iComment.putExtra("postion", position);
        // 用来接收返回的值是否改变数据
        fragment.startActivityForResult(iComment, 100);
    }
}
