/*
 * Shows a paged list of questions from the related-question endpoint in an XRecyclerView.
 * onCreateView inflates the layout, wires the views and sends the first request.
 * FollowedRefreshListener changes page and calls loadPage again. ConcernListResponseListener2 and
 * ConcernListErrorListener2 receive each result. page, totalPage, questions, adapter, recyclerView
 * and noDataLayout are package-private, so those listeners can read and write them, and
 * FollowedItemClickListener reads questions by row position.
 */
package com.hc360.yellowpage.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.FocusListAdapter;
import com.hc360.yellowpage.entity.ConcernListModel;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FollowedQuestionsFragment extends Fragment implements View.OnClickListener {
    XRecyclerView recyclerView;
    /**
     * page keeps its default of 0, so the first loadPage from onCreateView sends page=0; a
     * pull-to-refresh sets it to 1 and load-more counts up from there.
     */
    int page;
    FocusListAdapter adapter;
    ConcernListModel concernList;
    /**
     * Stays 0 until a response sets it, so a load-more before that moves page past it and sends no
     * request.
     */
    int totalPage;
    /**
     * Handed to the adapter when it is built and read by the click listener by position, so rows
     * and this list must stay in the same order.
     */
    public List<ConcernListModel.MsgBodyEntity> questions = new ArrayList<ConcernListModel.MsgBodyEntity>();
    LinearLayout noDataLayout;
    /**
     * 创建fragment
     */
    public static Fragment newInstance() {
        FollowedQuestionsFragment fragment = new FollowedQuestionsFragment();
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_questionswithme_layout, container, false);
        initViews(view);
        initLoadingState();
        // Runs after initViews, because the result listeners use recyclerView, adapter and
        // noDataLayout, which are only set there.
        loadPage();
        return view;
    }

    private void initLoadingState() {
    }

    private void initViews(View view) {
        recyclerView = (XRecyclerView)view.findViewById(R.id.focus_recycleview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRefreshProgressStyle(17);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerView.setLoadingListener(new FollowedRefreshListener(this));
        adapter = new FocusListAdapter(questions, getActivity(), false);
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshing(true);
        noDataLayout = (LinearLayout)view.findViewById(R.id.no_data_ll);
        adapter.setItemClickListener(new FollowedItemClickListener(this));
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Reads page at call time, so callers must set page first. The GET is tagged "get_labs", and
     * its result goes to ConcernListResponseListener2 or ConcernListErrorListener2.
     */
    final void loadPage() {
        Uri.Builder uri = Uri.parse(ServerConfig.myRelatedQuestionListUrl).buildUpon();
        uri.appendQueryParameter("page", page + "");
        uri.appendQueryParameter("userid", AppInfo.osVersion);
        RequestHelper.getWithMediumTimeout(uri.toString(), "get_labs", new ConcernListResponseListener2(this), new ConcernListErrorListener2(this));
    }
}
