/*
 * Shows a question with its header (author, title, concern count, audio, comment count) and a list
 * of replies, and handles concern, unconcern, delete and like requests. `setLayout` reads the
 * intent extras, calls `loadQuestion` and registers with `EventBus`. `bindQuestion` fills the
 * views from `question`, which is read but not assigned in this class, so it must be set before
 * binding. Adding a comment opens `QuestionCommentActivity` with request code 200, whose result
 * triggers a reload. A type-4 comment event sets `needRefresh` and schedules a delayed runnable. A
 * one-time guide overlay is driven by a stored preference and window focus.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.joanzapata.android.QuickAdapter;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.CommentsuceesEvent;
import com.hc360.yellowpage.entity.ShowMessageEntity;
import com.hc360.yellowpage.guide.CenterCropTransform;
import com.hc360.yellowpage.guide.CircleHighlightTransform;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.PreferenceStore;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.CircleImageView;
import com.hc360.yellowpage.view.GuideBuilder;
import com.hc360.yellowpage.view.SoundPlayerView;
import com.letvcloud.cmf.utils.MD5Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class SolveQuestionDetail extends ActivityBase implements View.OnClickListener {


    private LinearLayout backBtn;
    private TextView titleView;
    private TextView shareView;
    private CircleImageView avatarView;
    private TextView nameView;
    private TextView contentView;
    TextView timeView;
    private ListView listView;
    private SoundPlayerView soundView;

    /**
     * Created on the first bind, then cleared and refilled on every later bind.
     */
    QuickAdapter<ShowMessageEntity.MsgBodyBean.UserNreplysBean> replyAdapter;
    String audioUrl;
    /**
     * Package-visible and null until loaded. `onClick` and `onEvent` check it for null before
     * using it.
     */
    ShowMessageEntity.MsgBodyBean question;

    private TextView commentCountView;
    HashMap<String, String> eventParams;
    String questionId;   //问题id
    TextView focusView;  //问题关注
    /**
     * While false, `bindQuestion` attaches the adapter and item-click listener. After a type-4
     * event, it only notifies the adapter already attached.
     */
    private boolean needRefresh = false;
    int position;

    GuideBuilder guideView;
    /**
     * Read once per launch from the "SolveQuestionDetail" preference, defaulting to true, so the
     * guide is offered until `showGuideViews` stores false.
     */
    private Boolean showGuide;

    @Override
    void setLayout() {
        setContentView(R.layout.activity_questiondetail);

        Intent intent = getIntent();
        // The question id arrives as a String extra and is sent unchanged as "questionid". A
        // missing extra becomes "null" once concatenated.
        questionId = intent.getStringExtra("id");
        position = intent.getIntExtra("pos", 0);

        showHudProgress(this);

        showGuide = PreferenceStore.getInstance(this).getBoolean("SolveQuestionDetail", true);

        loadQuestion();

        EventBus.getDefault().register(this);
    }

    final void loadQuestion() {
        // 问题详情数据
        Uri.Builder builder = Uri.parse(ServerConfig.questionUrl).buildUpon();
        // The userid parameter is `AppInfo.osVersion`, as in every request in this class.
        builder.appendQueryParameter("userid", AppInfo.osVersion + "");
        builder.appendQueryParameter("questionid", questionId + "");

        RequestHelper.getWithLongTimeout(builder.toString(),
                "getCommentData",
                new DetailResponseListener(this),
                new LogErrorListener(this));
    }

    public void showGuideViews() {
        // A child count of 1 or less means only the header row is present, so only the concern
        // button can be highlighted. Otherwise child 1 is the first reply row, and its like button
        // is highlighted as well.
        if(listView.getChildCount() <= 1){

            guideView = new GuideBuilder(this)
                    .addHighlight(focusView, R.layout.btn_questionfocus_guide, new CircleHighlightTransform(25.0F),new CenterCropTransform())
                    .setCancelable(false)
                    .build()
                    .setListener(new ReplyChangeListener(this));

            guideView.show();

            // Stored false so the next `setLayout` reads `showGuide` as false and skips the guide.
            PreferenceStore.getInstance(this).putBoolean("SolveQuestionDetail", false);
        }else{
            try {
                guideView = new GuideBuilder(this)
                        .addHighlight(focusView, R.layout.btn_questionfocus_guide, new CircleHighlightTransform(25.0F),new CenterCropTransform())
                        .addHighlight(((LinearLayout) listView.getChildAt(1).findViewById(R.id.like_ly)), R.layout.btn_praise_guide, new CircleHighlightTransform(25.0F),new CenterCropTransform())
                        .setCancelable(false)
                        .build()
                        .setListener(new PraiseChangeListener(SolveQuestionDetail.this));

                guideView.show();
                PreferenceStore.getInstance(this).putBoolean("SolveQuestionDetail", false);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus && showGuide) {
            // Runs each time the window gains focus while `showGuide` is true, scheduling the task
            // half a second later so the list rows have been laid out.
            new Handler().postDelayed(new RefreshCommentTask(this), 500);
        }

        super.onWindowFocusChanged(hasFocus);
    }

    final void bindQuestion() {

        // Requires `question.getUser()` to be non-null.
        if (!TextUtils.isEmpty(question.getUser().getHeaderimg())) {
            ImageLoader.getInstance().displayImage(question.getUser().getHeaderimg(), avatarView);
        }
        if (!TextUtils.isEmpty(question.getUser().getNickname())) {
            nameView.setText(question.getUser().getNickname());
        }
        if (!TextUtils.isEmpty(question.getTitle())) {
            contentView.setText(question.getTitle());
        } else {
            contentView.setVisibility(View.GONE);
        }
        if (question.getUserNreplys() != null) {
            // The count text is updated only when the reply list is non-null, but it shows
            // `getReplyCnt`, not the list size.
            commentCountView.setText(question.getReplyCnt() + "条评论");
        }

        if(!TextUtils.isEmpty(question.getCreatetime())){
            // Although gated on the create time, `timeView` shows the concern count, e.g. 12 →
            // "12人关注".
            timeView.setText(question.getConcernCnt() + "人关注");
        }

        if(!TextUtils.isEmpty(question.getAudioUrl())){
            soundView.setVisibility(View.VISIBLE);

            String userid = AppInfo.osVersion;
            String objectId = question.getId() + "";
            String type = "5";
            // Same signing scheme as the reply screen: MD5 of userid + objectId + type +
            // `shortAppId`, with type "5" for a question.
            String sign= MD5Utils.getMD5String(userid+objectId+type+ ServerConfig.shortAppId);

            soundView.setAudio(ServerConfig.audioFileUrl + "?userid=" + userid + "&" +
                    "objectId=" + objectId + "&type=" + type + "&sign=" + sign,
                    question.getTimeLength());
        }else{
            soundView.setVisibility(View.GONE);
        }

        // 适配回复的用户
        if (replyAdapter == null) {
            replyAdapter = new UserReplyAdapter(this, this, R.layout.activity_questiondetail_item);
        }
        replyAdapter.clear();
        if (question.getUserNreplys() != null) {
            replyAdapter.addAll(question.getUserNreplys());
        }

        // `getIsConcern` 0 shows the orange "+ 关注问题" style; any other value shows the gray
        // followed style.
        if (question.getIsConcern() == 0) {
            focusView.setText("+ 关注问题");
            focusView.setBackgroundResource(R.drawable.all_edittext_bg);
            focusView.setTextColor(Color.parseColor("#f38a35"));
        } else {
            focusView.setText("已关注问题");
            focusView.setTextColor(Color.parseColor("#d9d9d9"));
            focusView.setBackgroundResource(R.drawable.all_edittext_gray_edit);
        }

        // 刷新回复列表
        if (needRefresh) {
            replyAdapter.notifyDataSetChanged();
        } else {
            listView.setAdapter(replyAdapter);
            listView.setOnItemClickListener(new SolveQuestionItemClickListener(SolveQuestionDetail.this));
        }
    }

    @Override
    void initViews() {
        backBtn = (LinearLayout) findViewById(R.id.ll_back_btn);
        backBtn.setOnClickListener(new FinishClickListener(this));

        titleView = (TextView) findViewById(R.id.ll_title);
        titleView.setText("问题详情");

        ((LinearLayout) findViewById(R.id.ll_share_btn)).setOnClickListener(new ShareMenuClickListener2(this));

        listView = (ListView) findViewById(R.id.question_listview);

        View view = View.inflate(this, R.layout.activity_questiondetail_head, null);
        listView.addHeaderView(view);

        avatarView = (CircleImageView) view.findViewById(R.id.question_header_img);
        avatarView.setOnClickListener(this);
        nameView = (TextView) view.findViewById(R.id.question_name_tv);
        nameView.setOnClickListener(this);
        contentView = (TextView) view.findViewById(R.id.question_content_tv);
        timeView = (TextView) view.findViewById(R.id.question_time_tv);
        soundView = (SoundPlayerView) view.findViewById(R.id.soundview);

        LinearLayout talkLayout = (LinearLayout) view.findViewById(R.id.talk_ly);  // 添加评论
        commentCountView = (TextView) view.findViewById(R.id.comment_tv);  // 评论数

        talkLayout.setOnClickListener(this);

        eventParams = new HashMap<>();
        eventParams.put("imei", AppUtils.getDeviceId(getApplicationContext()));

        focusView = (TextView) view.findViewById(R.id.question_focus_tv);  // 关注问题
        focusView.setOnClickListener(new ConcernClickListener(this));

    }

    /**
     * Concern and unconcern send the same three parameters, with type "2", and differ only in URL
     * and listeners.
     */
    final void concernQuestion() {
        Uri.Builder builder = Uri.parse(ServerConfig.concernObjectUrl).buildUpon();
        builder.appendQueryParameter("objectid", question.getId() + "");
        builder.appendQueryParameter("userid", AppInfo.osVersion + "");
        builder.appendQueryParameter("type", "2");
        RequestHelper.getWithMediumTimeout(builder.toString(),
                "initPrasie",
                new ConcernResponseListener(this),
                new DetailErrorListener(this));
    }

    final void unconcernQuestion() {
        Uri.Builder builder = Uri.parse(ServerConfig.unconcernObjectUrl).buildUpon();
        builder.appendQueryParameter("objectid", question.getId() + "");
        builder.appendQueryParameter("userid", AppInfo.osVersion + "");
        builder.appendQueryParameter("type", "2");
        RequestHelper.getWithMediumTimeout(builder.toString(),
                "initPrasie",
                new UnconcernResponseListener(this),
                new ConcernErrorListener(this));
    }

    /**
     * Sends a delete-reply request. `objectId` is the question id and `description` is the reply
     * id; `posi` is passed to the success listener.
     */
    void sendPraise(String objectId, int description, int posi) {
        // 删除评论
        Uri.Builder builder = Uri.parse(ServerConfig.deleteUserReplyUrl).buildUpon();
        builder.appendQueryParameter("questionid", objectId);
        builder.appendQueryParameter("replyid", description + "");
        builder.appendQueryParameter("userid", AppInfo.osVersion+ "");

        RequestHelper.getWithMediumTimeout(builder.toString(),
                "initPrasie",
                new DeleteCommentResponseListener(this, posi),
                new DeleteErrorListener(this));
    }

    final void deleteQuestion() {
        // 删除问题
        Uri.Builder builder = Uri.parse(ServerConfig.deleteMyQuestionUrl).buildUpon();
        builder.appendQueryParameter("questionid", question.getId() + "");
        builder.appendQueryParameter("userid", AppInfo.osVersion+"");

        // The delete signature concatenates the question id first, then the userid, then
        // `shortAppId`, which is a different order from the audio signature. Example: id 42 and
        // userid "7" give "427" followed by the app id.
        String sign= question.getId()+AppInfo.osVersion+ ServerConfig.shortAppId;
        builder.appendQueryParameter("sign",MD5Utils.getMD5String(sign));

        RequestHelper.getWithMediumTimeout(builder.toString(),
                "initPrasie",
                new DeleteResponseListener(this),
                new ReplyErrorListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);

        // Code 200 is the one used for `QuestionCommentActivity`. The question reloads only after
        // the first bind has created the adapter.
        if (requestCode == 200) {
            if (replyAdapter != null) {
                replyAdapter.clear();

                loadQuestion();
            }
        }
    }

    @Override
    void bindListeners() {

    }

    @Override
    void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.question_header_img:
            case R.id.question_name_tv:
                if (question != null && question.getUser() != null) {
                    // 跳转个人详情页
                    Intent intent = new Intent(this, CommunityHomepageActivity.class);
                    intent.putExtra("accountid", question.getUserid());
                    startActivity(intent);
                }
                break;

            case R.id.talk_ly:
                // 添加评论
                MobclickAgent.onEvent(getApplicationContext(), "question_salses_click_issue_details_button_click_comment", eventParams);

                if (question == null) {
                    break;
                }
                Intent savetalkcoment= new Intent(this, QuestionCommentActivity.class);
                savetalkcoment.putExtra("tag", "saveUserComment");
                // Type 4 matches the event type `onEvent` waits for.
                savetalkcoment.putExtra("type", 4);
                savetalkcoment.putExtra("toUserid",question.getUserid()+"");
                savetalkcoment.putExtra("objectid",questionId+"");
                startActivityForResult(savetalkcoment, 200);

                break;
            default:
                break;
        }
    }

    public void onEvent(CommentsuceesEvent event) {
        String tag = event.getTag();
        // Events arriving before the question has loaded are ignored.
        if(question != null){
            if("talkComment".equals(tag)){
                if (event.getType() == 4) {
                    needRefresh = true;
                    // The runnable is scheduled two seconds later, on the calling thread's looper.
                    new Handler().postDelayed(new LoadDataRunnable(this), 2000);
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * Likes the reply with the given id, using type 7, and hands the reply bean to the success
     * listener. `praiseImg` is not used by the request.
     */
    void likeReply(int id,TextView praiseImg,ShowMessageEntity.MsgBodyBean.UserNreplysBean up){
        Uri.Builder builder = Uri.parse(ServerConfig.clickALikeUrl).buildUpon();
        builder.appendQueryParameter("objectid",id+"");
        builder.appendQueryParameter("userid", AppInfo.osVersion+"");
        builder.appendQueryParameter("type", 7 + "");

        RequestHelper.getWithMediumTimeout(builder.toString(),
                "initPrasie",
                new PraiseResponseListener(this, up),
                new PraiseErrorListener(this));
    }
}
