/*
 * Shows a user's list of recorded practice sounds in a pull-to-refresh XRecyclerView. loadData
 * builds an empty list and shares it with MarketingSoundAdapter, works out the user id, then
 * requests the current page through loadComments. loadComments passes a mode (ENTIRE_PAGE,
 * REFRESHING or LOADING_MORE) to both the response listener and the error listener. finishLoading
 * stops the spinner that matches a mode, and after a refresh it also resets the page counter to 1.
 * The empty-state button opens MarketingPracticeActivity, and a test button posts ConnectSend
 * events on the default EventBus.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.MarketingSoundAdapter;
import com.hc360.yellowpage.entity.ConnectSend;
import com.hc360.yellowpage.entity.MarketingSoundEntity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人——录音展示
 */
public class PersonalSoundActivity extends ActivityBase implements View.OnClickListener {

    private static final String METHOD_TAG = "getCommentData";
    private TextView backButton;
    XRecyclerView soundList;
    MarketingSoundAdapter adapter;
    /**
     * Backing list given to the adapter in loadData; the adapter holds this same instance, so the
     * list must be created before the adapter.
     */
    List<MarketingSoundEntity.MsgBodyBean> soundEntries;
    /**
     * Page number sent with each list request; it starts at 1 and finishLoading sets it back to 1
     * after a refresh.
     */
    int page = 1;
    int firstPage = 1;
    LinearLayout emptyLayout;
    private TextView emptyText;
    private TextView emptyButton;
    private String userId;
    private TextView testButton;

    @Override
    void setLayout() {
        setContentView(R.layout.activity_personal_sound);
    }

    @Override
    void initViews() {
        backButton = (TextView) findViewById(R.id.back_to_before);
        soundList = (XRecyclerView) findViewById(R.id.sound_history_list);
        testButton = (TextView) findViewById(R.id.test_btn);
        testButton.setOnClickListener(this);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_ly);
        emptyText = (TextView) findViewById(R.id.empty_tv);
        emptyButton = (TextView) findViewById(R.id.empty_btn);
        emptyButton.setOnClickListener(this);
    }

    @Override
    void bindListeners() {
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_to_before:
                finish();
                break;
            case R.id.empty_btn:
                startActivity(new Intent(PersonalSoundActivity.this
                        , MarketingPracticeActivity.class));
                break;
            case R.id.test_btn:
                sendTestEvent(); //测试用
                break;
        }
    }

    @Override
    void loadData() {
        soundEntries = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        soundList.setLayoutManager(manager);
        soundList.setRefreshProgressStyle(17);
        soundList.setLoadingMoreProgressStyle(7);
        soundList.setArrowImageView(R.drawable.iconfont_downgrey);
        adapter = new MarketingSoundAdapter(this, soundEntries);
        soundList.setAdapter(adapter);
        // Shows the refresh header at once, because the first request is sent a few lines below.
        soundList.setRefreshing(true);
        userId = getIntent().getStringExtra("userId");
        // When the caller passes no userId extra, or an empty one, AppInfo.osVersion is used in
        // its place.
        if(userId == null || TextUtils.isEmpty(userId)) {
            userId = AppInfo.osVersion;
        }
        loadComments(ENTIRE_PAGE);
        initPage();
    }

    /**
     * Modes that pass through loadComments to its listeners and then to finishLoading.
     */
    static final int ENTIRE_PAGE = 0;
    static final int REFRESHING = 1;
    static final int LOADING_MORE = 2;
    /**
     * Builds the list URL from the user id and the current page, then sends a GET with a medium
     * timeout tagged METHOD_TAG. Example: page 2 for user u gives
     * ...?userID=u&userId=u&userid=u&page=2.
     */
    final void loadComments(int how) {
        Uri.Builder builder = Uri.parse(ServerConfig.myExerciseListUrl).buildUpon();
        // The same id is sent under three spellings of the parameter name.
        builder.appendQueryParameter("userID", userId);
        builder.appendQueryParameter("userId", userId);
        builder.appendQueryParameter("userid", userId);
        builder.appendQueryParameter("page", "" + page);
        RequestHelper.getWithMediumTimeout(builder.toString(), METHOD_TAG, new SoundListResponseListener2(this, how), new SoundListErrorListener(this, how));
    }

    final void finishLoading(int how) {
        // Only REFRESHING and LOADING_MORE have cases; ENTIRE_PAGE, used for the first load,
        // changes nothing here.
        switch(how) {
            case REFRESHING:
                page = 1;
                soundList.refreshComplete();
                break;
            case LOADING_MORE:
                soundList.loadMoreComplete();
                break;
        }
    }

    private void initPage() {
        // The refresh listener and the item click listener each receive this activity, so they can
        // reach its package-private fields and methods.
        soundList.setLoadingListener(new SoundListRefreshListener(this));
        adapter.setOnItemClickListener(new SoundItemClickListener2(this));
    }

    /**
     * 测试用
     */
    private boolean testMode = false;
    /**
     * Each press switches the event type. testMode starts false, so the first press posts
     * activity2, the next posts activity1, and so on.
     */
    private void sendTestEvent() {
        if(testMode) {
            com.hc360.yellowpage.entity.ConnectSend conntectSend = new com.hc360.yellowpage.entity.ConnectSend(1);
            conntectSend.setType("activity1");
            de.greenrobot.event.EventBus.getDefault().post(conntectSend);
        } else {
            com.hc360.yellowpage.entity.ConnectSend conntectSend = new com.hc360.yellowpage.entity.ConnectSend(1);
            conntectSend.setType("activity2");
            de.greenrobot.event.EventBus.getDefault().post(conntectSend);
        }
        testMode = !testMode;
    }
}
