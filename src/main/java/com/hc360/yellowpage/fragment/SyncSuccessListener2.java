/*
 * Counts successful sync replies for CustomerFollowUpFragment2, stopping its refresh spinner and
 * showing a toast on each one, and empties ServerConfig.personTagGroups once the count equals the
 * list's size.
 */
package com.hc360.yellowpage.fragment;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.hc360.yellowpage.utils.ServerConfig;

//同步成功后的调用
class SyncSuccessListener2 implements Response.Listener {
    final CustomerFollowUpFragment2 owner;

    SyncSuccessListener2(CustomerFollowUpFragment2 fragment) {
        owner = fragment;
    }

    @Override
    public void onResponse(Object o) {
        onSyncSuccess((String) o);
    }

    //同步成功后的调用
    public void onSyncSuccess(String s) {
        Log.d("devtag", "数据同步成功");
        owner.refreshLayout.setRefreshing(false);
        Toast.makeText(owner.getActivity(), "数据同步成功", Toast.LENGTH_LONG).show();
        owner.pendingIndex++;
        // The check uses equality, so, for example, two queued groups are cleared on the second
        // success.
        if (owner.pendingIndex == ServerConfig.personTagGroups.size()) {
            ServerConfig.personTagGroups.clear();
        }
    }
}
