/*
 * Volley listener for the index feed request that MeFragment sends with an operate value. It
 * parses the JSON with Gson. When requestType is 0 it replaces the adapter's items with the new
 * message and course lists; any other value appends the new page. The list the adapter returns is
 * written back into the fragment's indexEntity so the two stay in step, and the footer is shown
 * only while that list is non-empty. Whatever the outcome, the pull-to-refresh spinner is stopped
 * at the end.
 */
package com.hc360.yellowpage.fragment;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.IndexFequcuEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class IndexResponseListener implements Response.Listener {
    final MeFragment fragment;

    IndexResponseListener(MeFragment fragment, int operate) {
        this.fragment = fragment;
        requestType = operate;
    }
    final int requestType;
    @Override
    public void onResponse(Object response) {
        // StringRequest delivers its body as a String, so the cast holds for the requests
        // MeFragment builds.
        String responseString = (String) response;
        handleIndexResponse(responseString);
    }


    /**
     * 处理列表数据请求的返回结果
     *
     * @param s
     */
    public void handleIndexResponse(String s) {
        try {
            if (!TextUtils.isEmpty(s)) {
                JSONObject object = new JSONObject(s);
                // A missing or non-integer code throws JSONException, which skips every view
                // update but still reaches the spinner reset below.
                int code = object.getInt("code");
                if (code == 200) {
                    fragment.showProgress.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    if (requestType == 0) {
                        fragment.indexEntity = gson.fromJson(s, IndexFequcuEntity.class);
                        List<IndexFequcuEntity.CourseEntity> dataBodyEntities = fragment.indexEntity.getDataBody();
                        List<IndexFequcuEntity.Item> msgBodyEntities = fragment.indexEntity.getMsgBody();
                        // The list that replaceItems returns becomes the entity's message list, so
                        // later appends start from what the adapter now holds.
                        List<IndexFequcuEntity.Item> temp = fragment.listAdapter.replaceItems(msgBodyEntities, dataBodyEntities);
                        fragment.indexEntity.setMsgBody(temp);
                    } else {
                        // This branch parses the response and appends its message list to the
                        // items already held in the adapter.
                        IndexFequcuEntity pageEntity = gson.fromJson(s, IndexFequcuEntity.class);
                        List<IndexFequcuEntity.Item> msgBodyEntities = pageEntity.getMsgBody();
                        List<IndexFequcuEntity.Item> tempList = fragment.listAdapter.addItems(msgBodyEntities);
                        fragment.indexEntity.setMsgBody(tempList);
                    }
                    if (fragment.indexEntity.getMsgBody().size() > 0) {
                        fragment.footerRefreshLayout.setVisibility(View.VISIBLE);
                    } else {
                        fragment.footerRefreshLayout.setVisibility(View.GONE);
                    }


                }


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached alike after success, a non-200 code, empty input or a caught JSONException.
        if (requestType == 0) {
            fragment.swipeContainer.setRefreshing(false);
        } else {
            fragment.swipeContainer.setRefreshing(false);
        }

    }
}
