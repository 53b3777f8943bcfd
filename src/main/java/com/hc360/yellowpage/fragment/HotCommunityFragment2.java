/*
 * Shows a scrolling community feed that is filled by asynchronous SDK fetches, and their listeners
 * write straight back into this fragment's package-private fields. Creation builds the views and
 * wires the list, then fetches pinned feeds. Their listener prepends those feeds and chains a
 * real-time fetch that appends new items and sets nextPageUrl. Pull-to-refresh and load-more go
 * through ListLoadingListener, which calls refreshFeeds or loadNextPage. feedItems is the single
 * list the adapter shows, so each listener changes it and then notifies the adapter.
 */
package com.hc360.yellowpage.fragment;

import android.content.Intent;
import android.net.Uri;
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
import com.hc360.yellowpage.adapter.HotCommunityAdapter;
import com.hc360.yellowpage.ui.GroupActivity;
import com.hc360.yellowpage.ui.SendMessageActivity;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.RC4Utils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.nets.responses.FeedsResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class HotCommunityFragment2 extends Fragment implements View.OnClickListener {
    XRecyclerView recyclerView;
    /**
     * This list is handed to the adapter by reference. Listeners add to it, clear it and remove
     * from it, and must call notifyDataSetChanged afterwards.
     */
    ArrayList<FeedItem> feedItems;
    HotCommunityAdapter feedAdapter;
    /**
     * Set by each successful real-time or next-page response. While it is null or empty, load-more
     * shows the end-of-list toast instead of fetching.
     */
    String nextPageUrl;
    CommunitySDK communitySdk;
    private int feedOffset;
    ArrayList<FeedItem> topFeeds;
    private RelativeLayout sendButton;
    private RelativeLayout searchLayout;
    /**
     * Event parameters carrying the device id, built once in onCreateView and reused by the click
     * handlers' analytics calls.
     */
    HashMap<String, String> analyticsParams;
    private RelativeLayout recommendButton;

    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hotcommunity_layout, container, false);
        communitySdk = CommunityFactory.getCommSDK(getActivity().getApplicationContext());
        analyticsParams = new HashMap<>();
        analyticsParams.put("imei", AppUtils.getDeviceId(getActivity().getApplicationContext()));
        initViews(view);
        // setupList needs recyclerView from initViews, and loadTopFeeds needs feedAdapter from
        // setupList, so this order is required.
        setupList();
        loadTopFeeds();
        return view;
    }

    private void initViews(View rootView) {
        recommendButton = (RelativeLayout) rootView.findViewById(R.id.hotcommunity_recommd);
        recommendButton.setOnClickListener(this);
        searchLayout = (RelativeLayout) rootView.findViewById(R.id.ll_serach);
        searchLayout.setOnClickListener(new OpenSearchClickListener(this));
        recyclerView = (XRecyclerView) rootView.findViewById(R.id.hotcommunity_recycleview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRefreshProgressStyle(17);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setRefreshing(true);
    }

    private void setupList() {
        feedItems = new ArrayList<>();
        feedAdapter = new HotCommunityAdapter(feedItems, getActivity());
        recyclerView.setAdapter(feedAdapter);
        recyclerView.setRefreshing(true);
        // The send button is looked up in the host activity's layout, not this fragment's. The
        // host activity must contain community_btn_send, or the next line throws.
        sendButton = (RelativeLayout) getActivity().findViewById(R.id.community_btn_send);
        sendButton.setOnClickListener(this);
        feedAdapter.setViewClickListener(new FeedItemClickListener2(this));
        feedAdapter.setItemClickListener(new FeedAvatarClickListener(this));
        recyclerView.setLoadingListener(new ListLoadingListener(this));
    }

    final void requestUserHome(String userId, int position) {
        Uri.Builder uriBuilder = Uri.parse(ServerConfig.userCenterUrl).buildUpon();
        // The user id is encrypted with RC4Utils before it is sent as the phone query parameter.
        // The position travels in the response listener so the reply can find the feed again.
        uriBuilder.appendQueryParameter("phone", RC4Utils.encrypt(userId));
        UserHomeResponseListener userHomeResponse = new UserHomeResponseListener(this, position);
        UserRequestErrorListener userErrorListener = new UserRequestErrorListener(this);
        String queryParams = uriBuilder.toString();
        RequestHelper.getWithMediumTimeout(queryParams, "get_chapterlist",
                userHomeResponse, userErrorListener);
    }

    private void loadTopFeeds() {
        communitySdk.fetchTopFeeds(new TopFeedsFetchListener(this));
    }

    /**
     * Called only when nextPageUrl is non-empty. NextPageFetchListener2 appends the page and
     * stores the URL of the page after it.
     */
    final void loadNextPage() {
        communitySdk.fetchNextPageData(nextPageUrl, FeedsResponse.class,
                new NextPageFetchListener2(this));
    }

    /**
     * Runs the same pinned-then-real-time chain as the first load, but these listeners replace the
     * list instead of prepending to it.
     */
    final void refreshFeeds() {
        communitySdk.fetchTopFeeds(new RefreshFeedsListener(this));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hotcommunity_recommd:
                MobclickAgent.onEvent(getActivity().getApplicationContext(),
                        "sales_community_groups_button_clicks", analyticsParams);
                Intent intent = new Intent(getActivity(), GroupActivity.class);
                startActivity(intent);
                return;

            case R.id.community_btn_send:
                MobclickAgent.onEvent(getActivity().getApplicationContext(),
                        "sales_community_release_button_clicks", analyticsParams);
                Intent sendIntent = new Intent(getActivity(), SendMessageActivity.class);
                // Request code 100 lets onActivityResult recognise a newly posted feed.
                startActivityForResult(sendIntent, 100);
                return;

            default:
                return;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 200) {
            // a newly posted feed goes to the top of the list
            if (feedAdapter != null && data != null) {
                FeedItem newFeed = (FeedItem) data.getParcelableExtra("feeditem");
                feedItems.add(0, newFeed);
                feedAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 200 && resultCode == 200 && data != null) {
            // "pos" is an index into feedItems: pos 3 removes the fourth item, and the -1 default
            // means the extra was absent, so nothing changes. Any request-200 result that comes
            // back with result 200 takes this path, whether from the detail screen or the comment
            // screen.
            int removePos = data.getIntExtra("pos", -1);
            if (removePos != -1 && feedAdapter != null) {
                feedItems.remove(removePos);
                feedAdapter.notifyDataSetChanged();
            }
        }
    }
}
