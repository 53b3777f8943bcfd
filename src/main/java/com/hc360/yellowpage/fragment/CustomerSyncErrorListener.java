/*
 * Handles a failed person-tag upload from CustomerFollowUpFragment3 by logging the Volley error,
 * stopping the refresh spinner and showing a failure toast.
 */
package com.hc360.yellowpage.fragment;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

//同步失败后的调用
class CustomerSyncErrorListener implements Response.ErrorListener {
    final CustomerFollowUpFragment3 fragment;

    CustomerSyncErrorListener(CustomerFollowUpFragment3 customerFollowUpFragment3) {
        fragment = customerFollowUpFragment3;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.d("devtag", "数据同步失败" + volleyError.toString());
        // The queue and syncedCount are left as they are, so the next refresh posts the same
        // groups again.
        fragment.refreshLayout.setRefreshing(false);
        Toast.makeText(fragment.getActivity(), "数据同步失败", Toast.LENGTH_LONG).show();
    }
}
