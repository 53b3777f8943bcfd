/*
 * Collects text with an emoji panel and sends it to one of several back ends, picked by the "tag"
 * intent extra. initLayout reads the intent extras once. initViews then sets the length limit to
 * 100 or 600 and wires the send and emoji controls. On send, onClick dispatches on tag. Most
 * branches check the text against maxLength, push a notice through ConnectUtils, then POST or GET
 * to a server URL, and hand the outcome to listener classes built around this activity. The
 * emojiconsShown flag records whether the emoji frame is up when the emoji button is pressed
 * again.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.fragment.FragmentActivityBase;
import com.hc360.yellowpage.utils.ConnectUtils;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.emoji.Emojicon;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.utils.CommonUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 评论的界面，外部传入相关信息
 */
public class CommentActivity extends FragmentActivityBase implements View.OnClickListener, com.rockerhieu.emojicon.EmojiconGridFragment.OnEmojiconClickedListener,
        com.rockerhieu.emojicon.EmojiconsFragment.OnEmojiconBackspaceClickedListener {

    private ImageButton backButton;
    private LinearLayout backLayout, sendLayout;
    EmojiconEditText contentEdit;
    TextView numText;
    TextView titleText;
    TextView sendText;
    /**
     * Default limit only; initViews always overwrites it before the counter text is set.
     */
    int maxLength = 600;

    private View tempView;
    ImageView emojiButton;
    FrameLayout emojiconsFrame;
    /**
     * True while the emoji frame is visible; onClick sets it back to false when it hides the
     * frame.
     */
    boolean emojiconsShown;
    private RelativeLayout titleLayout;
    private LinearLayout bottomLayout;
    RelativeLayout mainLayout;
    private SharedPreferences sharedPreferences;
    /**
     * Mirrors the "comment_question_isfrist" preference; it is cleared for good once the hint text
     * is clicked.
     */
    boolean isFirstVisit;
    TextView showMessageText;
    private String feedId;
    private CommUser replyToUser;
    private CommunitySDK communitySdk;
    /**
     * tag selects the send branch in onClick; a null or empty tag from a logged-in user means a
     * community comment.
     */
    String tag, savedText;
    /**
     * Read from the extra key "postion", so a caller must use that exact spelling.
     */
    int position;
    private int questionId;
    private String recordId;
    private int chapterId = 0, courseId = 0;
    /**
     * When non-null, it replaces the default server URL in sendTalkComment, sendSaveUserComment
     * and submitToUrl.
     */
    private String linkUrl;  //备用url

    @Override
    public void initLayout() {
        // Absent int extras come back as 0 and absent string extras as null, so every later use of
        // these fields must allow for those values.
        setContentView(R.layout.activity_comment_layout);
        recordId = getIntent().getStringExtra("id");//录音ID，可能为空
        chapterId = getIntent().getIntExtra("chapterid", 0);
        courseId = getIntent().getIntExtra("courseid", 0);
        tag = getIntent().getStringExtra("tag");
        feedId = getIntent().getStringExtra("feedid");
        replyToUser = getIntent().getParcelableExtra("creator");
        questionId = getIntent().getIntExtra("questionid", 0);
        linkUrl = getIntent().getStringExtra("url");
        position = getIntent().getIntExtra("postion", 0);
    }

    @Override
    public void initViews() {
        backButton = (ImageButton) findViewById(R.id.back_btn);
        backLayout = (LinearLayout) findViewById(R.id.ll_back_btn);
        // The back button has its own listener; onClick has no case for ll_back_btn.
        backLayout.setOnClickListener(new CloseCommentClickListener(this));
        sendLayout = (LinearLayout) findViewById(R.id.ll_send_btn);
        sendLayout.setOnClickListener(this);
        titleLayout = (RelativeLayout) findViewById(R.id.comment_title);
        contentEdit = (EmojiconEditText) findViewById(R.id.aty_comment_et_content);
        numText = (TextView) findViewById(R.id.aty_sendcard_tv_num);
        sendText = (TextView) findViewById(R.id.comment_send_tv);
        tempView = findViewById(R.id.tempview3);
        emojiButton = (ImageView) findViewById(R.id.aty_comment_iv_emojiicon);
        emojiButton.setOnClickListener(this);
        emojiconsFrame = (FrameLayout) findViewById(R.id.aty_comment_emojicons);
        bottomLayout = (LinearLayout) findViewById(R.id.comment_bottom);
        mainLayout = (RelativeLayout) findViewById(R.id.aty_comment_mainll);
        // Must run after mainLayout is looked up above, or the observer call would hit a null
        // view.
        setLayoutListener();

        communitySdk = CommunityFactory.getCommSDK(getApplicationContext());
        titleText = (TextView) findViewById(R.id.title_tv);
        //社区留言时
        if (CommonUtils.isLogin(this) && TextUtils.isEmpty(tag)) {
            // This is the same test onClick uses to choose the community branch, so the 100 limit
            // pairs with that branch.
            maxLength = 100;
        } else {
            maxLength = 600;
        }
        // Gives, for example, "0/100" for a logged-in user with no tag and "0/600" in every other
        // case.
        numText.setText("0/" + maxLength);
        showMessageText = (TextView) findViewById(R.id.show_message_tv);
        showMessageText.setOnClickListener(this);
    }

    @Override
    public void initListeners() {

        contentEdit.setOnClickListener(new HideEmojiClickListener(this));
        contentEdit.addTextChangedListener(new CommentTextWatcher(this));
    }

    @Override
    public void initData() {
        // The same file and key are written back in onClick when the hint is clicked.
        sharedPreferences = getSharedPreferences("first", MODE_MULTI_PROCESS);
        isFirstVisit = sharedPreferences.getBoolean("comment_question_isfrist", true);
        // The hint shows only on a first visit and only for tag "回复", or for tag "saveUserComment"
        // with type extra 4; with tag "saveUserComment" and type 2 it stays hidden.
        if (isFirstVisit && ("回复".equals(tag) || ("saveUserComment".equals(tag) && getIntent().getIntExtra("type", 0) == 4))) {
            showMessageText.setVisibility(View.VISIBLE);
            SpannableString ss = new SpannableString("申请加入销售老师，可以语音做出评测奥~");
            // Flags 0 and a range from 0 to the full length underline the whole hint.
            ss.setSpan(new UnderlineSpan(), 0, ss.length(), 0);
            showMessageText.setText(ss);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.aty_comment_iv_emojiicon:
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).
                        hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // If the panel is up, the keyboard is toggled back and the frame hidden. Otherwise
                // the panel is shown through ShowEmojiPanelHandler after a 200 ms delay instead of
                // inline.
                if (emojiconsShown) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    emojiconsFrame.setVisibility(View.GONE);
                    emojiconsShown = false;
                } else {
                    new ShowEmojiPanelHandler(this).sendEmptyMessageDelayed(0, 200);
                }
                break;

            case R.id.show_message_tv:
                isFirstVisit = false;
                // commit writes synchronously, so the next initData already reads false and keeps
                // the hint hidden.
                sharedPreferences.edit().putBoolean("comment_question_isfrist", isFirstVisit).commit();
                showMessageText.setVisibility(View.GONE);
                Intent n = new Intent(this, PersonalCenterWebActivity.class);
                String url = com.hc360.yellowpage.utils.ServerConfig.baseUrl +
                        "/page/114/person/huodongLiuChongYang/XiaoShouJiangShi/XiaoShouJiangShiFrame.html";
                n.putExtra("url", url);
                startActivity(n);
                break;

            case R.id.ll_send_btn:
                // Order matters: the named tags are tried first. The community branch needs an
                // empty tag and a login, and any other value, such as tag "foo" or an empty tag
                // while logged out, falls through to submitToUrl.
                if ("回复".equals(tag)) {
                    titleText.setText(tag);
                    sendUpdateTalk();
                } else if ("replyQuestionTeacher".equals(tag)) {
                    sendReplyQuestion();
                } else if ("saveUserComment".equals(tag)) {
                    sendSaveUserComment();
                } else if ("talkComment".equals(tag)) {
                    sendTalkComment();
                } else if ("留言".equals(tag)) {
                    titleText.setText(tag);
                    leaveMessage();
                } else if (CommonUtils.isLogin(this) && TextUtils.isEmpty(tag)) {
                    // The notice to the "toUserid" extra goes out before the comment is posted,
                    // whatever the post's outcome.
                    ConnectUtils.sendMarchingMessage(getIntent().getStringExtra("toUserid"), null, "社区消息", "社区消息",
                            contentEdit.getText().toString(), feedId, "7", "9");
                    //来自社区
                    Comment comment = new Comment();
                    // feedId is only copied when present; creator is set only for a reply,
                    // together with replyUser.
                    if (feedId != null) {
                        comment.feedId = feedId;
                    }
                    if (replyToUser != null) {
                        comment.replyUser = replyToUser;
                        comment.creator = MyApplication.commUser;
                    }
                    comment.text = contentEdit.getText().toString();
                    communitySdk.postComment(comment, new CommentFetchListener(this));
                } else { //普通评论，提交到服务器
                    submitToUrl();
                }
                break;
        }
    }

    /**
     * 企业建议留言
     */
    private void leaveMessage() {
        // String.length counts UTF-16 units, so an emoji outside the basic plane counts as 2
        // toward the limit. The screen finishes right after sending, without waiting for any
        // response.
        if (contentEdit.getText().toString().length() > maxLength) {
            Toast.makeText(this, "字数超过" + maxLength + "字！", Toast.LENGTH_SHORT).show();
        } else {
            ConnectUtils.sendMarchingMessage(getIntent().getStringExtra("toUserid"), null, "留言信息",
                    "企业114私信信息", contentEdit.getText().toString(),
                    questionId + "", "2", "10");
            finish();
        }
    }


    @Override
    public void onEmojiconBackspaceClicked(View v) {
        // Called by the emoji fragment; it deletes from contentEdit, the only field the panel
        // edits.
        com.rockerhieu.emojicon.EmojiconsFragment.backspace(contentEdit);

    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        com.rockerhieu.emojicon.EmojiconsFragment.input(contentEdit, emojicon);
    }

    private void setLayoutListener() {
        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
    }


    /**
     * Posts form parameters for questionId as userType "0"; sendReplyQuestion posts to the same
     * URL as userType "1". The userID value comes from AppInfo.osVersion.
     */
    private void sendUpdateTalk() {
        if (contentEdit.getText().toString().length() > maxLength) {
            Toast.makeText(this, "字数超过" + maxLength + "字！", Toast.LENGTH_SHORT).show();
        } else {
            String url = com.hc360.yellowpage.utils.ServerConfig.doInvitedQuestionsUrl;
            Map<String, String> params = new HashMap<String, String>();
            params.put("userID", com.hc360.yellowpage.utils.AppInfo.osVersion);
            params.put("questionID", questionId + "");
            params.put("userType", "0");
            try {
                // If encoding throws, the "content" key is simply left out and the request is
                // still sent.
                params.put("content", URLEncoder.encode(contentEdit.getText().toString(), "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The notice is sent before the POST and does not depend on its result.
            ConnectUtils.sendMarchingMessage(getIntent().getStringExtra("toUserid"), null,
                    "问题提问消息", "企业114回复信息", contentEdit.getText().toString(),
                    questionId + "", "3", "7");
            com.hc360.yellowpage.utils.RequestHelper.postWithParams(url, params, "updateTalk",
                    new CommentResultResponseListener(this), new CommentEditErrorListener(this));
        }
    }

    /**
     * Uses the "objectid" string extra, not questionId, as the question id. A missing extra turns
     * into the text "null" through the + "" concatenation.
     */
    private void sendReplyQuestion() {
        if (contentEdit.getText().toString().length() > maxLength) {
            Toast.makeText(this, "字数超过" + maxLength + "字！", Toast.LENGTH_SHORT).show();
        } else {
            ConnectUtils.sendMarchingMessage(getIntent().getStringExtra("toUserid"), null, "问题提问消息",
                    "老师回答了你的问题", contentEdit.getText().toString(),
                    getIntent().getStringExtra("objectid"), "3", "7");
            String url = com.hc360.yellowpage.utils.ServerConfig.doInvitedQuestionsUrl;
            Map<String, String> params = new HashMap<String, String>();
            params.put("userID", com.hc360.yellowpage.utils.AppInfo.osVersion);
            params.put("questionID", getIntent().getStringExtra("objectid") + "");
            params.put("userType", "1");
            try {
                params.put("content", URLEncoder.encode(contentEdit.getText().toString(), "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The error listener here is CommentErrorListener; sendUpdateTalk uses
            // CommentEditErrorListener.
            com.hc360.yellowpage.utils.RequestHelper.postWithParams(url, params, "updateTalk", new CommentResultResponseListener(this),
                    new CommentErrorListener(this));
        }
    }

    /**
     * Sends a GET with query parameters. The text is URL-encoded before appendQueryParameter
     * encodes it again, so a space becomes "+" and then "%2B" on the wire.
     */
    private void sendTalkComment() {
        if (contentEdit.getText().toString().length() > maxLength) {
            Toast.makeText(this, "字数超过" + maxLength + "字！", Toast.LENGTH_SHORT).show();
        } else {
            ConnectUtils.sendMarchingMessage(getIntent().getStringExtra("toUserid"), null, "企业114消息",
                    "销售问答回复", contentEdit.getText().toString(),
                    getIntent().getStringExtra("objectid") + "", "4", "7");
            String url = com.hc360.yellowpage.utils.ServerConfig.saveUserReplyUrl;
            Uri.Builder builder = Uri.parse(linkUrl != null ? linkUrl : url).buildUpon();
            try {
                builder.appendQueryParameter("content", URLEncoder.encode(contentEdit.getText().toString(), "UTF-8"));
                builder.appendQueryParameter("userid", com.hc360.yellowpage.utils.AppInfo.osVersion + "");
                Intent i = getIntent();
                builder.appendQueryParameter("objectid", i.getStringExtra("objectid") == null ? "" : i.getStringExtra("objectid"));
                builder.appendQueryParameter("linkid", i.getStringExtra("linkid") == null ? "" : i.getStringExtra("linkid"));
                // The type parameter defaults to 4 here but to 0 in sendSaveUserComment.
                builder.appendQueryParameter("type", getIntent().getIntExtra("type", 4) + "");
            } catch (Exception e) {
            }

            com.hc360.yellowpage.utils.RequestHelper.getWithMediumTimeout(builder.toString(), "get_chapterlist",
                    new CommentResultListener(this), new CommentErrorHandler(this));
        }
    }

    private void sendSaveUserComment() {
        if (contentEdit.getText().toString().length() > maxLength) {
            Toast.makeText(this, "字数超过" + maxLength + "字！", Toast.LENGTH_SHORT).show();
        } else {
            // Maps the type extra to the notice code: 1→"4", 2→"1", 3→"5", 4→"3"; any other value,
            // including an absent extra (0), leaves the code empty.
            String codeType = "";
            switch (getIntent().getIntExtra("type", 0)) {
                case 1:
                    codeType = "4";
                    break;
                case 2:
                    codeType = "1";
                    break;
                case 3:
                    codeType = "5";
                    break;
                case 4:
                    codeType = "3";
                    break;
            }

            ConnectUtils.sendMarchingMessage(getIntent().getStringExtra("toUserid"), null, "企业114消息",
                    "企业114回复信息", contentEdit.getText().toString(),
                    getIntent().getStringExtra("objectid") + "", codeType, "7");
            String url = com.hc360.yellowpage.utils.ServerConfig.saveUserReplyUrl;
            Uri.Builder builder = Uri.parse(linkUrl != null ? linkUrl : url).buildUpon();
            try {
                builder.appendQueryParameter("content", URLEncoder.encode(contentEdit.getText().toString(), "UTF-8"));
                builder.appendQueryParameter("userid", com.hc360.yellowpage.utils.AppInfo.osVersion + "");
                Intent i = getIntent();
                // Missing string extras are sent as empty values rather than "null"; unlike
                // submitToUrl, these ids come from string extras, not the int fields.
                builder.appendQueryParameter("courseid", i.getStringExtra("courseid") == null ? "" : i.getStringExtra("courseid"));
                builder.appendQueryParameter("chapterid", i.getStringExtra("chapterid") == null ? "" : i.getStringExtra("chapterid"));
                builder.appendQueryParameter("objectid", i.getStringExtra("objectid") == null ? "" : i.getStringExtra("objectid"));
                builder.appendQueryParameter("linkid", i.getStringExtra("linkid") == null ? "" : i.getStringExtra("linkid"));
                builder.appendQueryParameter("type", getIntent().getIntExtra("type", 0) + "");
            } catch (Exception e) {
            }

            // Uses the second pair of result and error listeners, separate from those for
            // sendTalkComment.
            com.hc360.yellowpage.utils.RequestHelper.getWithMediumTimeout(builder.toString(), "get_chapterlist",
                    new CommentResultListener2(this), new CommentErrorHandler2(this));
        }
    }

    /**
     * 提交普通评论
     */
    private void submitToUrl() {
        // Unlike the other senders, this path has no length check. courseId and chapterId are the
        // int fields, so absent extras are sent as "0".
        String url = com.hc360.yellowpage.utils.ServerConfig.saveUserCommentUrl;
        Uri.Builder builder = Uri.parse(linkUrl != null ? linkUrl : url).buildUpon();
        try {
            builder.appendQueryParameter("content", URLEncoder.encode(contentEdit.getText().toString(), "UTF-8"));
            builder.appendQueryParameter("userid", com.hc360.yellowpage.utils.AppInfo.osVersion + "");
            builder.appendQueryParameter("courseid", courseId + "");
            builder.appendQueryParameter("chapterid", chapterId + "");
        } catch (Exception e) {
        }
        // Success and error go to CommentSuccessListener and CommentIgnoreErrorListener.
        com.hc360.yellowpage.utils.RequestHelper.getWithMediumTimeout(builder.toString(), "get_chapterlist",
                new CommentSuccessListener(this), new CommentIgnoreErrorListener(this));
    }

}
