/*
 * The success callback for loadData. It parses the JSON body into a TeacherValuteModel with Gson,
 * stores the model on the fragment and appends any items to dataList. A finally block then
 * notifies the adapter and ends the pull-to-refresh. Because onRefresh clears dataList before
 * calling loadData, the appended page replaces the old contents.
 */
package com.hc360.yellowpage.fragment;

import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.TeacherValuteModel;

class EvaluateFirstPageListener implements Response.Listener {

    final TeacherEvaluateFragment fragment;

    EvaluateFirstPageListener(TeacherEvaluateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes the request delivers the body as a String; any other type throws
        // ClassCastException here, outside the try, so the finally block is not reached.
        parseFirstPage((String) response);
    }

    public void parseFirstPage(String response) {
        try {
            if (!TextUtils.isEmpty(response)) {
                Gson gson = new Gson();
                fragment.evaluateModel = gson.fromJson(response, TeacherValuteModel.class);
                // refreshComplete is reached whether or not the page has items.
                if (fragment.evaluateModel.getData() != null && fragment.evaluateModel.getData().size() > 0) {
                    fragment.dataList.addAll(fragment.evaluateModel.getData());
                }
            }
        } catch (Exception e) {
            // Malformed JSON or a null model is only logged, and the finally block still ends the
            // refresh.
            e.printStackTrace();
        } finally {
            fragment.adapter.notifyDataSetChanged();
            fragment.recyclerView.refreshComplete();
        }
    }
}
