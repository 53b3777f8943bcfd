/*
 * Shows a pageable feed list fetched with CommunitySDK.fetchHotestFeeds, 30 at a time from offset,
 * through FeedListAdapter in mode 0. onCreateView builds the list and adapter, then loadTopFeeds
 * starts the first fetch; after that, LatestFeedPullListener sets offset and calls refreshFeeds or
 * loadMoreFeeds. Each call has its own listener: the initial and load-more listeners append to
 * feeds, and the refresh listener replaces it. Every listener edits the list the adapter holds,
 * then notifies the adapter.
 */
package com.hc360.yellowpage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.FeedListAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.impl.CommunityFactory;

import java.util.ArrayList;

public class LatestFeedFragment extends Fragment implements View.OnClickListener {
    private int loadMode;

    private int loadState;
    XRecyclerView recyclerView;
    ArrayList<FeedItem> feeds;
    FeedListAdapter adapter;
    private RelativeLayout headerLayout;
    private CommunitySDK communitySdk;
    /**
     * Start index passed to each fetch. It is reset to 0 on refresh and raised by Constants.COUNT
     * before each load-more; for example, the second load-more asks from 2 × COUNT.
     */
    int offset;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_usersendfeed_layout,
                container, false);
        communitySdk =CommunityFactory.getCommSDK(getActivity().getApplicationContext());
        initRecyclerView(view);
        initAdapter();
        loadTopFeeds();
        return view;
    }

    private void initRecyclerView(View view) {
        recyclerView = (XRecyclerView) view
                .findViewById(R.id.hotcommunity_recycleview);
        LinearLayoutManager mlayoutManager = new LinearLayoutManager(getActivity());
        mlayoutManager.setOrientation(1);
        recyclerView.setLayoutManager(mlayoutManager);
        recyclerView.setRefreshProgressStyle(17);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void initAdapter() {
        feeds = new ArrayList<>();
        // Mode 0 is the only difference from HotFeedFragment's adapter setup.
        adapter = new FeedListAdapter(feeds, getActivity().getApplicationContext(), 0);
        recyclerView.setAdapter(adapter);
        // Shows the refresh spinner until LatestFeedInitialListener ends it.
        recyclerView.setRefreshing(true);
        recyclerView.setLoadingListener(new LatestFeedPullListener(this));
    }

    /**
     * The first fetch runs with offset still at its default 0.
     */
    private void loadTopFeeds() {
        communitySdk.fetchHotestFeeds(new LatestFeedInitialListener(this), 30, offset);
    }

    final void loadMoreFeeds() {
        communitySdk.fetchHotestFeeds(new LatestFeedLoadMoreListener(this), 30, offset);
    }

    final void refreshFeeds() {
        communitySdk.fetchHotestFeeds(new LatestFeedRefreshListener(this), 30, offset);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

}
