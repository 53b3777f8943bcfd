/*
 * Lists speaking-evaluation entries from a paged GET, with a header button that leads to the
 * recording upload flow and a button for the evaluation history. initViews inflates the header
 * separately, adds it to the XRecyclerView and reads from PreferenceStore whether the guide should
 * show. loadData shows a spinner HUD, sets up the list and adapter, puts the list into its
 * refreshing state and attaches the load listener. onResume sends a request every time the screen
 * comes back to the foreground. requestData passes the mode value to both the response and the
 * error listener, and stopLoading ends the refresh or load-more state.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.CommentHistoryAdapter;
import com.hc360.yellowpage.entity.CommentHistoryEntity;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.PreferenceStore;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.GuideBuilder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class SpeakEvaluateActivity extends ActivityBase implements View.OnClickListener {

    private TextView backButton, historyButton, updateSoundButton;
    XRecyclerView talkModelList;
    List<CommentHistoryEntity.DataBean> dataList;
    CommentHistoryAdapter speakEvaluateAdapter;
    private HashMap<String, String> params;
    private GuideBuilder settingsDialog;

    boolean needGuide;
    /**
     * Created and shown in loadData; setCancellable(true) lets the user dismiss it before the data
     * arrives.
     */
    KProgressHUD progressHud6;
    /**
     * page is sent as the page query parameter of every request and starts at 0; loadCount is not
     * read in this file.
     */
    int page = 0, loadCount = 0;

    private SharedPreferences preferences;

    @Override
    void setLayout() {
        setContentView(R.layout.activity_speak_evaluate);
    }

    @Override
    void initViews() {
        backButton = (TextView) findViewById(R.id.back_to_before);
        historyButton = (TextView) findViewById(R.id.evaluate_history_tv);
        // The content root is passed only to supply layout parameters, and attachToRoot is false,
        // so the header is attached to the screen solely through addHeaderView below.
        View header = LayoutInflater.from(this).
                inflate(R.layout.activity_speak_evaluate_top, (ViewGroup) findViewById(android.R.id.content), false);
        updateSoundButton = (TextView) header.findViewById(R.id.update_sound_btn);
        talkModelList = (XRecyclerView) findViewById(R.id.talk_model_list);
        talkModelList.addHeaderView(header);

        // The default is true, so needGuide stays true until false is stored under the
        // SpeakEvaluateActivity key.
        needGuide = PreferenceStore.getInstance(this).getBoolean("SpeakEvaluateActivity", true);
    }

    @Override
    void bindListeners() {
        backButton.setOnClickListener(this);
        historyButton.setOnClickListener(this);
        updateSoundButton.setOnClickListener(this);
        // post queues SpeakEvaluateRunnable on the button's message queue, so it runs after the
        // current setup pass and not inside bindListeners.
        updateSoundButton.post(new SpeakEvaluateRunnable(this));
        // speakEvaluateAdapter must already be non-null here, because it is only assigned in
        // loadData.
        speakEvaluateAdapter.setItemClickListener(new SpeakEvaluateItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        // The map is built before the switch so that both the history case and openRecordUpload
        // can log the imei with their analytics events.
        params = new HashMap<>();
        params.put("imei", AppUtils.getDeviceId(getApplicationContext()));

        switch (v.getId()) {
            case R.id.evaluate_history_tv:
                MobclickAgent.onEvent(this, "click_on_the_button_operation_evaluation_to_upload_my_recording", params);

                Intent intent = new Intent(this, CommentHistoryActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            case R.id.update_sound_btn:
                openRecordUpload();
                break;
            case R.id.back_to_before:
                close();
                break;
        }
    }

    private void openRecordUpload() {

        // first_update_sounds defaults to true, so every tap opens the help screen instead of the
        // upload screen until false has been written to the spealModel preferences.
        preferences = getSharedPreferences("spealModel", MODE_PRIVATE);
        boolean isFirstUpdate = preferences.getBoolean("first_update_sounds", true);

        MobclickAgent.onEvent(this, "sales_community_art_training_words_words_click_on_the_button_operation_evaluation_to_upload_my_recording", params);

        if (isFirstUpdate) {
            startActivity(new Intent(SpeakEvaluateActivity.this, SpeakSoundUpdateHelpeActivity.class));
        } else {
            startActivity(new Intent(SpeakEvaluateActivity.this, SpeakSoundUploadActivity.class));
        }
    }

    /**
     * 关闭当前页面
     */
    private void close() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Requests sent from onResume use mode 0, which stopLoading ignores, and the current page
        // is requested again each time the activity is resumed.
        requestData(0);
    }

    @Override
    void loadData() {
        progressHud6 = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f)
                .setCornerRadius(4f)
                .setCancellable(true);
        // The HUD dims the background to half and is shown before the list has been set up.
        progressHud6.show();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        talkModelList.setLayoutManager(manager);
        talkModelList.setRefreshProgressStyle(17);
        talkModelList.setLoadingMoreProgressStyle(7);
        talkModelList.setArrowImageView(R.drawable.iconfont_downgrey);

        speakEvaluateAdapter = new CommentHistoryAdapter(this, dataList, 6);
        talkModelList.setAdapter(speakEvaluateAdapter);

        // Puts the list into its visible refreshing state before initPage attaches the load
        // listener.
        talkModelList.setRefreshing(true);

        initPage();
    }

    /**
     * Appends the current page to userTalkListUrl as a query parameter and sends a GET with the
     * medium timeout under the getCommentData tag; both listeners receive this activity and the
     * mode value i.
     */
    final void requestData(final int i) {
        String url = ServerConfig.userTalkListUrl;
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("page", page + "");

        RequestHelper.getWithMediumTimeout(builder.toString(),
                "getCommentData",
                new SpeakHistoryResponseListener(this, i),
                new SpeakHistoryErrorListener(this, i));
    }

    final void stopLoading(int type) {
        // Type 1 ends the refresh and type 2 ends the load-more; any other value does nothing.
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
        talkModelList.setLoadingListener(new SpeakHistoryLoadListener(this));
    }
}
