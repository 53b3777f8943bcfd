/*
 * A fragment listing a user's evaluation comments in an XRecyclerView, paged from
 * teacherCourseCommentsUrl. newInstance stores the user id in the arguments. onCreateView reads
 * the id, sets up the list with pull-to-refresh turned off, and requests the first page through
 * loadMoreData. The fields dataList, evaluateModel, refreshing and page are shared with the
 * listener classes: EvaluateLoadingListener sets page and refreshing, and the response listeners
 * parse into evaluateModel and append to dataList.
 */
package com.hc360.yellowpage.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.ValuateAdapter;
import com.hc360.yellowpage.entity.TeacherValuteModel;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class TeacherEvaluateFragment extends Fragment implements View.OnClickListener {


    XRecyclerView recyclerView;
    ValuateAdapter adapter;
    private String userId;
    /**
     * Response callbacks append each page to this list, and onRefresh clears it in place; the
     * field is never reassigned.
     */
    public ArrayList<TeacherValuteModel.DataEntity> dataList = new ArrayList<TeacherValuteModel.DataEntity>();//以前的数据
    TeacherValuteModel evaluateModel;
    /**
     * EvaluateNextPageListener reads this flag to choose between refreshComplete and
     * loadMoreComplete.
     */
    boolean refreshing;
    /**
     * The 1-based page number sent as the page query parameter; onLoadMore increments it and
     * onRefresh resets it to 1.
     */
    int page = 1;

    public static Fragment newInstance(String userId) {
        TeacherEvaluateFragment evaluateFragment = new TeacherEvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userid", userId);
        evaluateFragment.setArguments(bundle);
        return evaluateFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragement_teacherevaluate_layout, container, false);
        // Arguments exist only when the fragment was created through newInstance; with the plain
        // constructor getArguments is null and this line throws.
        userId = getArguments().getString("userid");
        initViews(rootView);
        setupAdapter();
        // The first page goes through loadMoreData, so EvaluateNextPageListener handles it while
        // refreshing is still false.
        loadMoreData();
        return rootView;
    }

    private void setupAdapter() {
        adapter = new ValuateAdapter(dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new EvaluateLoadingListener(this));


    }

    /**
     * Builds the URL with userID and page query parameters. onRefresh calls this method, and
     * EvaluateFirstPageListener handles the result.
     */
    final void loadData() {
        Uri.Builder builder = Uri.parse(ServerConfig.teacherCourseCommentsUrl).buildUpon();
        builder.appendQueryParameter("userID",userId);
        builder.appendQueryParameter("page",""+page);

        RequestHelper.getWithMediumTimeout(
                builder.toString(),
                "get_labs",
                new EvaluateFirstPageListener(this),
                new EvaluateFirstPageErrorListener(this));
    }

    /**
     * Same URL and request tag as loadData, but with the next-page listeners, which also undo the
     * page increment on failure.
     */
    final void loadMoreData() {
        Uri.Builder builder = Uri.parse(ServerConfig.teacherCourseCommentsUrl).buildUpon();
        builder.appendQueryParameter("userID",userId);
        builder.appendQueryParameter("page",""+page);

        RequestHelper.getWithMediumTimeout(
                builder.toString(),
                "get_labs",
                new EvaluateNextPageListener(this),
                new EvaluateNextPageErrorListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initViews(View mainView) {
        recyclerView = (XRecyclerView) mainView.findViewById(R.id.evalute_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setRefreshProgressStyle(17);//下拉刷新的时候的样式
        recyclerView.setLoadingMoreProgressStyle(7);//加载中的样式
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // With pull-to-refresh off, the user cannot trigger onRefresh by pulling, so further pages
        // arrive through load-more.
        recyclerView.setPullRefreshEnabled(false);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


}
