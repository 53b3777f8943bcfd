/*
 * Volley success callback that casts the response to a String and only writes a debug log entry;
 * the owner fragment is not touched.
 */
package com.hc360.yellowpage.fragment;

import android.util.Log;

import com.android.volley.Response;

//删除成功后的调用
class DeleteSuccessListener implements Response.Listener {
    final CustomerFollowUpFragment2 owner;

    DeleteSuccessListener(CustomerFollowUpFragment2 fragment) {
        owner = fragment;
    }

    @Override
    public void onResponse(Object o) {
        onDeleteSuccess((String) o);
    }

    //删除成功后的调用
    public void onDeleteSuccess(String s) {
        Log.d("devtag", "数据删除成功");
    }
}
