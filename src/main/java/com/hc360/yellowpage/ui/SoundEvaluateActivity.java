/*
 * Shows a pull-to-refresh list of evaluation entries fetched by POST, with a back button and a
 * button that opens the comment history. ActivityBase's hooks set the layout, find the views,
 * attach the click listeners and, in loadData, build the list and adapter, send the first request
 * and then attach the load listener. requestData hands a mode value to
 * SoundEvaluateResponseListener. stopLoading ends the refresh or load-more state for mode 1 or 2
 * and ignores any other value.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.EvaluateAdapter;
import com.hc360.yellowpage.entity.SoundEvaluateEntity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SoundEvaluateActivity extends ActivityBase implements View.OnClickListener {

    private TextView backButton;
    private TextView historyButton;
    XRecyclerView talkModelList;
    List<SoundEvaluateEntity.DataBean> dataList;
    EvaluateAdapter soundEvaluateAdapter;
    /**
     * page is sent as the page parameter of every request and starts at 1 here, whereas the other
     * lists in this package start at 0; pageCount is not read in this file.
     */
    int page = 1, pageCount = 1;
    private HashMap<String, String> params;

    @Override
    void setLayout() {
        setContentView(R.layout.activity_sound_evaluate);
    }

    @Override
    void initViews() {
        backButton = (TextView) findViewById(R.id.back_to_before);
        historyButton = (TextView) findViewById(R.id.evaluate_history_tv);
        talkModelList = (XRecyclerView) findViewById(R.id.talk_model_list);
    }

    @Override
    void bindListeners() {
        backButton.setOnClickListener(this);
        historyButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.evaluate_history_tv:
                // A new map is built on each click so the analytics event carries the current
                // device id as its imei attribute.
                params = new HashMap<>();
                params.put("imei", AppUtils.getDeviceId(getApplicationContext()));
                MobclickAgent.onEvent(this, "click_on_the_button_sales_community_recording_meter_invited_meter_records", params);

                Intent intent = new Intent(this, CommentHistoryActivity.class);
                // Type 0 tells CommentHistoryActivity which history to show; SpeakEvaluateActivity
                // and SpeakPracticeActivity pass 3 instead.
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.back_to_before:
                finish();
                break;
        }
    }

    @Override
    void loadData() {
        // The list is created before the adapter so the adapter is given a non-null list.
        dataList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        talkModelList.setLayoutManager(manager);
        talkModelList.setRefreshProgressStyle(17);
        talkModelList.setLoadingMoreProgressStyle(7);
        talkModelList.setArrowImageView(R.drawable.iconfont_downgrey);

        soundEvaluateAdapter = new EvaluateAdapter(this, dataList);
        talkModelList.setAdapter(soundEvaluateAdapter);

        // The mode value is passed through to the response listener; 0 matches neither case in
        // stopLoading, so nothing is stopped for this first load.
        requestData(0);
        initPage();
    }

    /**
     * Posts isReply=0, the current page and a userID taken from AppInfo.osVersion to
     * userTalksAltUrl under the courseEdit tag; only the success listener receives the mode value
     * i.
     */
    final void requestData(final int i) {
        String url = ServerConfig.userTalksAltUrl;
        Map<String, String> params = new HashMap<>();

        params.put("isReply", 0 + "");
        params.put("page", page + "");
        params.put("userID", AppInfo.osVersion + "");

        RequestHelper.postWithParams(url, params, "courseEdit",
                new SoundEvaluateResponseListener(this, i),
                new SoundEvaluateErrorListener(this));
    }

    final void stopLoading(int type) {
        // Type 1 ends the pull-to-refresh animation and type 2 ends the load-more footer; any
        // other value leaves both running.
        switch (type) {
            case 1:
                talkModelList.refreshComplete();
                break;
            case 2:
                talkModelList.loadMoreComplete();
                break;
            default:
                break;
        }
    }

    private void initPage() {
        // The load listener is attached only after the first request has already been sent in
        // loadData.
        talkModelList.setLoadingListener(new SoundEvaluateLoadListener(this));
    }
}
