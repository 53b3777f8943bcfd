/*
 * Shows a paged list of a user's history records: comments, replies, evaluations or practice. The
 * list kind is picked by the "type" intent extra. loadData shows a loading overlay, maps the type
 * to a request URL and title, builds the recycler view and adapter, and sends the first request;
 * initPage then attaches load-more and item-click listeners built around this activity. Responses
 * and errors go to listener classes that receive the activity and the mode passed to loadComments.
 * onActivityResult adds a reply entered on another screen to the front of the matching record, so
 * the list updates without a reload.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.CommentHistoryAdapter;
import com.hc360.yellowpage.entity.CommentHistoryEntity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;

/**
 * 评论历史列表
 */
public class CommentHistoryActivity extends ActivityBase implements View.OnClickListener {
    private LinearLayout backLayout;
    private TextView titleText;
    private TextView rightTitleText;
    XRecyclerView recyclerView;
    private LinearLayout emptyLayout;
    private TextView emptyText;
    private TextView emptyButton;  //列表为空时的引导按钮
    CommentHistoryAdapter adapter;
    /**
     * The same list is given to the adapter and indexed by position in onActivityResult.
     */
    List<CommentHistoryEntity.DataBean> dataList;
    private String requestUrl; //请求列表的地址

    /**
     * Sent as the "page" query value; completeLoading(1) resets it to 1.
     */
    int page = 1;//第一页
    int pageSize = 1;
    /**
     * Only the types with a case in initData get a request URL. TYPE_SALES_CONSULT, TYPE_OTHER and
     * the default -1 leave requestUrl null, so loadComments only shows a toast and dismisses the
     * loading overlay.
     */
    public static final int TYPE_AUDIO_RECORD = 0, TYPE_COMMENT = 1, TYPE_ANSWER = 2,
            TYPE_EVALUATION = 3, TYPE_SALES_CONSULT = 4, TYPE_PRACTICE = 5, TYPE_OTHER = 6;
    /**
     * Read in loadData, with -1 when absent; it drives the title, request URL, empty text and
     * button, and the onActivityResult branches.
     */
    int type;
    /**
     * Created and shown in loadData; loadComments dismisses it when there is no URL to request.
     */
    KProgressHUD loadingHud;

    @Override
    void setLayout() {
        setContentView(R.layout.activity_comment_history);
    }

    @Override
    void initViews() {
        backLayout = (LinearLayout) findViewById(R.id.ll_back_btn);
        titleText = (TextView) findViewById(R.id.ll_title);
        rightTitleText = (TextView) findViewById(R.id.title_right_tv);
        recyclerView = (XRecyclerView) findViewById(R.id.comment_list);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_ly);
        emptyText = (TextView) findViewById(R.id.empty_tv);
        emptyButton = (TextView) findViewById(R.id.empty_btn);
        emptyButton.setOnClickListener(this);
    }

    @Override
    void bindListeners() {
        backLayout.setOnClickListener(this);
        rightTitleText.setOnClickListener(this);
    }

    @Override
    void loadData() {
        //初始化加载的界面
        loadingHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f)
                .setCornerRadius(4)
                .setCancellable(true);
        // The overlay goes up before the type is even checked, and the user can cancel it.
        loadingHud.show();

        //第一次请求
        type = getIntent().getIntExtra("type", -1);
        // No case matches 4, 6 or -1, so requestUrl stays null and the title keeps its layout
        // text.
        switch (type) {
            case TYPE_AUDIO_RECORD:
                requestUrl = com.hc360.yellowpage.utils.ServerConfig.repliedTalksUrl;
                titleText.setText("录音评测记录");
                break;
            case TYPE_COMMENT:
                requestUrl = com.hc360.yellowpage.utils.ServerConfig.courseCommentsUrl;
                titleText.setText("评论");
                break;
            case TYPE_ANSWER:
                requestUrl = com.hc360.yellowpage.utils.ServerConfig.repliedQuestionsUrl;
                titleText.setText("问题回答记录");
                break;
            case TYPE_EVALUATION:  //评测记录
                requestUrl = com.hc360.yellowpage.utils.ServerConfig.myTalkListUrl;
                titleText.setText("评测记录");
                break;
            case TYPE_PRACTICE: //营销对练记录
                requestUrl = com.hc360.yellowpage.utils.ServerConfig.myExerciseListUrl;
                titleText.setText("对练记录");
                break;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRefreshProgressStyle(17);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // The adapter receives the list kind as well as the data.
        adapter = new CommentHistoryAdapter(this, dataList, type);
        recyclerView.setAdapter(adapter);

        // The refresh spinner and empty view are shown up front. The first request uses mode 0,
        // which completeLoading treats as neither refresh nor load-more.
        recyclerView.setRefreshing(true);//开始刷新
        showEmptyView(true);
        loadComments(0);
        initPage();
    }

    /**
     * The parameter shadows the type field: it is a load mode passed on to the listeners, not the
     * list kind.
     */
    void loadComments(int type) {
        if (requestUrl == null) {
            Toast.makeText(this, "没有地址", Toast.LENGTH_SHORT).show();
            if (loadingHud != null) {
                loadingHud.dismiss();
            }
        } else {
            Uri.Builder builder = Uri.parse(requestUrl).buildUpon();
            String userId = getIntent().getStringExtra("userId");
            // A missing or empty "userId" extra falls back to AppInfo.osVersion.
            if (userId == null || TextUtils.isEmpty(userId)) {
                userId = com.hc360.yellowpage.utils.AppInfo.osVersion;
            }
            // The same id is sent under three key spellings, userID, userId and userid.
            builder.appendQueryParameter("userID", userId);
            builder.appendQueryParameter("userId", userId);
            builder.appendQueryParameter("userid", userId);
            builder.appendQueryParameter("page", page + "");

            com.hc360.yellowpage.utils.RequestHelper.getWithMediumTimeout(builder.toString(),
                    "getCommentData", new CommentHistoryResponseListener(this, type),
                    new CommentHistoryErrorListener(this, type));
        }
    }

    /**
     * 显示或隐藏空界面
     */
    void showEmptyView(boolean visibility) {
        // The empty button is made visible for types 3, 4 and 5 but is never hidden again here,
        // even when visibility is false.
        if (!visibility) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            switch (type) {
                case TYPE_AUDIO_RECORD:
                    emptyText.setText("亲，暂时还没有已评测的录音！");
                    break;
                case TYPE_COMMENT:
                    emptyText.setText("亲，暂时还没有评论！");
                    break;
                case TYPE_ANSWER:
                    emptyText.setText("亲，暂时还没有已回答的问题！");
                    break;
                case TYPE_EVALUATION:
                    emptyText.setText("亲，您可发出自己销售的话术录音，让销售老师给您专业的指导~");
                    emptyButton.setVisibility(View.VISIBLE);
                    break;
                case TYPE_SALES_CONSULT:
                    emptyText.setText("亲，您可发出自己销售的话术录音，让销售老师给您专业的指导~");
                    emptyButton.setVisibility(View.VISIBLE);
                    break;
                case TYPE_PRACTICE:
                    emptyText.setText("亲，您还没有进行过营销对练嗷，快来和小伙伴们PK下吧~");
                    emptyButton.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * 完成刷新加载，刷新和加载更多的时候调用
     */
    final void completeLoading(int method) {
        // Mode 1 resets page to 1 and ends the pull-to-refresh; mode 2 ends load-more; any other
        // mode does nothing.
        switch (method) {
            case 1: //刷新
                page = 1;
                recyclerView.refreshComplete();
                break;
            case 2: //加载更多
                recyclerView.loadMoreComplete();
                break;
        }
    }

    /**
     * Must run after loadData creates the adapter, since it registers the item listener on it.
     */
    private void initPage() {

        //滑动加载更多
        recyclerView.setLoadingListener(new CommentHistoryLoadListener(this));

        //item点击
        adapter.setItemClickListener(new CommentHistoryClickListener(this));

    }



    /**
     * objectId travels as a string extra, so 42 arrives as "42".
     */
    public void openMessage(int type, int objectId) {
        Intent i = new Intent(this, ShowMessageActity.class);
        i.putExtra("type", type);
        i.putExtra("objectId", objectId + "");
        startActivity(i);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_btn:
                finish();
                break;
            case R.id.empty_btn:
                // Types 3 and 4 open the same recording help screen. Type 5 opens practice and
                // also closes this list.
                switch (type) {
                    case TYPE_EVALUATION:
                        startActivity(new Intent(this, SpeakSoundUpdateHelpeActivity.class));
                        break;
                    case TYPE_SALES_CONSULT:
                        startActivity(new Intent(this, SpeakSoundUpdateHelpeActivity.class));
                        break;
                    case TYPE_PRACTICE://跳转到营销对练
                        startActivity(new Intent(this, MarketingPracticeActivity.class));
                        finish();
                        break;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK is handled. Position -1 means no row, but the
        // adapter is still refreshed. The four matching types each prepend the reply at index 0
        // under the current user's name, and other types add nothing.
        if (resultCode == RESULT_OK && requestCode == 100) {
            String content = data.getStringExtra("content");
            int position = data.getIntExtra("position", -1);
            if (position != -1) {
                List<CommentHistoryEntity.DataBean.UserNreplysBean> comments = dataList.get(position).getUserNreplys();
                if (type == TYPE_AUDIO_RECORD) {
                    CommentHistoryEntity.DataBean.UserNreplysBean historyEntity = new CommentHistoryEntity.DataBean.UserNreplysBean();
                    historyEntity.setNickname(com.hc360.yellowpage.utils.AppInfo.userName);
                    historyEntity.setContent(content);
                    comments.add(0, historyEntity);
                } else if (type == TYPE_ANSWER) {
                    CommentHistoryEntity.DataBean.UserNreplysBean historyEntity = new CommentHistoryEntity.DataBean.UserNreplysBean();
                    historyEntity.setNickname(com.hc360.yellowpage.utils.AppInfo.userName);
                    historyEntity.setContent(content);
                    comments.add(0, historyEntity);
                } else if (type == TYPE_EVALUATION) {
                    CommentHistoryEntity.DataBean.UserNreplysBean historyEntity = new CommentHistoryEntity.DataBean.UserNreplysBean();
                    historyEntity.setNickname(com.hc360.yellowpage.utils.AppInfo.userName);
                    historyEntity.setContent(content);
                    comments.add(0, historyEntity);
                } else if (type == TYPE_COMMENT) {
                    CommentHistoryEntity.DataBean.UserNreplysBean historyEntity = new CommentHistoryEntity.DataBean.UserNreplysBean();
                    historyEntity.setNickname(com.hc360.yellowpage.utils.AppInfo.userName);
                    historyEntity.setContent(content);
                    comments.add(0, historyEntity);
                }
            }
            // Hands the list back to the adapter so the prepended reply appears without a new
            // request.
            adapter.setComments(dataList);
        }
    }
}
