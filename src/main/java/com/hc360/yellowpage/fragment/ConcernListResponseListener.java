/*
 * Turns a JSON page of the concern list into QuestionsWithMeFragment's shared fields and updates
 * the list. Volley hands the body to onResponse, and parseResponse stores the model and its total
 * page count. On page 1 it empties the questions so a refresh replaces the list instead of adding
 * to it. A code of 200 appends that page's questions. The no-data layout is toggled, and both the
 * refresh and load-more indicators end, also when parsing throws.
 */
package com.hc360.yellowpage.fragment;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.ConcernListModel;

class ConcernListResponseListener implements Response.Listener {
    final QuestionsWithMeFragment fragment;

    ConcernListResponseListener(QuestionsWithMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        // The cast expects the request to deliver its body as a String.
        parseResponse((String) response);
    }

    public void parseResponse(String json) {
        try {
            // An empty body skips every step, including ending the refresh and load-more
            // indicators.
            if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                fragment.concernList = gson.fromJson(json, ConcernListModel.class);
                fragment.totalPage = fragment.concernList.getTotalPage();
                // The list is cleared whenever the page is 1, before the code is checked, so a
                // page-1 reply with another code still empties the questions.
                if (fragment.page == 1) {
                    fragment.questions.clear();
                }
                if (fragment.concernList.getCode() == 200) {
                    fragment.questions.addAll(fragment.concernList.getMsgBody());
                    fragment.adapter.notifyDataSetChanged();
                }
                // The no-data layout follows the server's totalPage, not the size of questions;
                // totalPage 0 shows it even if earlier rows are still listed.
                if (fragment.totalPage > 0) {
                    fragment.noDataLayout.setVisibility(View.GONE);
                } else {
                    fragment.noDataLayout.setVisibility(View.VISIBLE);
                }
                fragment.recyclerView.refreshComplete();
                fragment.recyclerView.loadMoreComplete();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            fragment.recyclerView.refreshComplete();
            fragment.recyclerView.loadMoreComplete();
        }

    }
}
