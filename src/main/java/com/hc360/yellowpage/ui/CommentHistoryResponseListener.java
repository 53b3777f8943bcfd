/*
 * Parses a comment-history response with Gson and updates CommentHistoryActivity. On code 200 it
 * either replaces dataList (any loadType but 2) or extends it (loadType 2), toggles the empty
 * view, stores the server's page and total-page values for CommentHistoryLoadListener, and hands
 * the list to the adapter. Code 100 and other codes only show toasts. The loading state and HUD
 * are cleared after the try block, so they end whether parsing succeeds or fails.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.CommentHistoryEntity;

import java.util.ArrayList;
import java.util.List;

class CommentHistoryResponseListener implements Response.Listener<String> {
    final CommentHistoryActivity activity;
    final int loadType;

    CommentHistoryResponseListener(CommentHistoryActivity activity, int loadType) {
        this.activity = activity;
        this.loadType = loadType;
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);

    }

    public void handleResponse(String response) {
        try {
            Gson gson = new Gson();
            CommentHistoryEntity mCommentHistoryEntity = gson.fromJson(response, CommentHistoryEntity.class);
            int code = mCommentHistoryEntity.getCode();
            if (code == 200) {
                List<CommentHistoryEntity.DataBean> tempList = mCommentHistoryEntity.getData();
                List<CommentHistoryEntity.DataBean> msgBody = mCommentHistoryEntity.getMsgBody();
                // msgBody takes precedence over data whenever it has at least one item; an empty
                // msgBody falls back to data.
                if (msgBody != null && msgBody.size() > 0) {
                    tempList = msgBody;
                }
                // If the response carries neither list, an empty page is used.
                if (tempList == null) {
                    tempList = new ArrayList<CommentHistoryEntity.DataBean>();
                }
                // A refresh or initial load swaps in the new list, discarding earlier pages.
                // Load-more appends to the list object already held, which is the same list the
                // adapter was given before.
                if (loadType != 2) {
                    activity.dataList = tempList;
                } else {
                    activity.dataList.addAll(tempList);
                }
                if (activity.dataList.size() > 0) {
                    activity.showEmptyView(false);
                } else {
                    activity.showEmptyView(true);
                }
                // The server's page value overwrites the local increment made by
                // CommentHistoryLoadListener, so the next load-more continues from what the server
                // reports.
                activity.page = mCommentHistoryEntity.getPage();
                activity.pageSize = mCommentHistoryEntity.getTotalPage();
                activity.adapter.setComments(activity.dataList);
            } else if (code == 100) {
                Toast.makeText(activity, "当前没有数据！", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "失败!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "失败!", Toast.LENGTH_SHORT).show();
        }
        activity.completeLoading(loadType);
        if (activity.loadingHud != null) {
            activity.loadingHud.dismiss();
            activity.loadingHud = null;
        }
    }
}
