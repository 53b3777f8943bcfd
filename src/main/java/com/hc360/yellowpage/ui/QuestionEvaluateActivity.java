/*
 * Shows a pull-to-refresh, load-more list of invited questions with the ReviewAdapter. loadData
 * creates the list and adapter, sends the first request with loadType 0, then attaches the loading
 * listener. Callers of loadQuestions choose a loadType that the response listener receives;
 * finishRefreshOrLoad then ends the matching indicator, where 1 is refresh and 2 is load-more. The
 * history button logs an analytics event carrying the device id, then opens CommentHistoryActivity
 * with type 2.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.ReviewAdapter;
import com.hc360.yellowpage.entity.QuestionEntity;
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

/**
 * 讲师评测
 *
 */
public class QuestionEvaluateActivity extends ActivityBase implements View.OnClickListener{

    private TextView backBtn;
    private TextView historyTv;
    private HashMap<String,String> requestParams;
    XRecyclerView recyclerView;
    /**
     * Sent as the "page" parameter and read each time loadQuestions runs, so it must be updated
     * before a request for another page.
     */
    int pageIndex = 0;
    int pageCount = 0;
    ReviewAdapter adapter;
    /**
     * Created in loadData before the adapter is built, because the adapter is given this list.
     */
    List<QuestionEntity.DataBean> dataList;

    @Override
    void setLayout() {
        setContentView(R.layout.activity_question_evaluate);
    }

    @Override
    void initViews() {
        backBtn = (TextView) findViewById(R.id.back_to_before);
        historyTv = (TextView) findViewById(R.id.evaluate_history_tv);
        recyclerView = (XRecyclerView) findViewById(R.id.talk_model_list);
    }

    @Override
    void bindListeners() {
        backBtn.setOnClickListener(this);
        historyTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 后退按钮
            case R.id.back_to_before:
                finish();
                break;
            // 评测记录
            case R.id.evaluate_history_tv:
                // 打点(评测记录点击)
                requestParams = new HashMap<String, String>();
                // The event carries one parameter, the device id under key "imei".
                requestParams.put("imei", AppUtils.getDeviceId(getApplicationContext()));
                MobclickAgent.onEvent(QuestionEvaluateActivity.this, "sales_community_ordinary_users_click_on_the_button_to_ask_meter_records", requestParams);

                Intent intent = new Intent(this, CommentHistoryActivity.class);
                // Type 2 tells CommentHistoryActivity which history to show.
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
        }
    }

    @Override
    void loadData() {
        dataList = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setRefreshProgressStyle(17);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        adapter = new ReviewAdapter(QuestionEvaluateActivity.this, dataList);
        recyclerView.setAdapter(adapter);

        // loadType 0 matches neither case in finishRefreshOrLoad, so the first load ends no
        // indicator through it.
        loadQuestions(0);
        // The loading listener is attached only after the first request is sent.
        initPage();
    }

    /**
     * 到线上加载问题列表
     */
    final void loadQuestions(final int loadType) {
        final String url = ServerConfig.invitedQuestionsUrl;
        Map<String, String> map = new HashMap<>();
        map.put("userID", AppInfo.osVersion);
        // Only the user id and current page are posted.
        map.put("page", pageIndex + "");

        RequestHelper.postWithParams(url, map, "courseEdit",
                new EvaluateListResponseListener(QuestionEvaluateActivity.this, loadType),
                new EvaluateErrorListener(QuestionEvaluateActivity.this));
    }

    /**
     * 完成刷新或者加载
     *
     * @param type 1:刷新；2: 加载
     */
    final void finishRefreshOrLoad(int type) {
        // Any value other than 1 or 2, such as the 0 used for the first load, falls to default and
        // leaves both indicators as they are.
        switch (type) {
            case 1:
                recyclerView.refreshComplete();
                break;
            case 2:
                recyclerView.loadMoreComplete();
                break;

            default:
                break;
        }
    }

    /*
     * リスナ
     */
    private void initPage() {

        // EvaluateRefreshListener receives the activity and so can call loadQuestions and
        // finishRefreshOrLoad.
        recyclerView.setLoadingListener(new EvaluateRefreshListener(QuestionEvaluateActivity.this));
    }
}
