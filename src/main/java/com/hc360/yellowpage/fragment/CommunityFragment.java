/*
 * Shows the community feed list in an XRecyclerView and wires up its entry points: recommended
 * groups, search, posting and per-row clicks. onCreateView gets the CommunitySDK, builds the
 * analytics parameters, sets up the views and adapter, then starts the first fetch of top feeds.
 * The feeds list is shared with HotCommunityAdapter and with the package-level listener classes,
 * which change it and read nextPageUrl and recyclerView directly. A new post or an edited feed
 * comes back through onActivityResult, which inserts or redraws a row in place.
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

public class CommunityFragment extends Fragment implements View.OnClickListener {

	private int loadState;
	XRecyclerView recyclerView;
	ArrayList<FeedItem> feeds;
	HotCommunityAdapter adapter;
	ArrayList<FeedItem> fetchedFeeds;
	private RelativeLayout recommendEntry;
	private RelativeLayout searchLayout;
	private RelativeLayout sendButton;
    CommunitySDK communitySdk;
	/**
	 * Holds one "imei" entry with the device id. It is built in onCreateView and reused for every
	 * analytics event sent by this fragment and by FeedItemClickListener3.
	 */
	HashMap<String,String> eventParams;
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_hotcommunity_layout,
				container, false);
       // Must run before loadTopFeeds, which calls into this SDK instance.
       communitySdk =CommunityFactory.getCommSDK(getActivity().getApplicationContext());
		eventParams =new HashMap<String,String>();
		eventParams.put("imei",AppUtils.getDeviceId(getActivity().getApplicationContext()));
		initViews(view);
		initAdapter();
		loadTopFeeds();
		return view;
	}

	private void initViews(View view) {
		recommendEntry=(RelativeLayout)view.findViewById(R.id.hotcommunity_recommd);
		recommendEntry.setOnClickListener(this);
		searchLayout=(RelativeLayout)view.findViewById(R.id.ll_serach);
		searchLayout.setOnClickListener(new SearchClickListener(CommunityFragment.this));

		recyclerView = (XRecyclerView) view
				.findViewById(R.id.hotcommunity_recycleview);
		 LinearLayoutManager mlayoutManager =new LinearLayoutManager(getActivity());
		// 1 is LinearLayoutManager.VERTICAL.
		mlayoutManager.setOrientation(1);
		recyclerView.setLayoutManager(mlayoutManager);
		recyclerView.setRefreshProgressStyle(17);
		recyclerView.setLoadingMoreProgressStyle(7);
		recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		// Puts the list into the refreshing state, so the spinner shows until the first fetch's
		// listener ends it.
		recyclerView.setRefreshing(true);
	}

	private void initAdapter() {
		feeds = new ArrayList<>();
		adapter = new HotCommunityAdapter(feeds, getActivity());
		recyclerView.setAdapter(adapter);
		recyclerView.setRefreshing(true);

		// Looks up the send button in the host activity's layout, not in this fragment's view. The
		// activity must therefore contain community_btn_send; otherwise the lookup returns null
		// and the next line throws.
		sendButton=(RelativeLayout)getActivity().findViewById(R.id.community_btn_send);
		sendButton.setOnClickListener(this);
		 adapter.setViewClickListener(new FeedItemClickListener3(CommunityFragment.this));
     adapter.setItemClickListener(new ContactClickListener(CommunityFragment.this));
	// Pull-down and load-more gestures go to CommunityPullListener, which calls refreshFeeds or
	// loadMoreFeeds.
	recyclerView.setLoadingListener(new CommunityPullListener(CommunityFragment.this));
	}

	/**
	 * Looks up contact data for a feed author. The phone value is RC4-encrypted and added as the
	 * "phone" query parameter to the user-center URL, then fetched with a medium timeout. The row
	 * position travels with the response listener so the result can be applied to that row.
	 */
	final void requestContact(String phone,int position) {
		Uri.Builder builder = Uri.parse(ServerConfig.userCenterUrl).buildUpon();
		builder.appendQueryParameter("phone", RC4Utils.encrypt(phone));
		String url = builder.toString();
       RequestHelper.getWithMediumTimeout(url, "get_chapterlist",
				new FeedCommentResponseListener(CommunityFragment.this, position),
				new FeedCommentErrorListener(CommunityFragment.this));
	}
	/**
	 * Next-page link used by loadMoreFeeds. CommunityPullListener treats an empty or null value as
	 * the end of the list.
	 */
	String nextPageUrl;
	private void loadTopFeeds() {
		communitySdk.fetchTopFeeds(new FeedRefreshListener(CommunityFragment.this));
	}

    /**
     * Fetches the page at nextPageUrl and parses it as a FeedsResponse.
     */
    final void loadMoreFeeds() {
        communitySdk.fetchNextPageData(nextPageUrl,FeedsResponse.class,new FeedLoadMoreListener(CommunityFragment.this));
    }

    /**
     * Same call as loadTopFeeds but with a different listener, so a pull-down refresh is handled
     * apart from the first load.
     */
    final void refreshFeeds() {
        communitySdk.fetchTopFeeds(new FeedReloadListener(CommunityFragment.this));
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.hotcommunity_recommd:
				MobclickAgent.onEvent(getActivity().getApplicationContext(),"sales_community_groups_button_clicks",eventParams);
				startActivity(new Intent(getActivity(), GroupActivity.class));

				break;
			case R.id.community_btn_send:
				MobclickAgent.onEvent(getActivity().getApplicationContext(),"sales_community_release_button_clicks",eventParams);
				// Request code 100 is matched in onActivityResult to pick up the newly posted
				// feed.
				startActivityForResult(new Intent(getActivity(), SendMessageActivity.class),100);
				break;
		}
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 200 with a "feeditem" extra means a feed was posted. It goes to index 0 so
		// the newest post appears first.
		if(requestCode==100&&resultCode==200){
			if(adapter!=null&&data!=null){
				FeedItem it=(FeedItem)data.getParcelableExtra("feeditem");
				feeds.add(0,it);
				adapter.notifyDataSetChanged();
			}

		}else if(requestCode==200 && data!=null){
			// "postion" is an index into feeds; adding 1 gives the adapter row, the same one-row
			// shift that FeedItemClickListener3 undoes. For example, postion 0 redraws row 1.
			int postion=data.getIntExtra("postion",-1);
			if(postion!=-1&&adapter!=null){
				adapter.notifyItemChanged(postion+1);
			}
		}

	}

}
