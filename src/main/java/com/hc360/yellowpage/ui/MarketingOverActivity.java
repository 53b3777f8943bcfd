/*
 * Shows the result screen after a sales-practice session. It reads how it was opened from the
 * launching Intent. In "showSound" mode the user and room ids come from Intent extras. In "market"
 * mode the partner and course are read as JSON from the "marketingCourse" preferences, which are
 * then cleared. Either route requests the exercise result for the room when a room id is known.
 * bindCourseDetail then renders the package-visible soundEntity, so it must be set before that
 * call. Clicks use marketPerson or soundEntity, whichever is present, to open a profile or chat,
 * download the audio, invite, log a hang-up or fetch the next object.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.QuestionScoreAdapter;
import com.hc360.yellowpage.entity.ConnectMessageEntity;
import com.hc360.yellowpage.entity.MarketCourseEntity;
import com.hc360.yellowpage.entity.MarketPersonEntity;
import com.hc360.yellowpage.entity.MarketingSoundEntity;
import com.hc360.yellowpage.entity.QuestionMarketEntity;
import com.hc360.yellowpage.service.DownLoadService;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.utils.ToastHelper;
import com.hc360.yellowpage.view.CircleImageView;
import com.hc360.yellowpage.view.CustomListView;
import com.hc360.yellowpage.view.SoundPlayerView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.letvcloud.cmf.utils.MD5Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 营销训练回放页面
 */
public class MarketingOverActivity extends ActivityBase implements View.OnClickListener {

    /**
     * Package-visible and never assigned by this class's own methods; null until set, which the
     * avatar and hang-up paths check before reading it.
     */
    MarketingSoundEntity soundEntity;
    private QuestionScoreAdapter evaluateAdapter;
    /**
     * Sent as the roleType query parameter of the result request; stays 1 when the Intent carries
     * no such extra.
     */
    private int roleType = 1;
    /**
     * Only set in market mode. When non-null it wins over soundEntity for the profile and hang-up
     * ids, and the chat, again and next actions read it without a null check.
     */
    private MarketPersonEntity marketPerson;
    private TextView backButton;
    private TextView practiceHistoryTv;
    private CustomListView scoreList;
    private TextView scoreTitle;
    private ImageView curseImage;
    private TextView courseTitleTv;
    private TextView courseStateTv;
    private RatingBar ratingBar;
    private TextView courseScoreTv;
    private SoundPlayerView soundPlayer;
    private CheckBox saveSoundCheck;
    private CircleImageView userAvatar;
    TextView addFriendTv;
    private TextView addMarketingTv;
    private CustomListView showLearnList;
    private TextView taleTv;
    private TextView findTeacherTv;
    private TextView againTv;
    private LinearLayout fileContainer;
    private TextView talkTv;
    private TextView nextTv;
    private LinearLayout successContainer;
    private TextView marketName;

    private LinearLayout likeCourseContainer;
    private RelativeLayout successRelativeContainer;
    private TextView marketCompany;
    /**
     * Room of the session. An empty value means no result request is sent.
     */
    private String roomId;
    private String userId;
    private TextView showErrorTv;
    private RelativeLayout courseMessageLayout;
    private LinearLayout showSaveLayout;
    /**
     * Launch mode from the "type" extra; invitePerson branches on it again to pick where its ids
     * come from.
     */
    private String type;
    private MarketCourseEntity courseEntity;

    /**
     * Shown at the start of loadData and cancellable by the user.
     */
    KProgressHUD loadingHud;

    @Override
    void setLayout() {
        setContentView(R.layout.activity_marketing_over);
    }

    @Override
    void initViews() {
        // Click listeners are attached here as each view is found, which is why bindListeners is
        // empty. Several registered views, such as the cover, title and rating, have no case in
        // onClick, so tapping them does nothing.
        backButton = (TextView) findViewById(R.id.back_to_before);
        backButton.setOnClickListener(this);
        practiceHistoryTv = (TextView) findViewById(R.id.practice_history_tv);
        practiceHistoryTv.setOnClickListener(this);
        scoreList = (CustomListView) findViewById(R.id.score_list);
        scoreTitle = (TextView) findViewById(R.id.score_title);
        curseImage = (ImageView) findViewById(R.id.curse_pic_iv);
        curseImage.setOnClickListener(this);
        courseTitleTv = (TextView) findViewById(R.id.course_tittle_tv);
        courseTitleTv.setOnClickListener(this);
        courseStateTv = (TextView) findViewById(R.id.course_state_tv);
        courseStateTv.setOnClickListener(this);
        ratingBar = (RatingBar) findViewById(R.id.ratingBar);
        ratingBar.setOnClickListener(this);
        courseScoreTv = (TextView) findViewById(R.id.course_score_tv);
        courseScoreTv.setOnClickListener(this);
        soundPlayer = (SoundPlayerView) findViewById(R.id.sound_player);
        soundPlayer.setOnClickListener(this);
        saveSoundCheck = (CheckBox) findViewById(R.id.save_sound_cb);
        saveSoundCheck.setOnClickListener(this);
        userAvatar = (CircleImageView) findViewById(R.id.user_pic_wv);
        userAvatar.setOnClickListener(this);
        addFriendTv = (TextView) findViewById(R.id.add_friend_tv);
        addFriendTv.setOnClickListener(this);
        addMarketingTv = (TextView) findViewById(R.id.add_marketing_tv);
        addMarketingTv.setOnClickListener(this);
        showLearnList = (CustomListView) findViewById(R.id.show_learn_list);
        taleTv = (TextView) findViewById(R.id.f_tale_tv);
        taleTv.setOnClickListener(this);
        findTeacherTv = (TextView) findViewById(R.id.f_find_teacher_tv);
        findTeacherTv.setOnClickListener(this);
        againTv = (TextView) findViewById(R.id.f_again_tv);
        againTv.setOnClickListener(this);
        fileContainer = (LinearLayout) findViewById(R.id.file_con_ly);
        fileContainer.setOnClickListener(this);
        talkTv = (TextView) findViewById(R.id.s_talk_tv);
        talkTv.setOnClickListener(this);
        nextTv = (TextView) findViewById(R.id.s_next_tv);
        nextTv.setOnClickListener(this);
        successContainer = (LinearLayout) findViewById(R.id.susess_con_ly);
        successContainer.setOnClickListener(this);
        marketName = (TextView) findViewById(R.id.market_person_name);

        marketCompany = (TextView) findViewById(R.id.market_person_company);

        likeCourseContainer = (LinearLayout) findViewById(R.id.like_course_ly);

        successRelativeContainer = (RelativeLayout) findViewById(R.id.susess_con_ry);
        successRelativeContainer.setOnClickListener(this);
        showErrorTv = (TextView) findViewById(R.id.show_eorr_tv);
        courseMessageLayout = (RelativeLayout) findViewById(R.id.course_message_rl);
        showSaveLayout = (LinearLayout) findViewById(R.id.show_save_ly);

    }

    @Override
    void bindListeners() {
    }

    @Override
    void loadData() {
        loadingHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f)
                .setCornerRadius((float) 4)
                .setCancellable(true);
        loadingHud.show();
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        roleType = intent.getIntExtra("roleType", 1);
        // Replay of a saved session. The ids come from the Intent, mode 0 is passed to the result
        // listeners, and the success, liked-course, file and invite sections are hidden so only
        // the playback view remains.
        if ("showSound".equals(type)) {
            userId = intent.getStringExtra("userId");
            roomId = intent.getStringExtra("roomId");
            if (!roomId.equals("")) {
                loadChangeRoleData(0);
            }

            successContainer.setVisibility(View.GONE);
            likeCourseContainer.setVisibility(View.GONE);
            fileContainer.setVisibility(View.GONE);
            addMarketingTv.setVisibility(View.GONE);
        } else if ("market".equals(type)) {
            soundPlayer.setVisibility(View.GONE);
            SharedPreferences sp = getSharedPreferences("marketingCourse", MODE_PRIVATE);
            Gson gson = new Gson();
            String json = sp.getString("salerFriend", "");
            if (json.equals("")) {
                showEmptyState(1);
                json = sp.getString("friend", "");
            }
            // Gson returns null for an empty string. If neither key is stored, marketPerson is
            // null, roomId becomes "", and no result request is made.
            marketPerson = gson.fromJson(json, MarketPersonEntity.class);
            roomId = marketPerson != null ? marketPerson.getRoomid() + "" : "";
            json = sp.getString("courseEntity", "");
            courseEntity = gson.fromJson(json, MarketCourseEntity.class);
            // The same AppInfo value is the userid in the invite request and in the audio download
            // signature.
            userId = AppInfo.osVersion;
            if (marketPerson != null) {
                ImageLoader.getInstance().displayImage(marketPerson.getImgUrl(), userAvatar);
                marketName.setText(marketPerson.getNickname());
            }
            if (!roomId.equals("")) {
                loadChangeRoleData(1);
            }
            // Clears everything stored under "marketingCourse" once it has been read; commit
            // writes synchronously. A later market-mode launch finds empty preferences unless
            // something stores them again.
            SharedPreferences.Editor editor = getSharedPreferences("marketingCourse", MODE_PRIVATE).edit();
            editor.clear().commit();
        }


        // Runs after either branch, and also when the type matches neither one. The message with
        // type 102 goes to the default EventBus.
        ConnectMessageEntity byeMessage = new ConnectMessageEntity();
        byeMessage.setMsgType("102");
        EventBus.getDefault().post(byeMessage);
    }

    /**
     * The int parameter shadows the type field and is only forwarded to both listeners: 0 from
     * showSound, 1 from market. For example, roomid 55 with roleType 1 produces
     * exerciseResultUrl?roomid=55&roleType=1.
     */
    private void loadChangeRoleData(int type) {
        Uri.Builder uriBuilder = Uri.parse(ServerConfig.exerciseResultUrl)
                .buildUpon();
        uriBuilder.appendQueryParameter("roomid", roomId);
        uriBuilder.appendQueryParameter("roleType",
                "" + roleType);
        Log.e("marketover", "getChangeRoleData:          " + uriBuilder.toString());

        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET,
                uriBuilder.toString(), new SoundResultListener(this, type),
                new SoundErrorRetryListener(this, type));
        // Volley may serve this from cache, and the tag lets queued requests be cancelled by that
        // name.
        request.setShouldCache(true);
        request.setTag((Object) "getChangeRoleData");
        MyApplication.volleyQueue.add(request);
    }

    /**
     * Assumes soundEntity, its message body and its course are non-null. An evaluate value that is
     * null or shorter than 3 characters, such as "[]", hides the score section up front.
     */
    final void bindCourseDetail() {
        ImageLoader.getInstance().displayImage(soundEntity.getMsgBody().getCourse().getCoverUrl(), curseImage);
        courseTitleTv.setText(soundEntity.getMsgBody().getCourse().getName() + "");
        if (soundEntity.getMsgBody().getEvaluate() == null || soundEntity.getMsgBody().getEvaluate().length() < 3) {
            scoreTitle.setVisibility(View.GONE);
            scoreList.setVisibility(View.GONE);
        }
        // When isDown is 1, the audio comes from audioFileUrl with userid, objectId (the room id),
        // type "2" and an MD5 sign. The sign is computed over those three values concatenated in
        // that order, followed by shortAppId. The player gets timeLength times 1000, so 45 becomes
        // 45000.
        if (soundEntity.getMsgBody().getIsDown() == 1) {
            String objectId = soundEntity.getMsgBody().getRoomid() + "";
            String type = "2";
            String sign = MD5Utils.getMD5String(AppInfo.osVersion +
                    objectId + type + ServerConfig.shortAppId);
            String soundPath = ServerConfig.audioFileUrl + "?userid="
                    + AppInfo.osVersion + "&objectId=" + objectId + "&type=" + type + "&sign=" + sign;
            soundPlayer.setAudio(soundPath,
                    soundEntity.getMsgBody().getTimeLength() * 1000);
        } else {
            // Otherwise the body's own audioUrl is played. If it is empty, a toast says the
            // recording is still being saved.
            String soundPath = soundEntity.getMsgBody().getAudioUrl();
            if (soundPath != null && !TextUtils.isEmpty(soundPath)) {
                soundPlayer.setSoundPath(soundPath);
            } else {
                ToastHelper.getInstance().show("录音正在保存中...");
            }
        }
        // A score below 3 hides the state label and the success section. A score of 3 or more
        // shows the label and hides the liked-course and file sections instead. A score of 2
        // therefore leaves those two sections as the mode branch set them.
        if (soundEntity.getMsgBody().getScore() < 3) {
            courseStateTv.setVisibility(View.GONE);
            successContainer.setVisibility(View.GONE);
        } else {
            courseStateTv.setVisibility(View.VISIBLE);
            likeCourseContainer.setVisibility(View.GONE);
            fileContainer.setVisibility(View.GONE);
        }
        courseScoreTv.setText(soundEntity.getMsgBody().getScore() + "分");
        ratingBar.setRating((float) soundEntity.getMsgBody().getScore());
        String evaluateString = soundEntity.getMsgBody().getEvaluate();
        // Each array item is read with the keys "socre" and "tittle" first. If either is missing,
        // it falls back to "b" for the title and "a" for the score. In the fallback, an empty "b"
        // still adds an item with default values, while a missing "b" or "a" drops the item. Text
        // that is not a JSON array leaves the list empty.
        List<QuestionMarketEntity> evaluateData = new ArrayList();
        try {
            JSONArray array = new JSONArray(evaluateString);
            JSONObject evaluateobject;
            for (int i = 0; i < array.length(); i++) {
                evaluateobject = (JSONObject) array.get(i);
                QuestionMarketEntity score = new QuestionMarketEntity();
                try {
                    score.setSocre((float) evaluateobject.getDouble("socre"));
                    score.setTittle(evaluateobject.getString("tittle").replace("\n", ""));
                    evaluateData.add(score);
                } catch (Exception e) {
                    try {
                        String tittle = evaluateobject.getString("b");
                        if (tittle != null && !TextUtils.isEmpty(tittle)) {
                            score.setTittle(tittle.replace("\n", ""));
                            score.setSocre((float) evaluateobject.getDouble("a"));
                        }
                        evaluateData.add(score);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Nothing parsed means the score section is hidden and no adapter is set.
        if (evaluateData.size() < 1) {
            scoreTitle.setVisibility(View.GONE);
            scoreList.setVisibility(View.GONE);
        } else {
            evaluateAdapter = new QuestionScoreAdapter(this, evaluateData, 2);
            scoreList.setAdapter(evaluateAdapter);
        }
        // Partner data from the result replaces the avatar and name that market mode showed from
        // preferences.
        if (soundEntity.getMsgBody().getPartner() != null) {
            ImageLoader.getInstance().displayImage(soundEntity.getMsgBody().getPartner().getHeaderimg(), userAvatar);
            marketName.setText(soundEntity.getMsgBody().getPartner().getNickname());
        }
    }

    /**
     * Collapses the page to the error text by hiding the course info, the save option, and every
     * follow-up and score section.
     */
    final void showEmptyState(int courseLevel) {
        courseMessageLayout.setVisibility(View.GONE);
        showErrorTv.setVisibility(View.VISIBLE);
        showSaveLayout.setVisibility(View.GONE);
        likeCourseContainer.setVisibility(View.GONE);
        fileContainer.setVisibility(View.GONE);
        successContainer.setVisibility(View.GONE);
        scoreTitle.setVisibility(View.GONE);
        scoreList.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back_to_before:
            case R.id.practice_history_tv:
                finish();
                break;
            // The checkbox is disabled before anything else, so a second tap cannot queue another
            // download. It stays disabled even when the path is empty and no service is started.
            case R.id.save_sound_cb:
                saveSoundCheck.setEnabled(false);
                Intent service = new Intent(this, DownLoadService.class);
                String fileUrl;
                fileUrl = soundPlayer.getSoundPaht();
                service.putExtra("fileUrl", fileUrl);
                String dirPath = Environment.getExternalStorageDirectory()
                        + "//114MediaFile";
                String time = new SimpleDateFormat("yyyyMMddHHmmss")
                        .format(System.currentTimeMillis());
                // The name is the course name followed by a yyyyMMddHHmmss timestamp inside the
                // brackets. Saving twice in the same second would reuse the same name.
                String fileName = "营销对练(" + soundEntity.getMsgBody().getCourse().getName()
                        + time + ").mp3";
                String path = dirPath + "/" + fileName;
                service.putExtra("path", path);
                if (fileUrl != null && !TextUtils.isEmpty(fileUrl)) {
                    startService(service);
                }
                break;
            case R.id.user_pic_wv:
                //人物头像  进入个人主页
                Intent intent = new Intent(MarketingOverActivity.this,
                        CommunityHomepageActivity.class);
                // The profile id comes from marketPerson when present, otherwise from the result's
                // partner. With neither, break leaves before startActivity, so nothing opens.
                if (marketPerson != null) {
                    intent.putExtra("accountid", marketPerson.getPartnerId());
                } else if (soundEntity != null && soundEntity.getMsgBody() != null
                        && soundEntity.getMsgBody().getPartner() != null) {
                    intent.putExtra("accountid",
                            soundEntity.getMsgBody().getPartner().getAccountid());
                } else {
                    break;
                }
                startActivity(intent);
                break;
            case R.id.add_friend_tv:
                // This button only logs a hang-up for the room through hangUp.
                hangUp();
                break;
            case R.id.add_marketing_tv:
                //邀请营销对象
                try {
                    // Any exception from building the invite request, such as a null soundEntity
                    // or marketPerson, is printed, and the tap has no further effect.
                    invitePerson();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.f_tale_tv:
            case R.id.s_talk_tv:
                //立即聊天
                Intent chatI = new Intent(MarketingOverActivity.this,
                        ChatHistoryActivity.class);
                // Opens chat with type 2 and the partner id and nickname from marketPerson, so it
                // depends on market mode having loaded a partner.
                chatI.putExtra("type", 2);
                chatI.putExtra("toUserid", marketPerson.getPartnerId() + "");
                chatI.putExtra("toUsername", marketPerson.getNickname() + "");
                startActivity(chatI);
                break;
            case R.id.f_again_tv:
                try {
                    //再练一次  进入  营销对象的页面
                    Intent againI = new Intent(MarketingOverActivity.this, MarketingPracticeInvitationActivity.class);
                    // Opens the invitation screen with type "toNext" and marketPerson's course id.
                    // Any exception here is printed instead of ending the activity.
                    againI.putExtra("type", "toNext");
                    againI.putExtra("courseid", marketPerson.getCourseid());
                    startActivity(againI);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.s_next_tv:
                //再练一个  获取下一个对象
                requestNextPerson();
                break;
        }
    }

    /**
     * The requester is the AppInfo user. The course and partner ids come from the result in
     * showSound mode and from marketPerson in any other mode.
     */
    private void invitePerson() {
        Uri.Builder uriBuilder = Uri.parse(ServerConfig.inviteUrl)
                .buildUpon();
        uriBuilder.appendQueryParameter("userid", AppInfo.osVersion);
        if ("showSound".equals(type)) {
            uriBuilder.appendQueryParameter("courseid", soundEntity.getMsgBody().getCourseid() + "");
            uriBuilder.appendQueryParameter("partnerid", soundEntity.getMsgBody().getPartnerid() + "");
        } else {
            uriBuilder.appendQueryParameter("courseid", marketPerson.getCourseid() + "");
            uriBuilder.appendQueryParameter("partnerid", marketPerson.getPartnerId() + "");
        }
        RequestHelper.getWithMediumTimeout(uriBuilder.toString(), "getInviterPerson",
                new MarketingOverInviteSuccessListener(this), new MarketingOverInviteErrorListener(this)
        );
    }

    /**
     * Requests the next object for marketPerson's course; the reply goes to the NextCourse
     * listeners created with this activity.
     */
    private void requestNextPerson() {
        Uri.Builder ub = Uri.parse(ServerConfig.nextCourseUrl)
                .buildUpon();
        ub.appendQueryParameter("courseid", marketPerson.getCourseid() + "");

        RequestHelper.getWithMediumTimeout(ub.toString(), "getNext",
                new NextCourseResponseListener(this), new NextCourseErrorListener(this)
        );
    }

    /**
     * Logs a hang-up for roomId against the partner's id, taken from marketPerson first and then
     * from the result's partnerid. With neither, it shows a toast that user info could not be
     * fetched and sends nothing. The local userId shadows the field.
     */
    private void hangUp() {
        Uri.Builder uriBuilder = Uri.parse(ServerConfig.hangupLogUrl)
                .buildUpon();
        uriBuilder.appendQueryParameter("roomid", roomId);
        String userId;
        if (marketPerson != null) {
            userId = marketPerson.getPartnerId() + "";
        } else {
            if (soundEntity == null || soundEntity.getMsgBody() == null) {
                ToastHelper.getInstance().show("获取用户信息失败");
                return;
            } else {
                userId = soundEntity.getMsgBody().getPartnerid() + "";
            }
        }
        uriBuilder.appendQueryParameter("userid", userId);
        RequestHelper.getWithMediumTimeout(uriBuilder.toString(), "hangUpLog",
                new ReportResponseListener(this), new ReportErrorListener(this));
    }


    /**
     * Both are reset by initPage; labelIndex counts how many label ids its loop has requested.
     */
    List<MarketingSoundEntity.MsgBodyBean> recommendList;
    int labelIndex;


    /**
     * 获取推荐课程
     */
    public void initPage() {
        recommendList = new ArrayList<>();
        labelIndex = 0;
        // Reads courseEntity, which only market mode loads. labelids is a comma-separated string:
        // "3,7" issues two requests and leaves labelIndex at 2. An entry that is not a number
        // makes new Integer throw NumberFormatException.
        String mLabelid = courseEntity.getCourse().getLabelids();
        if (mLabelid != null && !TextUtils.isEmpty(mLabelid)) {
            if (mLabelid != null && !TextUtils.isEmpty(mLabelid)) {
                String[] labelIds = mLabelid.split(",");
                for (String mlabelId : labelIds) {
                    labelIndex = labelIndex + 1;
                    requestRecomCourse(new Integer(mlabelId), labelIds.length);
                }
            }
        }
    }

    private void requestRecomCourse(int mLabelid, final int labelCount) {
        Uri.Builder uriBuilder = Uri.parse(ServerConfig.recommendCoursesUrl)
                .buildUpon();
        uriBuilder.appendQueryParameter("labelid", courseEntity.getCourse().getLabelids());
        RequestHelper.getWithMediumTimeout(uriBuilder.toString(),
                "getRecomCourse", new SoundListResponseListener(this),
                new SoundErrorListener(this));
    }

    /**
     * A null or empty list returns early and keeps whatever adapter is already set. Otherwise each
     * call builds a new adapter, and the item click listener receives the same list the adapter
     * shows.
     */
    final void renderRecommendList(List<MarketingSoundEntity.MsgBodyBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        com.joanzapata.android.QuickAdapter<MarketingSoundEntity.MsgBodyBean> courseListAdapter = new MsgCourseAdapter(this, this,
                R.layout.item_course_recommend);
        courseListAdapter.clear();
        courseListAdapter.addAll(list);
        showLearnList.setAdapter(courseListAdapter);
        //进入课程
        showLearnList.setOnItemClickListener(new SoundItemClickListener(this, list));
    }

}
