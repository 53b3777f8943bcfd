/*
 * The success callback for loadMoreData, used both for the first page requested in onCreateView
 * and for later pages. It first ends whichever indicator the refreshing flag selects. It then
 * parses the body with Gson and appends any items to dataList, notifying the adapter only when
 * items arrived.
 */
package com.hc360.yellowpage.fragment;

import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.TeacherValuteModel;

class EvaluateNextPageListener implements Response.Listener {

    final TeacherEvaluateFragment fragment;

    EvaluateNextPageListener(TeacherEvaluateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        parseNextPage((String) response);
    }

    public void parseNextPage(String response) {
        try {
            // An empty body skips the whole block, including the calls that end the refresh or
            // load-more indicator.
            if (!TextUtils.isEmpty(response)) {
                if (fragment.refreshing) {
                    fragment.recyclerView.refreshComplete();
                } else {
                    fragment.recyclerView.loadMoreComplete();
                }
                Gson gson = new Gson();
                fragment.evaluateModel = gson.fromJson(response, TeacherValuteModel.class);
                // A page with a null or empty data list leaves dataList and the adapter untouched.
                if (fragment.evaluateModel.getData() != null && fragment.evaluateModel.getData().size() > 0) {
                    fragment.dataList.addAll(fragment.evaluateModel.getData());
                    fragment.adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            // A parse failure is only logged, because the indicator was already ended above.
            e.printStackTrace();
        }
    }
}
