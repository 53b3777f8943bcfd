/*
 * Handles each successful sync reply for CustomerFollowUpFragment: it logs, stops the refresh
 * spinner, shows a toast and counts the reply in the fragment's index field. When the count equals
 * the size of ServerConfig.personTagGroups, the shared static queue is cleared so that later
 * refreshes report nothing to send.
 */
package com.hc360.yellowpage.fragment;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.hc360.yellowpage.utils.ServerConfig;

class SyncSuccessListener implements Response.Listener<String> {
    final CustomerFollowUpFragment fragment;

    SyncSuccessListener(CustomerFollowUpFragment fragment) {
        this.fragment = fragment;
    }

    public void handleSyncSuccess(String response) {
        Log.d("devtag", "数据同步成功");
        // The spinner stops and a toast appears on every reply, including the first, before later
        // groups have answered.
        fragment.refreshLayout.setRefreshing(false);
        Toast.makeText(fragment.getActivity(), "数据同步成功", Toast.LENGTH_LONG).show();
        // With three queued groups, the first two replies raise index to 1 and then 2, and the
        // third raises it to 3, which equals the size and clears the queue. index is not reset
        // here.
        fragment.index = fragment.index + 1;
        // once every pending batch has been answered, the queue is emptied
        if(fragment.index == ServerConfig.personTagGroups.size()) {
            ServerConfig.personTagGroups.clear();
        }
    }

    @Override // com.android.volley.Response$Listener
    public void onResponse(String response) {
        handleSyncSuccess(response);
    }
}
