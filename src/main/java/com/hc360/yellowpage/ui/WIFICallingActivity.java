/*
 * Runs the in-call screen, which shows a practice-course script for a matched partner while the
 * call is live. loadData registers one receiver for the SDK's dial, state, answer, hang-up and
 * call-time broadcasts and sends the dial broadcast. It then applies the speaker and mute settings
 * passed in the intent and fills the course panel. That content comes from the marketingCourse
 * preferences, or from the server when no partner is stored (match request) or only the course is
 * missing (course request). Hanging up goes through hangUpCall, which either finishes at once or
 * first reports the room state. finishCall runs its body once, saves any recording to preferences
 * and posts the score-screen task.
 */
package com.hc360.yellowpage.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.CallEndEvent;
import com.hc360.yellowpage.entity.CourseChapterEntity;
import com.hc360.yellowpage.entity.MarketCourseEntity;
import com.hc360.yellowpage.entity.MarketPersonEntity;
import com.hc360.yellowpage.utils.AmrRecorder;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.LogUtils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yzx.api.UCSCall;

public class WIFICallingActivity extends ActivityBase implements View.OnClickListener {
    
    private CircleImageView headImage;
    private TextView waitNumberText;
    TextView callStatusText;
    private TextView roleText;
    TextView callTimeText;
    private CheckBox micMuteCheck;
    private LinearLayout hangupLayout;
    private CheckBox speakerphoneCheck;
    private TextView promptTitleText;
    private TextView promptButton;
    private TextView promptContentText;
    private TextView roleLabel;
    private RelativeLayout firstShowLayout;
    private LinearLayout contentShowLayout;
    private RelativeLayout circleHeadLayout;
    TextView showContentText;
    private TextView shoutDownText;
    private TextView leftRoleText;
    private CircleImageView leftHeadImage;
    private TextView rightRoleText;
    private CircleImageView rightHeadImage;
    private ImageView topMoveImage;
    private ImageView bottomMoveImage;
    
    String pendingText;
    String pendingStatus = "";
    String phoneNum;             //对方的账号
    /**
     * Read from the isFirst preference and defaulting to true; while it is true, showCourseContent
     * leaves the intro layout in place, so only the prompt button reveals the script.
     */
    private boolean isFirstVisit;
    private CallEndEvent callEndEvent;
    
    /**
     * Set to null once unregistered, so a second attempt from finishCall or onDestroy is skipped
     * instead of making the framework throw.
     */
    private BroadcastReceiver hangupReceiver = new WifiCallingReceiver(this);
    
    MarketPersonEntity marketPerson;
    MarketCourseEntity marketCourse;
    private AmrRecorder audioPlayer;
    Boolean isFinished = false; //防止重复执行结束流程
    /**
     * Built with the activity, so tasks posted by finishCall run on the looper of the thread that
     * created it, the main thread.
     */
    private Handler handler = new Handler();
    
    @Override
    void setLayout() {
        setContentView(R.layout.activity_wificall_calling);
    }
    
    @Override
    void initViews() {
        headImage = (CircleImageView)findViewById(R.id.iv_wificall_head);
        waitNumberText = (TextView)findViewById(R.id.tv_wifi_waitcall_nub);
        callStatusText = (TextView)findViewById(R.id.tv_callstatue);
        roleText = (TextView)findViewById(R.id.tv_role);
        callTimeText = (TextView)findViewById(R.id.tv_call_time);
        micMuteCheck = (CheckBox)findViewById(R.id.cb_micmute_btn);
        hangupLayout = (LinearLayout)findViewById(R.id.ly_hangup);
        speakerphoneCheck = (CheckBox)findViewById(R.id.cb_speakerphone_btn);
        promptTitleText = (TextView)findViewById(R.id.tv_prompt_tittle);
        promptButton = (TextView)findViewById(R.id.tv_prompt_btn);
        promptContentText = (TextView)findViewById(R.id.tv_prompt_content);
        roleLabel = (TextView)findViewById(R.id.role_tv);
        firstShowLayout = (RelativeLayout)findViewById(R.id.first_show_rl);
        contentShowLayout = (LinearLayout)findViewById(R.id.content_show_rl);
        showContentText = (TextView)findViewById(R.id.tv_show_content);
        circleHeadLayout = (RelativeLayout)findViewById(R.id.circle_head_ly);
        shoutDownText = (TextView)findViewById(R.id.tv_shout_down);
        leftRoleText = (TextView)findViewById(R.id.left_role_tv);
        leftHeadImage = (CircleImageView)findViewById(R.id.left_head_civ);
        rightRoleText = (TextView)findViewById(R.id.right_role_tv);
        rightHeadImage = (CircleImageView)findViewById(R.id.right_head_civ);
        topMoveImage = (ImageView)findViewById(R.id.top_move_img);
        bottomMoveImage = (ImageView)findViewById(R.id.bottom_move_img);
    }
    
    @Override
    void bindListeners() {
        promptButton.setOnClickListener(this);
        hangupLayout.setOnClickListener(this);
        shoutDownText.setOnClickListener(this);
        micMuteCheck.setOnCheckedChangeListener(new WifiCallingMuteListener(this));
        speakerphoneCheck.setOnCheckedChangeListener(new WifiCallingSpeakerListener(this));
    }
    
    @Override
    void loadData() {
        // Registered before initPage sends the dial broadcast, so SDK replies to that dial can
        // already reach the receiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.yzx.dial.hangup");
        intentFilter.addAction("com.yzx.user_status_callback");
        intentFilter.addAction("com.yzx.dial.state");
        intentFilter.addAction("com.yzx.answer");
        intentFilter.addAction("com.yzx.call_time");
        registerReceiver(hangupReceiver, intentFilter);
        initPage();
        sendBroadcast(new Intent("com.yzx.start_time"));
        
        Intent intent = getIntent();
        phoneNum = intent.getStringExtra("your_phoneNum");
        LogUtils.log("WIFICalling", "im_phoneNum:" + phoneNum);
        // Speaker and mute states come from the caller's intent and default to off; the SDK is set
        // first and the checkboxes then mirror it, and setChecked notifies the listeners bound
        // earlier only when a state actually changes.
        boolean isSpeakerOn = intent.getBooleanExtra("isSpeakerphoneOn", false);
        boolean isMicMute = intent.getBooleanExtra("isMicMute", false);
        UCSCall.setSpeakerphone(isSpeakerOn);
        UCSCall.setMicMute(isMicMute);
        speakerphoneCheck.setChecked(isSpeakerOn);
        micMuteCheck.setChecked(isMicMute);
        waitNumberText.setText(phoneNum);
        
        //移动动画
        TranslateAnimation anim = new TranslateAnimation(0f, 200f, 0f, 0f);
        // The top image slides from its place 200 px to the right over 2000 ms, then jumps back
        // and repeats forever; setFillAfter(false) leaves no offset when it stops.
        anim.setDuration(2000);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setFillAfter(false);
        anim.setRepeatMode(Animation.RESTART);
        topMoveImage.startAnimation(anim);
        // Mirror of the top animation: the bottom image slides 200 px to the left on the same
        // endless 2000 ms cycle.
        TranslateAnimation anim1 = new TranslateAnimation(0f, -200f, 0f, 0f);
        anim1.setDuration(2000);
        anim1.setRepeatCount(Animation.INFINITE);
        anim1.setFillAfter(false);
        anim1.setRepeatMode(Animation.RESTART);
        bottomMoveImage.startAnimation(anim1);
        
        // Any exception while building the course panel is only logged, so the call screen stays
        // up without script content.
        try {
            loadMarketingData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    //本页面显示的内容主要从SharedPreferences里读取,缺少课程数据时再去加载
    private void loadMarketingData() {
        try {
            SharedPreferences preferences = getSharedPreferences("marketingCourse", MODE_PRIVATE);
            Gson gson = new Gson();
            String friendJson = preferences.getString("friend", "");
            isFirstVisit = preferences.getBoolean("isFirst", true); //判断是否是第一次访问
            if ("".equals(friendJson)) { //如果为空则需要去加载
                requestCourseByUser();
            } else {
                // From here marketPerson comes from stored JSON, and only the course is checked
                // for code 200; a stored partner with a missing or failed course therefore
                // triggers a fresh course request by its courseid.
                marketPerson = gson.fromJson(friendJson, MarketPersonEntity.class); //获取匹配成功的同事或客户
                String courseJson = preferences.getString("courseEntity", "");
                marketCourse = gson.fromJson(courseJson, MarketCourseEntity.class); //获取匹配成功的课程
                if (marketCourse != null && marketCourse.getCode() == 200) { //不为空去展示课程数据
                    showCourseContent();
                } else {
                    requestCourseInfo(); //去加载课程数据
                }
            }
        } catch (Exception e) {
            // Parse failures of either stored JSON value end here and leave the panel empty.
            e.printStackTrace();
        }
    }
    
    //根据用户信息去匹配课程
    private void requestCourseByUser() {
        // userid carries AppInfo.osVersion and courseid the fixed value 00; the reply goes to
        // WifiCallingPersonListener and any failure to WifiCallingNetworkErrorListener.
        Uri.Builder builder = Uri.parse(ServerConfig.autoMatchUrl).buildUpon();
        builder.appendQueryParameter("userid", AppInfo.osVersion);
        builder.appendQueryParameter("courseid", "00");
        // Method 0 is Volley's GET, so all data travels in the URL built above.
        com.android.volley.toolbox.StringRequest postRequest = new com.android.volley.toolbox.StringRequest(
            0, builder.toString(),
            new WifiCallingPersonListener(this), new WifiCallingNetworkErrorListener(
            this));
        // Caching is off so every visit asks the server afresh, and the getmarketac tag lets the
        // queue cancel pending requests of this kind together.
        postRequest.setShouldCache(false);
        postRequest.setTag((Object) "getmarketac"); //设置TAG
        com.hc360.yellowpage.MyApplication.volleyQueue.add(postRequest); //将请求加入队列中
    }
    
    //匹配成功后直接显示第二页数据
    final void showCourseContent() {
        // Needs marketPerson and marketCourse with its course already set. Role 1 gets the steps
        // text and also records the match on the server; any other role gets the partner steps.
        if (marketPerson.getRole() == 1) {
            // Dollar signs are stripped before display, so a script stored as a$b shows as ab.
            showContentText.setText(marketCourse.getCourse().getSteps().replace("$", ""));
            requestMarchingInfo();
        } else {
            showContentText.setText(marketCourse.getCourse().getPartnerSteps().replace("$", ""));
        }
        // With role 1 the left label reads 销售 and the right 客户; with any other role the two swap.
        leftRoleText.setText(marketPerson.getRole() == 1 ? "销售" : "客户");
        // The left avatar is the current user's and the right one the partner's, each loaded only
        // when its URL is non-empty.
        if (AppInfo.userAvatar != null && !TextUtils.isEmpty(AppInfo.userAvatar)) {
            ImageLoader.getInstance().displayImage(AppInfo.userAvatar, leftHeadImage);
        }
        rightRoleText.setText(marketPerson.getRole() == 1 ? "客户" : "销售");
        if (marketPerson.getImgUrl() != null && !TextUtils.isEmpty(marketPerson.getImgUrl())) {
            ImageLoader.getInstance().displayImage(marketPerson.getImgUrl(), rightHeadImage);
        }
        // On a repeat visit the intro and the number are hidden and the script shows right away;
        // on the first visit this waits for showPrompt.
        if (!isFirstVisit) {
            firstShowLayout.setVisibility(View.GONE);
            waitNumberText.setVisibility(View.GONE);
            contentShowLayout.setVisibility(View.VISIBLE);
        }
    }
    
    //根据互连匹配信息课程id去加载课程内容
    final void requestCourseInfo() {
        // Needs marketPerson already set, since its courseid selects the course; the reply goes to
        // WifiCallingCourseListener and errors to the silent error listener.
        Uri.Builder builder = Uri
            .parse(ServerConfig.exerciseCourseUrl)
            .buildUpon();
        builder.appendQueryParameter("userid", AppInfo.osVersion);
        builder.appendQueryParameter("courseid", marketPerson.getCourseid() + "");
        RequestHelper.getWithMediumTimeout(builder.toString(), "getCourse1", new WifiCallingCourseListener(this), new WifiCallingSilentErrorListener(this));
    }
    
    /**
     * Sends fixed values for this room and course: score 0, isPass 3, evaluate $ and empty
     * audioUrl and timeLength, with partnerid naming the other player.
     */
    private void requestMarchingInfo() { //新增对战信息
        Uri.Builder builder = Uri.parse(ServerConfig.saveResultUrl).buildUpon();
        builder.appendQueryParameter("roomid", marketPerson.getRoomid() + "");
        builder.appendQueryParameter("courseid", marketCourse.getCourse().getId() + "");
        builder.appendQueryParameter("userid", AppInfo.osVersion + "");
        builder.appendQueryParameter("evaluate", "$");
        builder.appendQueryParameter("score", "0");
        builder.appendQueryParameter("partnerid", marketPerson.getPartnerId() + "");
        builder.appendQueryParameter("isPass", "3");
        builder.appendQueryParameter("audioUrl", "");
        builder.appendQueryParameter("timeLength", "");
        RequestHelper.getWithMediumTimeout(builder.toString(), "getMarching", new WifiCallingCodeListener(this), new WifiCallingConnectErrorListener(this));
    }
    
    public void initPage() {
        // Plays the local dialling tone, then broadcasts com.yzx.dial carrying phoneNum as
        // call_uid and type 1.
        UCSCall.startCallRinging("dialling_tone.pcm");
        
        Intent intent = new Intent("com.yzx.dial");
        // The switch is on the constant 1, so the case 1 branch is the one always taken.
        switch (1) {
            case 1:
                sendBroadcast(intent.putExtra("call_uid", phoneNum)
                    .putExtra("type", 1)
                );
                break;
            case 0:
            default:
                break;
        }
    }
    
    @Override
    public void onClick(View view) {
        // The hang-up layout and the shout-down text act the same: end the SDK's current call,
        // then run the finishing flow.
        switch (view.getId()) {
            case R.id.ly_hangup:
            case R.id.tv_shout_down:
                UCSCall.hangUp(UCSCall.getCurrentCallId());
                hangUpCall();
                break;
            case R.id.tv_prompt_btn:
                showPrompt();
                break;
        }
    }
    
    //结束本次通话
    private void hangUpCall() {
        if (marketPerson == null) { //如果匹配的人是空的,直接恢复正常模式
            finishCall(0);
        } else {//如果角色数据存在,需要将状态写入服务器
            // With a partner, the room is first reported with state 4; the outcome goes to
            // WifiCallingHangupListener or WifiCallingErrorListener instead of finishing here.
            Uri.Builder builder = Uri.parse(ServerConfig.updateRoomStateUrl).buildUpon();
            builder.appendQueryParameter("roomid", marketPerson.getRoomid() + "");
            builder.appendQueryParameter("state", "4");
            RequestHelper.getWithMediumTimeout(builder.toString(), "getMarching", new WifiCallingHangupListener(this), new WifiCallingErrorListener(this));
        }
    }
    
    /**
     * Swaps the intro for the script view and role label, then pins the head circle to the
     * parent's right edge with a 15 dp margin converted to pixels.
     */
    private void showPrompt() {
        roleText.setVisibility(View.GONE);
        roleLabel.setVisibility(View.VISIBLE);
        firstShowLayout.setVisibility(View.GONE);
        waitNumberText.setVisibility(View.GONE);
        contentShowLayout.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)circleHeadLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.rightMargin = AppUtils.dpToPx(15.0F, this);
        circleHeadLayout.setLayoutParams(layoutParams);
    }
    
    /**
     * The receiver is unregistered on every call, harmless after the first because
     * unregisterCallReceiver checks for null; the rest runs only once, guarded by isFinished under
     * the object lock.
     */
    final synchronized void finishCall(int delay) { //加入防重写,为了防止可能出现下面多次重复调用的问题
        unregisterCallReceiver();
        if (!isFinished) { //第二次校验,防止出现多次执行
            isFinished = true;
            if (audioPlayer != null) { //保存录音
                // Stopping the recorder yields an audio entity stored as JSON under role_audio for
                // role 1 or cus_audio otherwise; this reads marketPerson, so a partner must be set
                // whenever a recorder exists.
                CourseChapterEntity.DataBean.AudioListBean audio = audioPlayer.stopRecording();
                Gson gson = new Gson();
                String audioJson = gson.toJson(audio);
                SharedPreferences preferences = getSharedPreferences("marketingCourse", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                if (marketPerson.getRole() == 1) {
                    editor.putString("role_audio", audioJson);
                } else {
                    editor.putString("cus_audio", audioJson);
                }
                editor.apply();
            }
            // The score-screen task runs after delay milliseconds, which is 0 when hangUpCall
            // finishes without a partner.
            handler.postDelayed(new StartScoreActivityTask(this), delay);
        }
    }
    
    @Override
    protected void onStop() {
        super.onStop();
    }
    
    @Override
    protected void onDestroy() {
        // Also reached after finishCall has already unregistered; the null check in
        // unregisterCallReceiver makes that second call do nothing.
        unregisterCallReceiver();
        super.onDestroy();
    }
    
    final void unregisterCallReceiver() {
        if (hangupReceiver != null) {
            unregisterReceiver(hangupReceiver);
            hangupReceiver = null;
        }
    }
    
    //初始化录音
    private void initAudioPlayer() {
        // The recorder is created once and reused, so later calls start recording again on the
        // same instance.
        if (audioPlayer == null) { //当录音不存在时创建录音实例
            audioPlayer = new AmrRecorder(this); //实例化
        }
        audioPlayer.startRecording(); //开始录音
    }
}
