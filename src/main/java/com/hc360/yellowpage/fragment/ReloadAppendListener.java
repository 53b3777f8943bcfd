/*
 * Runs after a reload has already replaced the list: a successful real-time fetch (errCode 0)
 * appends only feeds that are not yet present, records the reply's next-page URL, then redraws and
 * stops the refresh indicator.
 */
package com.hc360.yellowpage.fragment;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedsResponse;

import java.util.ArrayList;

class ReloadAppendListener implements Listeners.FetchListener {

    final FeedReloadListener parent;

    ReloadAppendListener(FeedReloadListener parent) {
        this.parent = parent;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(Object o) {
        FeedsResponse response = (FeedsResponse) o;
        appendReloadedFeeds(response);
    }

    public void appendReloadedFeeds(FeedsResponse response) {
        if (response.errCode == 0) {
            ArrayList<FeedItem> nextPageFeeds = (ArrayList<FeedItem>) response.result;
            parent.owner.nextPageUrl = response.nextPageUrl;
            // An empty page still updates nextPageUrl above but skips the redraw; a non-zero
            // errCode skips everything, nextPageUrl included.
            if (nextPageFeeds.size() > 0) {
                for (int j = 0; j < nextPageFeeds.size(); j++) {
                    if (!parent.owner.feeds.contains(nextPageFeeds.get(j)))
                        parent.owner.feeds.add(nextPageFeeds.get(j));
                }
                parent.owner.adapter.notifyDataSetChanged();
                parent.owner.recyclerView.refreshComplete();
            }
        }
    }

}
