/*
 * Shows the user's evaluation history as a pull-to-refresh, load-more list with the
 * SpeakEvaluateAdapter. loadData creates the list and adapter, turns on the refresh indicator,
 * sends the first request and then attaches the loading listener. The response and error listeners
 * receive the activity and the loadType, and stopLoading ends the matching indicator.
 */
package com.hc360.yellowpage.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.SpeakEvaluateAdapter;
import com.hc360.yellowpage.entity.SpeakEvaluateHistoryEntity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 讲师评测记录
 *
 */
public class QuestionEvaluateHistoryActivity extends ActivityBase implements View.OnClickListener{

    /**
     * Created in loadData before the adapter, which is given this list.
     */
    ArrayList<SpeakEvaluateHistoryEntity.DataBean> dataList;
    SpeakEvaluateAdapter adapter;
    private TextView backBtn;
    private XRecyclerView listView;
    int pageIndex = 0;
    int pageCount = 0;

    @Override
    void setLayout() {
        setContentView(R.layout.activity_question_evaluate_history);
    }

    @Override
    void initViews() {
        backBtn = (TextView) findViewById(R.id.back_to_before);
        listView = (XRecyclerView) findViewById(R.id.evaluate_history_list);
    }

    @Override
    void bindListeners() {
        backBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.back_to_before:
                finish();
                break;
        }
    }

    @Override
    void loadData() {
        dataList = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);

        listView.setRefreshProgressStyle(17);
        listView.setLoadingMoreProgressStyle(7);
        listView.setArrowImageView(R.drawable.iconfont_downgrey);
        // The adapter is set before the first request, so a response has somewhere to show its
        // rows.
        adapter = new SpeakEvaluateAdapter(QuestionEvaluateHistoryActivity.this, dataList);
        listView.setAdapter(adapter);

        // Shows the refresh indicator for the first load. stopLoading() clears it when called with
        // 1.
        listView.setRefreshing(true);
        // Page 0 and loadType 0; loadHistory posts the same request whatever page it is given.
        loadHistory(0, 0);
        initPage();
    }

    // 加载评测记录列表
    final void loadHistory(int page, final int loadType) {
        // Same endpoint and request tag as QuestionEvaluateActivity, but only userID is posted,
        // with no page parameter.
        final String url = ServerConfig.invitedQuestionsUrl;
        Map<String, String> map = new HashMap<>();
        map.put("userID", AppInfo.osVersion);

        // EvaluateHistoryResponseListener receives the loadType passed in here.
        RequestHelper.postWithParams(url, map, "courseEdit",
                new EvaluateHistoryResponseListener(QuestionEvaluateHistoryActivity.this, loadType),
                new EvaluateHistoryErrorListener(QuestionEvaluateHistoryActivity.this));
    }

    /*
     * 停止加载状态
     */
    final void stopLoading(int type) {
        // Type 1 ends the refresh and type 2 ends the load-more. Any other value does nothing.
        switch (type) {
            case 1:
                listView.refreshComplete();
                break;
            case 2:
                listView.loadMoreComplete();
                break;

            default:
                break;
        }
    }

    private void initPage() {

        // EvaluateHistoryRefreshListener receives the activity, so it can call loadHistory and
        // stopLoading on it.
        listView.setLoadingListener(new EvaluateHistoryRefreshListener(QuestionEvaluateHistoryActivity.this));
    }
}
