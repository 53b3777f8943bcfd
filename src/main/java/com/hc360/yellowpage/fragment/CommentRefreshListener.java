/*
 * Drives paging for VideoCommentFragment's comment list. A refresh restarts from page 1 with an
 * emptied list. A load-more advances currentPage and requests that page, until the page number
 * passes totalPage.
 */
package com.hc360.yellowpage.fragment;

import com.hc360.yellowpage.utils.ToastHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

class CommentRefreshListener implements XRecyclerView.LoadingListener {
  final VideoCommentFragment fragment;

  CommentRefreshListener(VideoCommentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.currentPage = 1;
    fragment.comments.clear();
    fragment.loadComments();
  }

  @Override
  public void onLoadMore() {
    fragment.currentPage++;
    // Past the last page nothing is requested: a toast is shown and both loading indicators are
    // stopped so the list stops spinning. For example, with totalPage 3 the page becomes 4 and
    // returns here.
    if(fragment.currentPage > fragment.totalPage) {
      ToastHelper.getInstance().show("已无评论");
      fragment.commentList.refreshComplete();
      fragment.commentList.loadMoreComplete();
      return;
    }
    fragment.loadComments();
  }
}
