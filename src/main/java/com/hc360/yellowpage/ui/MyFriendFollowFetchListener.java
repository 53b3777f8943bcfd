/*
 * Receives the followed-users list from the community SDK and shows it in the friend screen,
 * sharing the users list and adapter with the fans path.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FansResponse;

import java.util.Collection;

class MyFriendFollowFetchListener implements Listeners.FetchListener {

    final MyFriendActivity myFriendActivity;

    MyFriendFollowFetchListener(MyFriendActivity myFriendActivity) {
        this.myFriendActivity = myFriendActivity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(Object o) {
        handleFollowList((FansResponse) o);
    }

    public void handleFollowList(FansResponse response) {
        // A non-zero errCode leaves the list and the empty layout as they were; a successful but
        // empty result shows the empty layout.
        if (response.errCode == 0) {
            if (response.result != null && response.result.size() > 0) {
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
