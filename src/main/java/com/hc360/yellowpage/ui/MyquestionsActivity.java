/*
 * Shows a paged list of the user's questions in an XRecyclerView under the header "我的提问".
 * setLayout reads the "isskip" extra. initViews wires the header, reads the question id and sends
 * the first page request through initPage. loadData gives the list a vertical layout manager and a
 * QuestionAdapter over the questions list. Network replies, loading callbacks, item taps and taps
 * on the empty-data layout go to separate listener objects that receive this activity, which is
 * why page, questions, adapter and similar fields are package-visible. onActivityResult shares a
 * link to the question for one request/result pair.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.QuestionAdapter;
import com.hc360.yellowpage.entity.QuestionListModel;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.RequestHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import com.hc360.yellowpage.utils.ServerConfig;

/**
 * 我的提问页面
 */

public class MyquestionsActivity extends ActivityBase implements
        View.OnClickListener {
    XRecyclerView recyclerView;
    QuestionAdapter adapter;
    /**
     * Value sent as the "page" query parameter; it starts at 1, so the first request asks for page
     * 1.
     */
    int page = 1;
    HashMap<String, String> params;
    /**
     * List handed to the QuestionAdapter in loadData and package-visible for the listener objects.
     */
    ArrayList<QuestionListModel.MsgBodyEntity> questions = new ArrayList<>();
    QuestionListModel questionModel;
    boolean isSkip;
    int totalPages;
    LinearLayout noDataLayout;
    private LinearLayout backBtn;
    private TextView titleView;
    /**
     * Read from the "questionid" extra (0 when absent) and appended to the share link in
     * onActivityResult.
     */
    private int questionId;
    private LinearLayout shareBtn;

    @Override
    void setLayout() {
        setContentView(R.layout.activity_teacherguide_layout);
        isSkip = getIntent().getBooleanExtra("isskip", false);
    }

    @Override
    void initViews() {
        backBtn = (LinearLayout) findViewById(R.id.ll_back_btn);
        backBtn.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.ll_title);
        titleView.setText("我的提问");
        shareBtn = (LinearLayout) findViewById(R.id.ll_share_btn);
        // INVISIBLE rather than GONE, so the hidden share button still keeps its space in the
        // header.
        shareBtn.setVisibility(View.INVISIBLE);
        recyclerView = (XRecyclerView) findViewById(R.id.recyclerview);
        noDataLayout = (LinearLayout) findViewById(R.id.no_data_ll);
        questionId = getIntent().getIntExtra("questionid", 0);
        // Sends the first page request as soon as the views are found; the reply is handled by
        // MyquestionsResponseListener or MyquestionsErrorListener.
        initPage();
        noDataLayout.setOnClickListener(new MyquestionsAskClickListener(this));
    }

    @Override
    void bindListeners() {

    }

    @Override
    void loadData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setRefreshProgressStyle(17);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // Pull-down refresh is switched off on the list; loading callbacks still go to the
        // listener set on the next line.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingListener(new MyquestionsRefreshListener(this));
        //给RecyclerView设置Adapter
        adapter = new QuestionAdapter(questions, this);
        recyclerView.setAdapter(adapter);
        adapter.setSelectedIndex(1);
        recyclerView.setRefreshing(true);
        adapter.setItemClickListener(new MyquestionsItemClickListener(this));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_btn:
                finish();
                break;

            default:
                break;
        }

    }

    /**
     * 请求我的提问列表
     */
    final void initPage() {
        // The URL is built from the configured list address with page and userid appended as
        // encoded query parameters, e.g. "...?page=1&userid=..." for the first request.
        Uri.Builder builder = Uri.parse(ServerConfig.questionListUrl).buildUpon();
        builder.appendQueryParameter("page", page + "");
        builder.appendQueryParameter("userid", AppInfo.osVersion + "");
        RequestHelper.getWithMediumTimeout(
                builder.toString(), "get_labs", new MyquestionsResponseListener(
                        this), new MyquestionsErrorListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 paired with result code 100 triggers sharing; every other
        // combination is ignored.
        if (requestCode == 200 && resultCode == 100) {
            // questionId comes from the intent, so a missing extra yields a link ending in
            // "questionid=0".
            String url = "http://share.example/page/114/person/phoneShare/courseShare.html?questionid=" + questionId;
            // The "content" extra from the launching intent becomes the shared text, shown with
            // the user's avatar.
            AppUtils.shareLink(url, "你的好友邀请你回答:", getIntent().getStringExtra("content"), this, AppInfo.userAvatar);

        }
    }
}
