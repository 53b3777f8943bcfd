/*
 * Handles one successful person-tag upload for CustomerFollowUpFragment3: it stops the spinner,
 * shows a toast and counts the reply, emptying the shared queue once the count reaches its size.
 */
package com.hc360.yellowpage.fragment;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.hc360.yellowpage.utils.ServerConfig;

//同步成功后的调用
class CustomerSyncSuccessListener implements Response.Listener {
    final CustomerFollowUpFragment3 fragment;

    CustomerSyncSuccessListener(CustomerFollowUpFragment3 customerFollowUpFragment3) {
        fragment = customerFollowUpFragment3;
    }

    @Override
    public void onResponse(Object o) {
        onSyncSuccess((String) o);
    }

    //同步成功后的调用
    public void onSyncSuccess(String s) {
        Log.d("devtag", "数据同步成功");
        fragment.refreshLayout.setRefreshing(false);
        Toast.makeText(fragment.getActivity(), "数据同步成功", Toast.LENGTH_LONG).show();
        fragment.syncedCount++;
        // For example, with three groups queued, the third success brings syncedCount to 3 and
        // clears the list.
        if (fragment.syncedCount == ServerConfig.personTagGroups.size()) {
            ServerConfig.personTagGroups.clear();
        }
    }
}
