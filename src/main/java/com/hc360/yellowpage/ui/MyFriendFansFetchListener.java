/*
 * Receives the fans list from the community SDK and shows it in the friend screen's list view, or
 * shows the empty layout when there are none.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FansResponse;

import java.util.Collection;

class MyFriendFansFetchListener implements Listeners.FetchListener {
    final MyFriendActivity myFriendActivity;

    MyFriendFansFetchListener(MyFriendActivity myFriendActivity) {
        this.myFriendActivity = myFriendActivity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(Object o) {
        handleFans((FansResponse) o);
    }


    public void handleFans(FansResponse response) {
        if (response.errCode == 0) {
            if (response.result != null && response.result.size() > 0) {
                // New users are appended to the activity's users list, which is not cleared here,
                // and the adapter is replaced with that whole list, so positions in the click
                // listeners match the adapter.
                myFriendActivity.users.addAll((Collection) response.result);
                myFriendActivity.adapter.replaceAll(myFriendActivity.users);
                myFriendActivity.listView.setAdapter(myFriendActivity.adapter);
                myFriendActivity.adapter.notifyDataSetChanged();

                myFriendActivity.emptyLayout.setVisibility(View.GONE);
            } else {
                myFriendActivity.emptyLayout.setVisibility(View.VISIBLE);
            }
        }

    }
}
