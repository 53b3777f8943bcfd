/*
 * Shows a paged list from the concern-list endpoint, requested with type 2, in an XRecyclerView.
 * onCreateView wires the views and loads page 1. ConcernListResponseListener replaces the
 * questions on page 1 and appends later pages, and ConcernListErrorListener steps page back after
 * a failed load-more. QuestionsRefreshListener resets or advances page and calls loadPage, and
 * QuestionItemClickListener reads questions by row position. These helpers share the
 * package-private fields page, totalPage, questions, adapter, recyclerView and noDataLayout.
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

public class QuestionsWithMeFragment extends Fragment implements View.OnClickListener{
    XRecyclerView recyclerView;
    /**
     * Starts at 1, so the first reply clears and fills the list; the error listener never lowers
     * it below 1.
     */
    int page = 1;
    FocusListAdapter adapter;
    ConcernListModel concernList;
    /**
     * Stays 0 until the first reply, so a load-more before then moves page to 2, which is past 0,
     * and sends no request.
     */
    int totalPage;
    LinearLayout noDataLayout;
    /**
     * Passed to the adapter at construction, filled by ConcernListResponseListener and indexed by
     * QuestionItemClickListener, so all three depend on the same order.
     */
    public List<ConcernListModel.MsgBodyEntity> questions = new ArrayList<ConcernListModel.MsgBodyEntity>();
    /**
     * 创建fragment
     */
    public static Fragment newInstance() {

        QuestionsWithMeFragment fragment = new QuestionsWithMeFragment();
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_questionswithme_layout, container, false);
        initViews(view);
        initLoadingState();
        // Runs after initViews, because the result listeners use recyclerView, adapter and
        // noDataLayout.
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
        recyclerView.setLoadingListener(new QuestionsRefreshListener(this));
        adapter = new FocusListAdapter(questions, getActivity(), true);
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshing(true);
        noDataLayout = (LinearLayout)view.findViewById(R.id.no_data_ll);
        adapter.setItemClickListener(new QuestionItemClickListener(this));
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Reads page at call time, so callers set it first. The GET is tagged "get_labs", and its
     * result goes to ConcernListResponseListener or ConcernListErrorListener.
     */
    final void loadPage() {
        Uri.Builder uri = Uri.parse(ServerConfig.myConcernListUrl).buildUpon();
        uri.appendQueryParameter("page", page + "");
        uri.appendQueryParameter("type", "2");
        uri.appendQueryParameter("userid", AppInfo.osVersion);
        RequestHelper.getWithMediumTimeout(uri.toString(), "get_labs", new ConcernListResponseListener(this), new ConcernListErrorListener(this));
    }

}
