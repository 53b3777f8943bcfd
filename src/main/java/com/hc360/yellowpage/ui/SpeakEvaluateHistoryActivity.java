/*
 * Shows the user's replied speaking evaluations in a pull-to-refresh list fed by a POST request.
 * loadData builds the list and adapter, puts the list into its refreshing state, sends the first
 * request and then attaches the load listener. The back button is the only click this screen
 * handles. requestData forwards two mode values to the response listener, and stopLoading ends the
 * refresh or load-more state.
 */
package com.hc360.yellowpage.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.SpeakEvaluateAdapter2;
import com.hc360.yellowpage.entity.SpeakEvaluateHistoryEntity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeakEvaluateHistoryActivity extends ActivityBase implements View.OnClickListener {

    private TextView backButton;
    private XRecyclerView historyList;
    SpeakEvaluateAdapter2 historyAdapter;
    List<SpeakEvaluateHistoryEntity.DataBean> dataList;
    /**
     * page and pageCount both start at 0, but neither is sent: the request carries only userID.
     */
    int page = 0, pageCount = 0;

    @Override
    void setLayout() {
        setContentView(R.layout.activity_speak_evaluate_history);
    }

    @Override
    void initViews() {
        backButton = (TextView) findViewById(R.id.back_to_before);
        historyList = (XRecyclerView) findViewById(R.id.evaluate_history_list);
    }

    @Override
    void bindListeners() {
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_to_before:
                finish();
                break;
        }
    }

    @Override
    void loadData() {
        dataList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        historyList.setLayoutManager(manager);
        historyList.setRefreshProgressStyle(17);
        historyList.setLoadingMoreProgressStyle(7);
        historyList.setArrowImageView(R.drawable.iconfont_downgrey);

        historyAdapter = new SpeakEvaluateAdapter2(this, dataList);
        historyList.setAdapter(historyAdapter);

        historyList.setRefreshing(true);
        // Both mode values are 0 for this first load, which runs while the list shows the
        // refreshing state set just above.
        requestData(0, 0);
        initPage();
    }

    /**
     * Posts only userID, taken from AppInfo.osVersion, to repliedTalksUrl under the courseEdit
     * tag; i and j go to the response listener unchanged, and the error listener receives only
     * this activity.
     */
    final void requestData(final int i, final int j) {
        String url = ServerConfig.repliedTalksUrl;
        Map<String, String> params = new HashMap<>();

        params.put("userID", AppInfo.osVersion);

        RequestHelper.postWithParams(url, params, "courseEdit",
                new SpeakEvaluateHistoryResponseListener(this, i, j),
                new SpeakEvaluateHistoryErrorListener(this));
    }

    /**
     * Type 1 ends the refresh and type 2 ends the load-more; other values are ignored.
     */
    final void stopLoading(int type) {
        switch (type) {
            case 1:
                historyList.refreshComplete();
                break;
            case 2:
                historyList.loadMoreComplete();
                break;
            default:
                break;
        }
    }

    private void initPage() {
        // Attached only after the first request has been sent.
        historyList.setLoadingListener(new SpeakEvaluateHistoryLoadListener(this));
    }
}
