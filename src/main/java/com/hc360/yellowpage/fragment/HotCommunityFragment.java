/*
 * Shows the signed-in user's followed community feeds in a pull-to-refresh list, or a login prompt
 * when nobody is signed in. onCreateView gets the community SDK, builds the views and adapter,
 * then checks login, which starts the first fetch. Callback classes in this package share its
 * package-private state: feeds backs the adapter, nextPageUrl drives load-more, and recyclerView
 * is told when each fetch ends. Returning from the posting screen reloads the list, and returning
 * from the comment screen redraws one row.
 */
package com.hc360.yellowpage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.HotCommunityAdapter;
import com.hc360.yellowpage.ui.GroupActivity;
import com.hc360.yellowpage.ui.LoginActivity;
import com.hc360.yellowpage.ui.SendMessageActivity;
import com.hc360.yellowpage.utils.AppUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.nets.responses.FeedsResponse;
import com.umeng.comm.core.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HotCommunityFragment extends Fragment implements View.OnClickListener {

    private int pageIndex;

    private CommunitySDK communitySdk;
    private RelativeLayout sendButton;
    private RelativeLayout searchLayout;
    XRecyclerView recyclerView;
    /**
     * Set from each fetch response; while it is null, CommunityLoadingListener shows a toast
     * instead of loading more.
     */
    String nextPageUrl;
    /**
     * Handed to the adapter in initAdapter and afterwards changed only in place, through addAll
     * and clear.
     */
    ArrayList<FeedItem> feeds = new ArrayList<FeedItem>();

    HotCommunityAdapter feedAdapter;
    private TextView noLoginText;
    private RelativeLayout recommendLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hotcommunity_layout, container, false);
        communitySdk = CommunityFactory.getCommSDK(getActivity().getApplicationContext());
        initViews(view);
        initAdapter();
        refreshLoginState();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the login prompt is showing and the user has since signed in, so
        // ordinary returns to this screen do not refetch.
        if (noLoginText.getVisibility() == View.VISIBLE && CommonUtils.isLogin(getActivity())) {
            refreshLoginState();
        }
    }

    private void initViews(View view) {
        recommendLayout = (RelativeLayout) view.findViewById(R.id.hotcommunity_recommd);
        recommendLayout.setOnClickListener(this);
        recyclerView = (XRecyclerView) view.findViewById(R.id.hotcommunity_recycleview);
        noLoginText = (TextView) view.findViewById(R.id.hotcommunit_nologin);
        // The send button belongs to the host activity's layout, so it is found through
        // getActivity() rather than this fragment's view.
        sendButton = (RelativeLayout) getActivity().findViewById(R.id.community_btn_send);
        sendButton.setOnClickListener(this);
        searchLayout = (RelativeLayout) view.findViewById(R.id.ll_serach);
        searchLayout.setOnClickListener(new CommunitySearchClickListener(this));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setRefreshProgressStyle(17);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

    }


    private void initAdapter() {
        feeds = new ArrayList<FeedItem>();
        feedAdapter = new HotCommunityAdapter(feeds, getActivity());
        recyclerView.setAdapter(feedAdapter);
        // The refresh indicator appears at once and stays until a fetch listener calls
        // refreshComplete.
        recyclerView.setRefreshing(true);
        feedAdapter.setViewClickListener(new FeedItemClickListener(this));
        // 回调
        feedAdapter.setItemClickListener(new FeedCommentClickListener(this));
        recyclerView.setLoadingListener(new CommunityLoadingListener(this));
    }

    private void refreshLoginState() {
        if (CommonUtils.isLogin(getActivity())) {
            communitySdk.fetchMyFollowedFeeds(new FollowedFeedsFetchListener(this));
            noLoginText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

        } else {
            noLoginText.setVisibility(View.VISIBLE);
            // The prompt also acts as a button that opens LoginActivity through onClick.
            noLoginText.setOnClickListener(this);
            recyclerView.setVisibility(View.GONE);
        }

    }


    /**
     * Precondition: nextPageUrl is non-null, which CommunityLoadingListener checks before calling.
     */
    final void loadNextPage() {
        communitySdk.fetchNextPageData(nextPageUrl, FeedsResponse.class, new NextPageFetchListener(this));
    }

    final void refreshFeeds() {
        // Uses a listener that clears feeds before adding, unlike the first load, which only
        // appends.
        communitySdk.fetchMyFollowedFeeds(new RefreshFeedsFetchListener(this));
    }

    @Override
    public void onClick(View view) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("imei", AppUtils.getDeviceId(getActivity().getApplicationContext()));
        switch (view.getId()) {
            case R.id.hotcommunity_recommd:
                // 关注
                MobclickAgent.onEvent(getActivity().getApplicationContext(), "sales_community_attention_button_click", map);
                // 跳转到关注页
                startActivity(new Intent(getActivity(), GroupActivity.class));
                break;
            case R.id.hotcommunit_nologin:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            // Request code 200 marks a return from the posting screen, which onActivityResult
            // handles.
            case R.id.community_btn_send:
                MobclickAgent.onEvent(getActivity().getApplicationContext(), "sales_community_release_button_clicks", map);
                // 打开发帖页
                startActivityForResult(
                        new Intent(getActivity(), SendMessageActivity.class), 200);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 评论列表返回刷新
        if (requestCode == 100 && data != null) {
            // -1 means the extra is missing, so nothing is redrawn; otherwise the row at postion +
            // 1 is redrawn, so a returned 3 redraws row 4.
            int postion = data.getIntExtra("postion", -1);
            if (postion != -1 && feedAdapter != null) {
                feedAdapter.notifyItemChanged(++postion);
            }
        } else if (requestCode == 200) {
            // Empties the list and fetches the first page again so the new post can appear; if the
            // user is logged out, only the prompt shows.
            feeds.clear();
            refreshLoginState();
        }
    }
}
