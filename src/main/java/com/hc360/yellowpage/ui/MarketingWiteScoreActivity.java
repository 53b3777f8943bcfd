/*
 * Runs the step after a paired practice call. It restores the partner and course saved as JSON in
 * the "marketingCourse" preferences, fetches the course by id when only the partner is known, and
 * then shows either the course steps for role 1 or a score sheet of the course's evaluation items
 * for any other role. Room state changes are reported to the server, and EventBus messages of type
 * 6 and 7 from the partner go through the same handleState path as the upload button. The
 * submitted and finished flags make the state report and the move to the next screen happen at
 * most once each.
 */
package com.hc360.yellowpage.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.QuestionScoreAdapter;
import com.hc360.yellowpage.entity.ConnectMessageEntity;
import com.hc360.yellowpage.entity.MarketCourseEntity;
import com.hc360.yellowpage.entity.MarketPersonEntity;
import com.hc360.yellowpage.entity.QuestionMarketEntity;
import com.hc360.yellowpage.service.YTXUtilsReceiver;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ConnectUtils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketingWiteScoreActivity extends ActivityBase implements View.OnClickListener {

    private ListView scoreList;
    private TextView callTimeView;
    private TextView scoreStateView;
    private TextView uploadButton;
    /**
     * Package-private so that other classes in the package can update the countdown text.
     */
    TextView countdownView;
    private RelativeLayout countdownLayout;
    private QuestionScoreAdapter scoreAdapter;
    private List<QuestionMarketEntity> questions;
    private TextView roleTitle;
    private TextView customerTitle;
    private View extraView;
    private View extraView2;
    private MarketPersonEntity matchPerson;
    MarketCourseEntity courseEntity;
    private int role;
    /**
     * Loaded from "isFirst" with a default of true; finishSession uses it to pick the next screen.
     */
    private boolean firstRun;
    /**
     * Set on the first handleState call so that reportState is sent only once, even when the
     * button and a partner message both arrive.
     */
    private boolean submitted = false;
    /**
     * Makes finishSession start the next screen and finish only once.
     */
    private boolean finished = false;

    /**
     * For evaluators, message 2 is delayed by waitSeconds * 1000, which is 30000 ms with the
     * default of 30.
     */
    int waitSeconds = 30;
    Handler handler = new ScoreCountdownHandler(this);
    long startTime;

    @Override
    void setLayout() {
        setContentView(R.layout.activity_marketing_wite_score);
    }

    @Override
    void initViews() {
        scoreList = (ListView) findViewById(R.id.score_list);
        callTimeView = (TextView) findViewById(R.id.call_time_tv);
        scoreStateView = (TextView) findViewById(R.id.score_state_tv);
        uploadButton = (TextView) findViewById(R.id.upload_btn);
        countdownView = (TextView) findViewById(R.id.countdown_tv);
        countdownLayout = (RelativeLayout) findViewById(R.id.countdown_rly);
        roleTitle = (TextView) findViewById(R.id.tittle_role_tv);
        customerTitle = (TextView) findViewById(R.id.tittle_cuntomer_tv);
    }

    @Override
    void bindListeners() {
        uploadButton.setOnClickListener(this);
    }

    @Override
    void loadData() {
        questions = new ArrayList<>();
        Gson gson = new Gson();
        SharedPreferences sharedPreferences = getSharedPreferences("marketingCourse", Activity.MODE_PRIVATE);
        // Gson returns null for the empty default, leaving matchPerson null when no partner was
        // stored.
        String partnerData = sharedPreferences.getString("friend", "");
        try {
            matchPerson = gson.fromJson(partnerData, MarketPersonEntity.class);
            firstRun = sharedPreferences.getBoolean("isFirst", true);

            Intent intent = getIntent();
            String time = intent.getStringExtra("time");
            // An empty time extra is shown as "00:00"; any other value is shown unchanged.
            callTimeView.setText("通话时长 " + (time.equals("") ? "00:00" : time));

            courseEntity = gson.fromJson(sharedPreferences.getString("courseEntity", ""), MarketCourseEntity.class);
            // Only a missing course with a known partner triggers a fetch by the partner's course
            // id; in every other case connectState is set to 8 and the page is built right away.
            if (courseEntity == null && matchPerson != null) {
                fetchCourse("" + matchPerson.getCourseid());
            } else {
                ConnectUtils.connectState = 8;
                initPage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void initPage() {
        // The guard keeps a second initPage call, for example after a course fetch, from
        // registering this subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Intent intent = getIntent();

        try {
            // With matchPerson null, getRole throws inside this try and the exception is only
            // printed, so neither layout is built.
            role = matchPerson.getRole();
            if (role == 1) {
                startPractising();
            } else {
                startEvaluating();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // State 5 is reported after the role setup, even if that setup threw; reportState sends
        // nothing without a partner.
        reportState(5);
    }

    private void startEvaluating() {
        startTime = System.currentTimeMillis();

        // Any role other than 1 lands here, and ScoreCountdownHandler gets message 2 once
        // waitSeconds has passed.
        handler.sendEmptyMessageDelayed(2, waitSeconds * 1000);

        roleTitle.setVisibility(View.GONE);
        customerTitle.setVisibility(View.VISIBLE);
        countdownLayout.setVisibility(View.GONE);
        scoreStateView.setText("请为对方评价，完成后互换身份继续对练");

        String evaluate = courseEntity.getCourse().getEvaluate();
        // Splitting on the regex "\\$" cuts at each literal dollar sign, and String.split drops
        // trailing empty parts: "A$B$" gives two items, each starting at score 0.0.
        String[] score_setps = evaluate.split("\\$");
        for (int i = 0; i < score_setps.length; i++) {
            QuestionMarketEntity entity = new QuestionMarketEntity();
            entity.setTittle(score_setps[i].replace("\\$", ""));
            entity.setSocre(0.0f);
            questions.add(entity);
        }
        scoreAdapter = new QuestionScoreAdapter(this, questions, 1);
        scoreList.setAdapter(scoreAdapter);
    }

    private void startPractising() {
        startTime = System.currentTimeMillis();
        // Role 1 instead schedules message 1 one second after start.
        handler.sendEmptyMessageDelayed(1, 1000);

        roleTitle.setVisibility(View.VISIBLE);
        customerTitle.setVisibility(View.GONE);
        // The upload button is hidden for role 1, so there handleState is reached only through
        // EventBus messages.
        uploadButton.setVisibility(View.GONE);

        String secret = courseEntity.getCourse().getSteps();
        String[] score_setps = secret.split("\\$");
        for (int i = 0; i < score_setps.length; i++) {
            QuestionMarketEntity entity = new QuestionMarketEntity();
            entity.setTittle(score_setps[i].replace("$", ""));
            entity.setConnect("");
            questions.add(entity);
        }
        scoreAdapter = new QuestionScoreAdapter(this, questions);
        scoreList.setAdapter(scoreAdapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.upload_btn:
                handleState(7);
                break;
            default:
                break;
        }
    }

    void handleState(int connectState) {
        if (!submitted) {
            submitted = true;
            reportState(connectState);
        }
        // State 6 sets connectState to 1, sends the partner a msgType 6 notice, clears the saved
        // session and finishes; with no partner it only finishes.
        if (connectState == 6) {
            ConnectUtils.connectState = 1;
            if (matchPerson == null) {
                finish();
            } else {
                Map<String, String> messageMap = new HashMap<String, String>();
                messageMap.put("type", "8");
                messageMap.put("msgType", "6");
                messageMap.put("ticker", "营销对练消息");
                // HashMap keeps only the last value put for a key, so this second "ticker"
                // replaces the first.
                messageMap.put("ticker", "示例应用对练消息通知");
                messageMap.put("text", (AppInfo.userName != null && !TextUtils
                        .isEmpty(AppInfo.userName) ? AppInfo.userName
                        : AppInfo.deviceId) + "邀请您进行对练");
                messageMap.put("state", ConnectUtils.connectState + "");
                messageMap.put("roomid", matchPerson.getRoomid() + "");
                messageMap.put("courseid", matchPerson.getCourseid() + "");
                messageMap.put("partnerid", AppInfo.osVersion + "");
                messageMap.put("name", AppInfo.userName + "");
                messageMap.put("phone", AppInfo.deviceId + "");
                messageMap.put("photo", AppInfo.userAvatar + "");
                messageMap.put("clientId", AppInfo.appVersion + "");
                Gson gson = new Gson();
                String marketMessage = gson.toJson(messageMap);
                YTXUtilsReceiver.getInstance().sendMarketMessage(matchPerson.getPartnerPhone(), marketMessage);

                // Clearing the preferences here means a later open of this screen finds no saved
                // partner or course.
                getSharedPreferences("marketingCourse", Activity.MODE_PRIVATE).edit().clear().commit();

                finish();
            }
        } else if (role == 2) {
            submitScores();
            if (matchPerson == null) {
                return;
            }

            Map<String, String> messageMap = new HashMap<String, String>();
            messageMap.put("type", "8");
            messageMap.put("msgType", "7");
            messageMap.put("ticker", "营销对练消息");
            messageMap.put("ticker", "示例应用对练消息通知");
            messageMap.put("text", (AppInfo.userName != null && !TextUtils
                    .isEmpty(AppInfo.userName) ? AppInfo.userName
                    : AppInfo.deviceId) + "邀请您进行对练");
            messageMap.put("state", ConnectUtils.connectState + "");
            messageMap.put("roomid", matchPerson.getRoomid() + "");
            messageMap.put("courseid", matchPerson.getCourseid() + "");
            messageMap.put("partnerid", AppInfo.osVersion + "");
            messageMap.put("name", AppInfo.userName + "");
            messageMap.put("phone", AppInfo.deviceId + "");
            messageMap.put("photo", AppInfo.userAvatar + "");
            messageMap.put("clientId", AppInfo.appVersion + "");
            Gson gson = new Gson();
            String marketMessage = gson.toJson(messageMap);
            YTXUtilsReceiver.getInstance().sendMarketMessage(matchPerson.getPartnerPhone(), marketMessage);
        } else {
            // For other roles, state 7 ends the session straight away.
            finishSession();
        }
    }

    final void finishSession() {
        if (!finished) {
            finished = true;
            // The first session goes back to matching with type 3; later ones open the result
            // screen with the "market" type and a success flag.
            if (firstRun) { //Marketing First time
                Intent intent = new Intent(MarketingWiteScoreActivity.this, MarketingMatchingActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            } else {
                Intent intent = new Intent(MarketingWiteScoreActivity.this, MarketingOverActivity.class);
                intent.putExtra("type", "market");
                intent.putExtra("suscess", true);
                startActivity(intent);
            }

            finish();
        }
    }

    private void uploadAudio() {
        // Requests the server-side audio save for the partner's room; the result goes to
        // ScoreSubmitResponseListener.
        Uri.Builder uriBuilder = Uri.parse(ServerConfig.downloadYzxAudioUrl).buildUpon();
        uriBuilder.appendQueryParameter("roomid", matchPerson.getRoomid() + "");
        String url = uriBuilder.toString();
        RequestHelper.getWithMediumTimeout(url, "saveAudio", new ScoreSubmitResponseListener(this), new ScoreFetchErrorListener(this));
    }

    private void fetchAudioUrl() {
        // Asks for the practice result of the same room; the result is handled by
        // ScoreRatingResponseListener.
        Uri.Builder uriBuilder = Uri.parse(ServerConfig.exerciseResultUrl).buildUpon();
        uriBuilder.appendQueryParameter("roomid", matchPerson.getRoomid() + "");
        String url = uriBuilder.toString();

        RequestHelper.getWithMediumTimeout(url, "getAudioUrl", new ScoreRatingResponseListener(this), new ScoreSubmitErrorListener(this));
    }

    private void submitScores() {
        // Without a partner there is no room to save into, so the session ends at once.
        if (matchPerson == null) {
            finishSession();
        } else {
            Uri.Builder uriBuilder = Uri.parse(ServerConfig.saveResultUrl).buildUpon();
            uriBuilder.appendQueryParameter("roomid", matchPerson.getRoomid() + "");
            uriBuilder.appendQueryParameter("courseid", matchPerson.getCourseid() + "");
            // The roles are swapped compared with the other requests: userid is the partner's id,
            // and partnerid is AppInfo.osVersion.
            uriBuilder.appendQueryParameter("userid", matchPerson.getPartnerId() + "");
            uriBuilder.appendQueryParameter("evaluate", scoreAdapter.questionsToJson() + "");

            // The evaluation JSON, the average score and the rating level all come from the score
            // adapter, so it must have been built by startEvaluating before this runs.
            uriBuilder.appendQueryParameter("score", scoreAdapter.averageScore() + "");
            uriBuilder.appendQueryParameter("isPass", scoreAdapter.getRatingLevel() + "");

            uriBuilder.appendQueryParameter("partnerid", AppInfo.osVersion + "");
            uriBuilder.appendQueryParameter("audioUrl", "");
            uriBuilder.appendQueryParameter("timeLength", "");
            String url = uriBuilder.toString();
            RequestHelper.getWithMediumTimeout(url, "getMarching", new ScoreFinishResponseListener(this), new ScoreFinishErrorListener(this));
        }
    }

    /**
     * Sends nothing when no partner is known; otherwise the state goes to the partner's room, and
     * ScoreTypedResponseListener receives the same state value.
     */
    private void reportState(int connectState) {
        String url = ServerConfig.updateRoomStateUrl;
        if (matchPerson != null) {
            Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
            uriBuilder.appendQueryParameter("roomid", matchPerson.getRoomid() + "");
            uriBuilder.appendQueryParameter("state", connectState + "");
            url = uriBuilder.toString();
            RequestHelper.getWithMediumTimeout(url, "getMarching", new ScoreTypedResponseListener(this, connectState), new ScoreEmptyErrorListenerB(this));
        }
    }

    /**
     * EventBus delivers ConnectMessageEntity posts to this method while it is registered; types 6
     * and 7 reuse handleState, 102 drops the partner and closes, and any other type is ignored.
     */
    public void onEvent(ConnectMessageEntity message) {
        String msgType = message.getMsgType();
        switch (msgType) {
            case "6":
                handleState(6);
                break;
            case "7":
                handleState(7);
                break;
            case "102":
                matchPerson = null;
                finish();
                break;
        }
    }

    public void fetchCourse(String courseId) {
        Uri.Builder uriBuilder = Uri.parse(ServerConfig.exerciseCourseUrl).buildUpon();
        uriBuilder.appendQueryParameter("userid", AppInfo.osVersion);
        // The course id is appended as given, as a string taken from the stored partner.
        uriBuilder.appendQueryParameter("courseid", courseId);
        String url = uriBuilder.toString();
        RequestHelper.getWithMediumTimeout(url, "getCourse", new ScoreCourseResponseListener(this), new ScoreEmptyErrorListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so the activity closes only through the dialog
        // listener.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 捕获返回键按下的动作
            ConnectUtils.showSelectDialog(this, new ScoreExitDialogListener(this));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Removes pending countdown messages so that they cannot reach the handler after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
