/*
 * Runs one marketing practice-pairing screen, entered in one of four ways chosen by the intent's
 * "type" extra: by course, by friend, by room number, or by restoring cached pairing data. It gets
 * a partner from the server and trades ready messages with that partner through YTXUtilsReceiver
 * and EventBus events. Once both sides are ready it opens WIFICallingWaitActivity. Network
 * replies, delayed handler messages and dialog choices return through helper listener, task and
 * callback classes built with this activity. The static ConnectUtils.connectState and
 * connectStatus are shared with other code. The "marketingCourse" preferences file carries partner
 * and course data between entries.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.joanzapata.android.QuickAdapter;
import com.google.gson.Gson;
import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.ConnectMessageEntity;
import com.hc360.yellowpage.entity.MarketCourseEntity;
import com.hc360.yellowpage.entity.MarketPersonEntity;
import com.hc360.yellowpage.service.YTXUtilsReceiver;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ConnectUtils;
import com.hc360.yellowpage.utils.PreferenceStore;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.utils.ToastHelper;
import com.hc360.yellowpage.view.CircleImageView;
import com.hc360.yellowpage.view.GifView;
import com.hc360.yellowpage.view.MyGridview;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketingMatchingActivity extends ActivityBase implements View.OnClickListener{
    /**
     * Partner and room data for this session. It is null until the friend extra, a match reply or
     * the restored cache supplies it, and the back button, timeout and exit flows each branch on
     * that null.
     */
    MarketPersonEntity person;
    /**
     * Course data stored alongside the partner in preferences; enterCallScreen refuses to go on
     * while it is null.
     */
    MarketCourseEntity courseEntity;
    /**
     * Course passed in for entry type 0; showCourse displays it, and fetchMatchingStatus sends
     * courseid 0 when it is null.
     */
    private MarketCourseEntity.CourseBean course;

    private LinearLayout stateShow;
    private LinearLayout changeRoleLy;
    private LinearLayout marketingRoleLy;
    private MyGridview courseFriendsList;

    private TextView backToBefore;
    private TextView leftRole;
    private CircleImageView leftPhoto;
    private TextView rightRole;
    private CircleImageView rightPhoto;
    private TextView courseProgress;
    private TextView useMessage;
    private TextView callPhone;
    private TextView stateTopTv;
    private TextView stateBottomTv;

    private GifView gifLoading;
    private ImageView stateReady;
    ImageView pipeiCallGuide;
    ImageView coursePhoto;
    TextView leftState;
    TextView leftStateSure;
    TextView rightState;
    TextView rightStateSure;
    TextView changeRoleTv;
    TextView courseTitle;
    TextView courseMessage;
    TextView beginBtn;
    TextView beginCall;
    /**
     * Copy of the partner's role, taken in onPersonMatched; enterCallScreen starts the call
     * activity only when this is 1.
     */
    private int role;
    private Boolean guideShown;
    /**
     * Value of the "type" extra (0 course, 1 friend, 2 room number, 3 restore); scheduleTimeout,
     * onPersonMatched and the dialog checks all branch on it.
     */
    int entryType;
    int counter = 0;
    final private int stateOne = 1;
    final private int stateTwo = 2;
    final private int stateThree = 3;
    final private int stateFour = 4;
    final private int stateFive = 5;
    final private int stateSix = 6;
    /**
     * Passed to WIFICallingWaitActivity as the "SDKID" extra.
     */
    private int sdkId = 3;
    /**
     * True for entry types 0 to 2 and false when restoring. Every preferences write clears the
     * file first only while this is true, and the value is also stored under "isFirst".
     */
    private  boolean  clearPrefs=true;
    /**
     * Reset in loadData and set before the data check in enterCallScreen, so a second click or
     * event during one load cannot open the call screen twice.
     */
    private  boolean actionDone=false;//防止重复进入通话界面
    /**
     * Runs delayed message codes 1 to 5 and the start-button tasks. Most steps clear every pending
     * message before scheduling a new one, so only the latest timeout stays armed.
     */
    Handler handler = new MarketingMessageHandler(this);
    /**
     * When true and the partner's role is 1, startMatching goes straight to enterCallScreen
     * instead of sending another ready message.
     */
    boolean callStarted = false;

    /**
     * Time of the last back press that showed the exit hint; 0 means the first press always shows
     * it.
     */
    private long lastBackPressTime = 0;

    @Override
    void setLayout() {
        setContentView(R.layout.activity_marketing_matching);
        // The key defaults to true, so the guide overlay counts as unseen until initViews stores
        // false; initViews depends on this having been read first.
        guideShown = PreferenceStore.getInstance(this).getBoolean("MarketingMatchingActivity", true);
    }

    @Override
    void initViews() {
        backToBefore = (TextView) findViewById(R.id.back_to_before);

        leftRole = (TextView) findViewById(R.id.left_role);
        leftPhoto = (CircleImageView) findViewById(R.id.left_photo);
        leftState = (TextView) findViewById(R.id.left_state);

        rightRole = (TextView) findViewById(R.id.right_role);
        rightPhoto = (CircleImageView) findViewById(R.id.right_photo);
        rightState = (TextView) findViewById(R.id.right_state);

        coursePhoto = (ImageView) findViewById(R.id.course_photo);
        courseTitle = (TextView) findViewById(R.id.course_title);
        courseMessage = (TextView) findViewById(R.id.course_message);

        courseProgress = (TextView) findViewById(R.id.course_progress);
        courseFriendsList = (MyGridview) findViewById(R.id.course_frends_list);

        beginBtn = (TextView) findViewById(R.id.begin_btn);
        useMessage = (TextView) findViewById(R.id.use_message);

        stateReady = (ImageView) findViewById(R.id.state_ready);
        stateShow = (LinearLayout) findViewById(R.id.state_show);
        gifLoading = (GifView) findViewById(R.id.gif_loading);

        leftStateSure = (TextView) findViewById(R.id.left_state_sure);
        rightStateSure = (TextView) findViewById(R.id.right_state_sure);

        changeRoleLy= (LinearLayout) findViewById(R.id.change_role_ly);
        marketingRoleLy= (LinearLayout) findViewById(R.id.marketing_role_ly);
        changeRoleTv= (TextView) findViewById(R.id.change_role_tv);
        callPhone= (TextView) findViewById(R.id.call_phone);
        stateTopTv= (TextView) findViewById(R.id.state_top_tv);
        stateBottomTv= (TextView) findViewById(R.id.state_bottom_tv);
        pipeiCallGuide= (ImageView) findViewById(R.id.pipei_callguide);
        beginCall= (TextView) findViewById(R.id.begin_call);

        // Writing false right after showing means the overlay appears only while the stored flag
        // is still true, which is normally the first visit.
        if (guideShown) {
            pipeiCallGuide.setVisibility(View.VISIBLE);
            PreferenceStore.getInstance(this).putBoolean("MarketingMatchingActivity", false);
        } else {
            pipeiCallGuide.setVisibility(View.GONE);
        }

        pipeiCallGuide.setOnClickListener(new HideOverlayClickListener(this));
    }

    @Override
    void bindListeners() {
        backToBefore.setOnClickListener(this);
        beginBtn.setOnClickListener(this);
        changeRoleTv.setOnClickListener(this);
        callPhone.setOnClickListener(this);
        beginCall.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The change-role and begin buttons both call startMatching; the layout decides which one
        // is visible.
        switch (v.getId()) {
            case R.id.back_to_before:
                // With a partner, the exit goes through exitMatch so the room state is reported.
                // Without one there is no room to update, so the cache is cleared and the screen
                // simply closes.
                if(person!=null){
                    exitMatch();
                }
                else {
                    getSharedPreferences("marketingCourse", MODE_PRIVATE).edit().clear().commit();//清除所有数据
                    finish();
                }
                break;
            case R.id.change_role_tv:
                startMatching();
                break;
            case R.id.begin_btn:
                startMatching();
                break;
            case R.id.call_phone:
                callPartner();
                break;
            case R.id.begin_call:
                enterCallScreen();
                break;
        }
    }

    @Override
    void loadData() {
        // Guarded so that a repeated loadData on the same instance does not register the
        // subscriber twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Re-arms enterCallScreen for this load.
        actionDone=false;
        initPage();
    }

    /**
     * 初始化相关页面数据
     */
    private void initPage() {
        // connectState starts at 3. Each entry branch then sets it: 3 for course entry and 4 for
        // friend, room and restore entries.
        ConnectUtils.connectState = 3;
        Intent intent = getIntent();
        // A missing extra gives 0, so the course path is the default.
        entryType = intent.getIntExtra("type",0);
        if(entryType==0){
            //带课程信息进入
            clearPrefs=true;
            ConnectUtils.connectState = 3;
            course = (MarketCourseEntity.CourseBean)intent.getSerializableExtra("course");
            showCourse();
        }else if(entryType==1){
            //带好友信息进入
            clearPrefs=true;
            ConnectUtils.connectState = 4;
            person = (MarketPersonEntity)intent.getSerializableExtra("friend");
            loadEvaluateData();
        }else if(entryType==2){
            //根据房间号进入
            clearPrefs=true;
            ConnectUtils.connectState=4;
            loadRoomInfo();
        }else if(entryType==3){
            clearPrefs=false;
            //恢复缓存的对练数据
            ConnectUtils.connectState=4;
            restoreFromPrefs();
        }
        SharedPreferences preferences = getSharedPreferences("marketingCourse", MODE_PRIVATE);//进入初始页面时，先清空sp缓存
        SharedPreferences.Editor editor = preferences.edit();
        // This runs after the entry branch. For type 3, restoreFromPrefs has already read the
        // cache and clearPrefs is false, so nothing is lost. For types 0 to 2 the file is emptied
        // before any network reply can write to it. A type outside 0 to 3 keeps the previous
        // clearPrefs value.
        if(clearPrefs){
            editor.clear();
        }
        editor.putBoolean("isFirst", clearPrefs);
        editor.commit();
    }

    /**
     * 点击开始按钮触发匹配效果
     */
    final void startMatching() {
        leftState.setVisibility(View.GONE);
        leftStateSure.setVisibility(View.VISIBLE);
        // Before the call has started, this replaces all pending timeouts with message 5 after 30
        // s and shows the waiting label on both buttons.
        if(!callStarted){
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(5, 30000);
            changeRoleTv.setText("等待开始");
            beginBtn.setText("等待开始");
        }
        // This reads person without a null check, so it assumes a partner is already known. When
        // the partner's role is 1, a start-button task is scheduled: 15 s for a restored session,
        // 5 s otherwise.
        if(!callStarted&&person.getRole()==1){
            if(entryType==3)
                handler.postDelayed(new StartButtonBlinkTask(this), 15000);
            else
                handler.postDelayed(new StartButtonBlinkAnimTask(this), 5000);
        }else if(callStarted&&person.getRole()==1){
            enterCallScreen();
            return;
        }
        // Setting connectState to 5 marks this side as ready. onEvent's case "4" checks this value
        // to choose between the matching task and the waiting task.
        ConnectUtils.connectState = 5;
        Map<String, String> params = new HashMap<>();
        // The partner's onEvent matches msgType "4" against its own partner id, using the
        // partnerid field filled below.
        params.put("type", "8");
        params.put("msgType", "4");
        params.put("state", "" + ConnectUtils.connectState);
        params.put("roomid", "" + person.getRoomid());
        params.put("courseid", "" + person.getCourseid());
        //本人信息
        params.put("partnerid", "" + AppInfo.osVersion);
        params.put("name", "" + AppInfo.userName);
        params.put("phone", "" + AppInfo.deviceId);
        params.put("photo", "" + AppInfo.userAvatar);
        params.put("clientId", "" + AppInfo.appVersion);

        Gson gson = new Gson();
        String resultJson = gson.toJson(params);
        YTXUtilsReceiver.getInstance().sendMarketMessage(person.getPartnerPhone(),resultJson);
        SharedPreferences spref = getSharedPreferences("marketingCourse", MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        // The partner, course and course id are saved as they are in enterCallScreen, so a later
        // restore (type 3) can rebuild the session.
        if (clearPrefs) {//是否停止清理数据
            editor.clear();
        }
        String result;
        result = new Gson().toJson(person);
        editor.putString("friend", result);//好友消息存入sp
        editor.putBoolean("isFirst", clearPrefs);
        editor.putString("courseEntity",gson.toJson(courseEntity));//课程消息存入sp
        editor.putString("courseId","" + person.getCourseid());
        if(person.getRole()==1) {
            editor.putString("salerFriend", result);//销售人员消息存入sp
        }
        editor.commit();
        // If the partner's own ready message already arrived (onEvent set partnerState to 5),
        // whoever presses second enters the call screen at once.
        if(ConnectUtils.connectStatus.partnerState==5) {
            enterCallScreen();
        }
    }

    /**
     * 根据状态码切换相关状态
     */
    void switchState(int state) {
        // Case 6 has no break. After resetting the shared status it falls through to default, so
        // the room update with state 6 is still sent. If connectState is already 2, which this
        // case itself sets, a repeat call only clears the cache and finishes.
        switch (state) {
            case 6://退出匹配service并销毁activity
                if (ConnectUtils.connectState == 2) {
                    getSharedPreferences("marketingCourse", MODE_PRIVATE).edit().clear().commit();//清除所有数据
                    finish();
                    return;
                }
                // -1 resets the partner, room and self fields that onPersonMatched filled.
                ConnectUtils.connectState = 2;
                ConnectUtils.connectStatus.partnerId = -1;
                ConnectUtils.connectStatus.partnerState = -1;
                ConnectUtils.connectStatus.roomId = -1;
                ConnectUtils.connectStatus.selfState = -1;
            default:
                // Reports the given state for the current room; person must be non-null here.
                String url = ServerConfig.updateRoomStateUrl;
                Uri.Builder builder = Uri.parse(url).buildUpon();
                builder.appendQueryParameter("roomid", "" + person.getRoomid());
                builder.appendQueryParameter("state", "" + state);

                // The requested state goes to OperationResultListener along with the reply;
                // failures go to ErrorToastListener.
                RequestHelper.getWithMediumTimeout(builder.toString(), "getMarching", new OperationResultListener(this, state),
                        new ErrorToastListener(this));

                break;
        }
    }

    /**
     * 接收总线消息
     */
    public void onEvent(ConnectMessageEntity entity) {
        // Events compare room or partner ids as strings, because the entity carries strings while
        // person holds numbers.
        switch (entity.getMsgType()) {
            case "2":
                if (person != null && entity.getRoomid().equals("" + person.getRoomid())) {
                    ToastHelper.getInstance().show("对方进入本次对练");
                }
                break;
            case "3":
                if (person == null)
                    return;
                String roomId = person.getRoomid() + "";
                // A refusal for this room runs the same teardown as a user exit, through
                // switchState(6).
                if (entity.getRoomid().equals(roomId)) {
                    ToastHelper.getInstance().show("对方拒绝了本次对练！");
                    switchState(6);
                }
                break;
            case "4":
                if (person == null)
                    return;
                String partnerId = person.getPartnerId() + "";
                // The partner is ready: partnerState 5 is what startMatching checks, and the
                // partner's client id is kept as the number to call.
                if (partnerId.equals(entity.getPartnerid())) {//改变对方状态为准备就绪
                    ConnectUtils.connectStatus.partnerState = 5;
                    person.setClientNumber(entity.getClientId() + "");
                    // The UI tasks are posted through runOnUiThread, because EventBus's onEvent
                    // runs on whatever thread posted the event. connectState 5 means this side
                    // already pressed start.
                    if (ConnectUtils.connectState == 5) {
                        runOnUiThread(new ShowMatchingTask(this));
                    } else {
                        runOnUiThread(new ShowWaitingTask(this));
                    }
                }
                break;
            case "6":
                if (person != null) {
                    String friendId = person.getPartnerId() + "";
                    if (friendId.equals(entity.getPartnerid())) {
                        // The partner's quit for this session is confirmed through a dialog, not
                        // handled at once.
                        ConnectUtils.showSelectDialog(this, new PartnerQuitDialogCallback(this));
                    }
                }
                break;
            case "101":
                // person is cleared before finishing, so the null checks in later callbacks skip
                // their work.
                person = null;
                finish();
                break;
        }
    }

    /**
     * 进入通话界面
     */
    final void enterCallScreen() {
        // Runs its body at most once per loadData, unless the data check below fails.
        if (!actionDone) {
            actionDone = true;
            // Cached data is written before the activity starts, so the call screen and any later
            // restore find the current partner and course.
            SharedPreferences spref = getSharedPreferences("marketingCourse", MODE_PRIVATE);
            SharedPreferences.Editor editor = spref.edit();
            if(clearPrefs){
                editor.clear();
            }
            // Both person and courseEntity are required. If either is missing the method returns
            // and clears actionDone, so a later call can try again.
            if (person != null && courseEntity != null) {
                Gson gson = new Gson();
                String result = gson.toJson(person);
                editor.putString("friend", result);//好友消息存入sp
                editor.putBoolean("isFirst", clearPrefs);
                editor.putString("courseEntity",gson.toJson(courseEntity));//课程消息存入sp
                editor.putString("courseId","" + person.getCourseid());
                if(person.getRole()==1) {
                    editor.putString("salerFriend", result);//销售人员消息存入sp
                }
                editor.commit();
            }else{
                ToastHelper.getInstance().show("数据错误！");
                actionDone = false;
                return;
            }
            // Only role 1 opens the call activity. For other roles actionDone stays true and the
            // data is saved, but nothing starts here.
            if (role == 1) {
                Intent intent = new Intent(this, WIFICallingWaitActivity.class);
                intent.putExtra("SDKID", sdkId);
                intent.putExtra("your_phoneNum", person.getClientNumber());
                intent.putExtra("role", role);
                intent.putExtra("call_name", person.getNickname());
                intent.putExtra("call_image",person.getImgUrl());
                startActivity(intent);
                callStarted=false;
            }
        }
    }

    /**
     * 获取房间信息
     */
    private void loadRoomInfo() {
        getIntent();

        String url = ServerConfig.roomInfoUrl;
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // Uses the "roomid" string extra; RoomStateResponseListener handles the room reply.
        builder.appendQueryParameter("roomid", getIntent().getStringExtra("roomid"));

        RequestHelper.getWithMediumTimeout(builder.toString(), "getRoomInfo", new RoomStateResponseListener(this),
                new MarketingMatchingErrorListener(this));
    }

    /**
     * 按课程和好友请求匹配数据
     */
    final void loadEvaluateData() {
        // Arms message 1 for 30 s while the match request is in flight.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(1, 30000);

        Intent intent = getIntent();
        // Missing extras become 0 and are sent as such.
        int courseId = intent.getIntExtra("courseid",0);
        int partnerId = intent.getIntExtra("partnerid",0);

        String url = ServerConfig.autoMatchUrl;
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("userid", "" + AppInfo.osVersion);
        builder.appendQueryParameter("partnerid", "" + partnerId);
        builder.appendQueryParameter("courseid", "" + courseId);

        // The matched partner comes back through MatchPersonListener, and failures through
        // MatchErrorListener.
        RequestHelper.getWithMediumTimeout(builder.toString(), "setEvaluateData", new MatchPersonListener(this), new MatchErrorListener(this));
    }

    /**
     * 重新加载页面缓存的数据
     */
    private void restoreFromPrefs() {
        // The restore path uses the same 30 s message 1. It also switches the bottom area to the
        // swap-roles layout.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(1, 30000);
        changeRoleLy.setVisibility(View.VISIBLE);
        marketingRoleLy.setVisibility(View.GONE);
        stateTopTv.setText("互换");
        stateBottomTv.setText("身份");

        SharedPreferences spref = getSharedPreferences("marketingCourse", MODE_PRIVATE);
        Gson gson = new Gson();
        // The cache written by startMatching, onPersonMatched or enterCallScreen is read back; the
        // steps below require both a saved partner and a saved course.
        person = gson.fromJson(spref.getString("friend", ""), MarketPersonEntity.class);
        courseEntity = gson.fromJson(spref.getString("courseEntity",""), MarketCourseEntity.class);
        ImageLoader.getInstance().displayImage(AppInfo.userAvatar, leftPhoto);
        ImageLoader.getInstance().displayImage(person.getImgUrl(), rightPhoto);
        // Labels are set from the role before the swap, because requestChangeRole flips person's
        // role right after.
        rightRole.setText(person.getRole() == 1 ? "销售" : "客户");
        leftRole.setText(person.getRole() == 1 ? "客户" : "销售");
        requestChangeRole(person.getCourseid()+"");
    }

    /**
     * 请求改变身份
     */
    private void requestChangeRole(String courseId) {
        String url = ServerConfig.changeRoleUrl;
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // An empty or null id is sent as "00"; for example, "" becomes courseid=00.
        builder.appendQueryParameter("courseid", "" + (courseId==null||TextUtils.isEmpty(courseId)?"00":courseId));
        // The role is flipped locally before the server answers. For example, a partner with role
        // 1 is sent as saleUserId, this user as customerId, afterRole=1, and person becomes role
        // 2. The other roles go the opposite way.
        if (person.getRole() == 1) {
            builder.appendQueryParameter("saleUserId", "" + person.getPartnerId());
            builder.appendQueryParameter("customerId", AppInfo.osVersion);
            builder.appendQueryParameter("afterRole", "1");
            person.setRole(2);
        } else {
            builder.appendQueryParameter("saleUserId", AppInfo.osVersion);
            builder.appendQueryParameter("customerId", "" + person.getPartnerId());
            builder.appendQueryParameter("afterRole", "2");
            person.setRole(1);
        }
        Log.e("market","getChangeRoleData:          "+builder.toString());
        StringRequest request = new StringRequest(Request.Method.GET,builder.toString(),new RoleChangeListener(this),new RoleChangeErrorListener(this));
        request.setShouldCache(true);
        // The tag marks this request in MyApplication.volleyQueue, where Volley can cancel
        // requests by tag.
        request.setTag((Object) "getChangeRoleData");
        MyApplication.volleyQueue.add(request);
    }

    /**
     * 展示课程信息
     */
    private void showCourse() {
        // A null course skips the course details, but the avatar and the timers below are still
        // set up.
        if (course != null) {
            courseTitle.setText(course.getName());
            courseMessage.setText(course.getDescription());
            ImageLoader.getInstance().displayImage(course.getCoverUrl(), coursePhoto);

            bindGridAdapter(courseFriendsList, course.getUserList());
            ConnectUtils.setReady(course.getId());

        }
        ImageLoader.getInstance().displayImage(AppInfo.userAvatar, leftPhoto);
        // Order matters: all messages are cleared and message 1 is armed at 30 s, then
        // scheduleTimeout adds message 2 at 5 s. Calling it before the clear would drop message 2.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(1, 30000);
        scheduleTimeout();
        ConnectUtils.connectState = 3;
    }

    /**
     * 填充九宫格好友头像数据，最多显示6个
     */
    private void bindGridAdapter(MyGridview gridview,List<MarketCourseEntity.CourseBean.UserListBean> friends) {
        QuickAdapter<MarketCourseEntity.CourseBean.UserListBean> adapter = new CommunityUserAdapter(this,this,R.layout.item_circle_image);
        adapter.clear();
        if (friends != null) {
            // Only the first six are shown; with 9 friends, subList(0, 6) keeps entries 0 to 5.
            if (friends.size() > 6) {
                adapter.addAll(friends.subList(0, 6));
            } else {
                adapter.addAll(friends);
            }
        }
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new PartnerItemClickListener(this));
    }

    /**
     * 填充课程用户列表数据
     */
    void bindCourseUsers(List<MarketCourseEntity.CourseBean.UserListBean> friends) {
        // Unlike bindGridAdapter, there is no cap of six. The full list replaces the adapter of
        // the same course grid.
        QuickAdapter<MarketCourseEntity.CourseBean.UserListBean> adapter = new UserListAdapter(this,this,R.layout.item_circle_image);
        adapter.clear();
        if (friends != null) {
            adapter.addAll(friends);
        }
        courseFriendsList.setAdapter(adapter);
        courseFriendsList.setOnItemClickListener(new UserItemClickListener(this));
    }

    /**
     * 从课程进入时，5秒后发送匹配检测消息
     */
    private void scheduleTimeout() {
        // Only course entry polls for a match after 5 s; friend entry relies on its own request.
        if (entryType == 0) {
            handler.sendEmptyMessageDelayed(2, 5000);
        } else if (entryType == 1) {

        }
    }

    /**
     * 请求匹配状态
     */
    final void fetchMatchingStatus() {
        // Asks the server whether a match exists for this user and course; MatchStatusListener
        // reads the reply.
        String url = ServerConfig.autoMatchUrl;
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("userid", AppInfo.osVersion);
        if (course != null) {
            builder.appendQueryParameter("courseid", "" + course.getId());
        } else {
            builder.appendQueryParameter("courseid", "0");
        }
        RequestHelper.getWithMediumTimeout(
                builder.toString(),
                "getMarching",
                new MatchStatusListener(this),
                new NetworkErrorToastListener(this)
        );
    }

    /**
     * 匹配成功时触发状态改变
     * 发送服务器请求
     */
    void onPersonMatched(MarketPersonEntity entity) {
        // The role is read from the person field, while the photo and labels come from the entity
        // argument, so person must already be set. For example, an entity with role 1 shows this
        // user as sales and the partner as customer.
        role = person.getRole();
        ConnectUtils.connectState = 4;

        // Shared status for other code: the partner and room from person, with partnerState 1 and
        // selfState 0 until the ready message.
        ConnectUtils.connectStatus.partnerId = person.getPartnerId();
        ConnectUtils.connectStatus.partnerState = 1;
        ConnectUtils.connectStatus.roomId = person.getRoomid();
        ConnectUtils.connectStatus.selfState = 0;

        ImageLoader.getInstance().displayImage(entity.getImgUrl(), rightPhoto);
        rightRole.setText(entity.getRole() == 1 ? "客户" : "销售");
        leftRole.setText(entity.getRole() == 1 ? "销售" : "客户");
        rightState.setText("准备中");
        leftState.setText("准备中");

        beginBtn.setVisibility(View.VISIBLE);
        gifLoading.setVisibility(View.GONE);
        stateShow.setVisibility(View.VISIBLE);

        // Replaces every pending timeout with message 3 after 30 s.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(3, 30000);
        // Requests the partner's course; the reply goes to CourseLoadListener.
        loadCourseById(person.getCourseid());

        Map<String, String> params = new HashMap<>();
        // msgType follows the entry type: 0, 1 or 2. Friend entry also pushes an invitation
        // through ConnectUtils. Any other type returns here, so nothing is sent or cached.
        if (entryType == 0) {
            params.put("type", "8");
            params.put("msgType", "0");
        } else if (entryType == 1) {
            params.put("type", "8");
            params.put("msgType", "1");
            ConnectUtils.sendMarchingByUser(person.getPartnerId()+"","对练邀请","营销对练消息",(AppInfo.userName!=null&&!TextUtils.isEmpty(AppInfo.userName)?AppInfo.userName:AppInfo.deviceId)+"邀请您进行营销对练",person.getRoomid(),1,null);
        } else if(entryType==2){
            params.put("type", "8");
            params.put("msgType", "2");
        } else {
            return;
        }
        params.put("ticker","营销对练消息");
        params.put("title","企业114对练消息通知");
        // The invitation names this user by userName when that is set and non-empty, and by
        // deviceId otherwise.
        params.put("text",(AppInfo.userName!=null&&!TextUtils.isEmpty(AppInfo.userName)?AppInfo.userName:AppInfo.deviceId)+"邀请您进行营销对练");
        params.put("state", "" + ConnectUtils.connectState);
        params.put("roomid", "" + person.getRoomid());
        params.put("courseid", "" + person.getCourseid());

        //本人信息
        params.put("partnerid", "" + AppInfo.osVersion);
        params.put("name", "" + AppInfo.userName);
        params.put("phone", "" + AppInfo.deviceId);
        params.put("photo", "" + AppInfo.userAvatar);
        params.put("clientId", "" + AppInfo.appVersion);

        Gson gson = new Gson();

        String resultJson = gson.toJson(params);
        YTXUtilsReceiver.getInstance().sendMarketMessage(person.getPartnerPhone(),resultJson);

        SharedPreferences spref = getSharedPreferences("marketingCourse", MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        // Unlike startMatching, this write saves no courseEntity, because the course reply may not
        // have arrived yet.
        if (clearPrefs) {
            editor.clear();
        }
        String result;
        result = new Gson().toJson(person);
        editor.putString("friend", result);
        editor.putBoolean("isFirst", clearPrefs);
        editor.putString("courseId","" + person.getCourseid());
        if(person.getRole()==1) {
            editor.putString("salerFriend", result);
        }
        editor.commit();
    }

    /**
     * 根据课程id加载课程信息
     */
    private void loadCourseById(int mCourseId) {
        String url = ServerConfig.exerciseCourseUrl;
        Uri.Builder builder = Uri.parse(url).buildUpon();

        builder.appendQueryParameter("userid", AppInfo.osVersion);
        builder.appendQueryParameter("courseid", "" + mCourseId);

        // Failures go to MatchErrorIgnoreListener, separate from the match error path.
        RequestHelper.getWithMediumTimeout(
                builder.toString(),
                "getCourse",
                new CourseLoadListener(this),
                new MatchErrorIgnoreListener(this)
        );
    }

    /**
     * 根据进入方式弹出提示框
     */
    final void checkCallPermission() {
        // Course entry offers an exit dialog. Friend entry offers the swap-identity dialog only
        // for a partner with role 3, with message 4 armed for 30 s. Room and restore entries show
        // nothing.
        if (entryType == 0) {
            ConnectUtils.showSelectDialog(this, new ExitMatchDialogCallback(this));
        } else if (entryType == 1) {
            if (person == null || person.getRole() != 3) {
                ConnectUtils.showSelectDialog(this, new PartnerOfflineDialogCallback(this));
            } else {
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessageDelayed(4, 30000);
                ConnectUtils.showSelectDialog(this, new SwapIdentityDialogCallback(this));
            }
        }
    }
    /**
     * 根据进入方式弹出提示框
     */
    final void checkPermissionRetry(){
        // The second-stage prompt: course entry re-arms message 4 for 30 s and asks to start,
        // while friend entry reports the partner timing out.
        if (entryType == 0) {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(4, 30000);
            ConnectUtils.showSelectDialog(this, new StartConfirmDialogCallback(this));
        } else if (entryType == 1) {
            ConnectUtils.showSelectDialog(this, new PartnerTimeoutDialogCallback(this));
        }
    }
    /**
     * 超时未有任何动作，退出当前界面！
     */
    final void onTimeout() {
        // The result is set before any finish, so the calling screen gets the idle message in the
        // "message" extra.
        Intent intent = new Intent();
        intent.putExtra("message", "由于您长时间未操作，已离开匹配房间！");
        setResult(RESULT_OK, intent);

        if (person != null) {
            exitMatch();
        } else {
            getSharedPreferences("marketingCourse", MODE_PRIVATE).edit().clear().commit();//清除所有数据
            finish();
        }
    }

    /**
     * 退出当前界面提示
     */
    final void confirmExit() {
        // A role-1 partner gets one exit dialog; every other case, including a null person, gets
        // the other.
        if (person != null && person.getRole() == 1) {
            ConnectUtils.showSelectDialog(this, new IdleExitDialogCallback(this));
        } else {
            ConnectUtils.showSelectDialog(this, new IdleExitDialogCallbackSecond(this));
        }
    }

    /**
     * 退出匹配操作
     */
    final void exitMatch() {
        // Pending timeouts are dropped first, so none of them fires after the exit has begun.
        handler.removeCallbacksAndMessages(null);
        if (person != null) {
            switchState(6);
        } else {
            ConnectUtils.connectState=2;
            getSharedPreferences("marketingCourse", MODE_PRIVATE).edit().clear().commit();//清除所有数据
            finish();
        }
    }

    /**
     * 销毁方法 清除总线接收
     */
    @Override
    protected void onDestroy() {
        // Pending messages and tasks are removed so none of them runs against a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A second press within 2000 ms exits. For example, a press at 10000 ms shows the
            // hint, then a press at 11500 ms (difference 1500) calls exitMatch; a press at 12500
            // ms would only show the hint again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出对练！", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                exitMatch();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean pendingExit = false;

    private void callPartner(){
        // Both this device's id and the partner phone go to checkUsersState, then a message goes
        // to the partner phone. Without a partner phone, only a toast is shown.
        if(person!=null&&person.getPartnerPhone()!=null) {
            YTXUtilsReceiver.getInstance().checkUsersState(new String[]{AppInfo.deviceId + "", person.getPartnerPhone() + ""});
            YTXUtilsReceiver.getInstance().sendMarketMessage(person.getPartnerPhone(), "{发送方：" + AppInfo.deviceId + ",信息:asdasdasd,房间" + person.getRoomid() + "}");
        }else{
            ToastHelper.getInstance().show("friend.getPartnerPhone=null");
        }
    }
}
