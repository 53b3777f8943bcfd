/*
 * Shows one message item in detail, chosen by the int "type" extra that loadData reads once and
 * that steers every later branch. Type 2 renders a leave-message entry passed whole in the Intent.
 * Types 4 (talk) and 3 (question) request the detail from the server by objectId. showDetail fills
 * the header, text, audio player, praise names, reply count, like state and reply list from
 * detailEntity. loadChapterList sends a like request whose type code is mapped from the page type,
 * and the title-right text opens CommentActivity addressed to the message author.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.MessageEntity;
import com.hc360.yellowpage.entity.ShowMessageEntity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.DateTimeUtil;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.CircleImageView;
import com.hc360.yellowpage.view.CustomListView;
import com.hc360.yellowpage.view.SoundPlayerView;
import com.letvcloud.cmf.utils.MD5Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rockerhieu.emojicon.EmojiconTextView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class ShowMessageActity extends ActivityBase implements View.OnClickListener
{
    private TextView titleText;

    private LinearLayout backButtonLayout;

    private TextView titleRightText;

    public CircleImageView userAvatar;

    public TextView userNameText;

    public TextView userCompanyText;

    public TextView timeTopText;

    public TextView contentText;

    public TextView courseTopicText;

    public LinearLayout courseTopicLayout;

    public SoundPlayerView soundPlayer;

    public LinearLayout soundScoreLayout;

    public TextView scoreText;

    public TextView timeCenterText;

    public TextView selectButton;

    public RelativeLayout evaluateLayout;

    public TextView timeBottomText;

    public TextView recruitText;

    public ImageView likeImage;

    public TextView likeCountText;

    public LinearLayout likeLayout;

    public ImageView commentImage;

    public TextView commentText;

    public LinearLayout commentLayout;

    public LinearLayout talkControlLayout;

    public CustomListView talkList;

    private View grayLineView;

    private LinearLayout likePeopleLayout;

    private GridView likePeopleGrid;

    private TextView likePeopleText;

    /**
     * Only loadData assigns this, and only for type 2; on talk and question pages it stays null.
     */
    MessageEntity.MsgBodyBean messageBody;

    /**
     * Page kind from the launching Intent, 0 when absent: 2 leave message, 3 question, 4 talk;
     * other values also reach the like-type mapping in loadChapterList.
     */
    int type;

    private String objectId;

    private EmojiconTextView emojiContentText;

    /**
     * Read by showDetail and never assigned in this class, so it must hold a non-null msgBody
     * before showDetail runs.
     */
    ShowMessageEntity detailEntity;

    @Override
    void setLayout()
    {
        setContentView(R.layout.activity_show_message_actity);
    }

    @Override
    void initViews()
    {
        userAvatar = (CircleImageView) findViewById(R.id.user_picture_img);
        userNameText = (TextView) findViewById(R.id.user_name_tv);
        userCompanyText = (TextView) findViewById(R.id.user_company_tv);
        timeTopText = (TextView) findViewById(R.id.time_top_tv);
        contentText = (TextView) findViewById(R.id.content_text_tv);
        courseTopicText = (TextView) findViewById(R.id.course_topic_tv);
        courseTopicLayout = (LinearLayout) findViewById(R.id.course_topic_ly);
        soundPlayer = (SoundPlayerView) findViewById(R.id.sound_player);
        scoreText = (TextView) findViewById(R.id.score_tv);
        soundScoreLayout = (LinearLayout) findViewById(R.id.sound_score_ly);
        timeCenterText = (TextView) findViewById(R.id.time_center_tv);
        selectButton = (TextView) findViewById(R.id.select_button);
        evaluateLayout = (RelativeLayout) findViewById(R.id.evaluate_rl);
        timeBottomText = (TextView) findViewById(R.id.time_bottom_tv);
        recruitText = (TextView) findViewById(R.id.recruit_tv);
        likeImage = (ImageView) findViewById(R.id.like_img);
        likeCountText = (TextView) findViewById(R.id.like_nub_tv);
        likeLayout = (LinearLayout) findViewById(R.id.like_ly);
        commentImage = (ImageView) findViewById(R.id.comment_img);
        commentText = (TextView) findViewById(R.id.comment_tv);
        commentLayout = (LinearLayout) findViewById(R.id.comment_ly);
        talkControlLayout = (LinearLayout) findViewById(R.id.talk_control_ly);
        talkList = (CustomListView) findViewById(R.id.talk_list);
        grayLineView = findViewById(R.id.gray_line_view);
        likePeopleLayout = (LinearLayout) findViewById(R.id.like_people_ly);
        likePeopleGrid = (GridView) findViewById(R.id.like_people_gv);
        likePeopleText = (TextView) findViewById(R.id.like_people_tv);

        titleText = (TextView) findViewById(R.id.ll_title);
        backButtonLayout = (LinearLayout) findViewById(R.id.ll_back_btn);
        // Back and the title-right text share onClick, which tells them apart by view id.
        backButtonLayout.setOnClickListener(this);
        titleRightText = (TextView) findViewById(R.id.title_right_tv);
        titleRightText.setOnClickListener(this);

        emojiContentText = (EmojiconTextView) findViewById(R.id.emoj_content_tv);
    }

    @Override
    void bindListeners()
    {
        userAvatar.setOnClickListener(new AuthorHomeClickListener(this));

    }

    @Override
    void loadData()
    {
        Intent intent = getIntent();
        // A missing extra gives 0, which falls to initPage with neither type 3 nor type 4 setting
        // a URL or an id parameter.
        type = intent.getIntExtra("type", 0);
        objectId = intent.getStringExtra("objectId");
        if (type == 2)
        {
            titleText.setText("留言详情");
            titleRightText.setText("留言");
            messageBody = (MessageEntity.MsgBodyBean) intent.getSerializableExtra("msgBodyBean");
            // messageBody must be non-null with a non-null user here, as showLeaveMessage
            // dereferences both without checks.
            showLeaveMessage();
        }
        else
        {
            initPage();
        }

    }

    private void showLeaveMessage()
    {
        // Leave messages use the emoji-capable text view instead, so the plain content view is
        // hidden.
        contentText.setVisibility(View.GONE);
        // 设置用户头像与昵称
        if (messageBody.getUser().getHeaderimg() != null && !TextUtils.isEmpty(messageBody.getUser().getHeaderimg()))
        {

            ImageLoader.getInstance().displayImage(messageBody.getUser().getHeaderimg(), userAvatar);
        }
        userNameText.setText(messageBody.getUser().getNickname());

        // 用户所属公司
        userCompanyText.setText(messageBody.getUser().getCorpname());

        // 留言内容
        if (messageBody.getContent() != null && !TextUtils.isEmpty(messageBody.getContent()))
        {
            emojiContentText.setVisibility(View.VISIBLE);
            try
            {
                // Content arrives URL-encoded; decoding as UTF-8 turns "a%20b" and "a+b" both into
                // "a b". If the charset were rejected, the raw encoded text is shown instead.
                emojiContentText.setText(URLDecoder.decode(messageBody.getContent(), "UTF-8"));
            }
            catch (UnsupportedEncodingException e)
            {
                e.printStackTrace();
                emojiContentText.setText(messageBody.getContent());
            }
        }
        else
        {
            emojiContentText.setVisibility(View.GONE);
        }
        // 开设时间
        timeBottomText.setText(DateTimeUtil.formatTimeAgo(messageBody.getCreatetime()));
    }

    public void initPage()
    {
        // These three sections belong only to talk and question pages, which is why the
        // leave-message path never makes them visible.
        soundScoreLayout.setVisibility(View.VISIBLE);
        talkControlLayout.setVisibility(View.VISIBLE);
        talkList.setVisibility(View.VISIBLE);
        // Stays empty unless the type is 3 or 4.
        String urlString = "";
        if (type == 4)
        {
            urlString = ServerConfig.talkUrl;
            titleText.setText("话术详情");
        }
        else if (type == 3)
        {
            urlString = ServerConfig.questionUrl;
            titleText.setText("问题详情");
        }
        // The id parameter name differs by endpoint: talkid for talks, questionid for questions;
        // "" + objectId sends the text "null" when the extra was absent.
        Uri.Builder uriBuilder = Uri.parse(urlString).buildUpon();
        if (type == 4)
        {
            uriBuilder.appendQueryParameter("talkid", "" + objectId);
        }
        else if (type == 3)
        {
            uriBuilder.appendQueryParameter("questionid", "" + objectId);
        }
        // The request is tagged "getCommentData"; its result and failures go to the two listener
        // objects built with this activity.
        RequestHelper.getWithMediumTimeout(uriBuilder.toString(), "getCommentData", new ShowMessageResponseListener(this),
                new ShowMessageErrorListener(this));
    }

    /**
     * Fills every detail view from detailEntity.msgBody. The header fields are only overwritten
     * when present, so empty values keep whatever the views held before.
     */
    final void showDetail()
    {

        // 设置用户头像与昵称
        if (detailEntity.getMsgBody().getUser() != null)
        {
            if (detailEntity.getMsgBody().getUser().getHeaderimg() != null
                    && !TextUtils.isEmpty(detailEntity.getMsgBody().getUser().getHeaderimg()))
            {

                ImageLoader.getInstance().displayImage(detailEntity.getMsgBody().getUser().getHeaderimg(), userAvatar);
            }
            if (detailEntity.getMsgBody().getUser().getNickname() != null
                    && !TextUtils.isEmpty(detailEntity.getMsgBody().getUser().getNickname()))
            {
                userNameText.setText(detailEntity.getMsgBody().getUser().getNickname());
            }

            // 用户所属公司
            if (detailEntity.getMsgBody().getUser().getCorpname() != null
                    && !TextUtils.isEmpty(detailEntity.getMsgBody().getUser().getCorpname()))
            {
                userCompanyText.setText(detailEntity.getMsgBody().getUser().getCorpname());
            }
        }

        // Questions show their title in the content view; talks and other types show the body
        // content.
        if (type == 3)
        {
            if (detailEntity.getMsgBody().getTitle() != null && !TextUtils.isEmpty(detailEntity.getMsgBody().getTitle()))
            {
                contentText.setVisibility(View.VISIBLE);
                // 问题标题
                contentText.setText(detailEntity.getMsgBody().getTitle());
            }
            else
            {
                contentText.setVisibility(View.GONE);
            }
        }
        else
        {
            if (detailEntity.getMsgBody().getContent() != null
                    && !TextUtils.isEmpty(detailEntity.getMsgBody().getContent()))
            {
                contentText.setVisibility(View.VISIBLE);
                // 话术内容
                contentText.setText(detailEntity.getMsgBody().getContent());
            }
            else
            {
                contentText.setVisibility(View.GONE);
            }
        }

        // 开设时间
        timeBottomText.setText(DateTimeUtil.formatTimeAgo(detailEntity.getMsgBody().getCreatetime()));

        // 设置播放音频的文本与图标
        if (type == 4)
        {
            // The signed string is osVersion + id + "1" + shortAppId, and the "1" has to equal the
            // type=1 sent in the URL below. Questions use "5" with type=5 in the same way.
            String sign = MD5Utils.getMD5String(AppInfo.osVersion + detailEntity.getMsgBody().getId() + "1"
                    + ServerConfig.shortAppId);

            // 话术播放音频
            soundPlayer.setAudio(ServerConfig.audioFileUrl + "?userid=" + AppInfo.osVersion + "&objectId="
                    + detailEntity.getMsgBody().getId() + "&type=1&sign=" + sign, detailEntity.getMsgBody()
                    .getTimeLength());
            // Runs after the header was filled, so an anonymous talk replaces the loaded avatar,
            // name and company with the default image and the anonymous label.
            if (detailEntity.getMsgBody().getIsShowName() == 0)
            {
                userAvatar.setImageResource(R.drawable.user_center_head_noborder);
                userNameText.setText("匿名用户");
                userCompanyText.setVisibility(View.GONE);
            }
        }
        else
        {
            if (type == 3)
            {
                // audioUrl only decides whether the player is shown. The played URL is still built
                // from the message id with type=5, not from audioUrl.
                if (detailEntity.getMsgBody().getAudioUrl() != null && !TextUtils.isEmpty(detailEntity.getMsgBody().getAudioUrl()))
                {

                    soundScoreLayout.setVisibility(View.VISIBLE);

                    String sign = MD5Utils.getMD5String(AppInfo.osVersion + detailEntity.getMsgBody().getId() + "5"
                            + ServerConfig.shortAppId);

                    // 问题播放音频
                    soundPlayer.setAudio(ServerConfig.audioFileUrl + "?userid=" + AppInfo.osVersion + "&objectId="
                            + detailEntity.getMsgBody().getId() + "&type=5&sign=" + sign, detailEntity.getMsgBody()
                            .getTimeLength());
                }
                else
                {
                    soundScoreLayout.setVisibility(View.GONE);
                }
            }
        }

        if (detailEntity.getMsgBody().getUserPraises() != null
                && detailEntity.getMsgBody().getUserPraises().size() > 0)
        {
            // Joins the praisers' nicknames with a comma and two spaces, with no separator after
            // the last. For example, A, B and C become "A,  B,  C".
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < detailEntity.getMsgBody().getUserPraises().size(); i++)
            {
                ShowMessageEntity.MsgBodyBean.UserPraisesBean praiseBean = detailEntity.getMsgBody()
                        .getUserPraises().get(i);
                if (i == detailEntity.getMsgBody().getUserPraises().size() - 1)
                {
                    sb.append(praiseBean.getNickname());
                }
                else
                {
                    sb.append(praiseBean.getNickname() + ",  ");
                }
            }
            likePeopleText.setText(sb.toString());
            likePeopleLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            // Text is cleared as well as hidden so a previous list of names cannot remain.
            likePeopleText.setText("");
            likePeopleLayout.setVisibility(View.GONE);

        }

        if (detailEntity.getMsgBody().getUserNreplys() != null
                && detailEntity.getMsgBody().getUserNreplys().size() > 0)
        {
            // The count is the size of the reply list in the response. For example, 3 replies give
            // the comment label with 3.
            commentText.setText("评论" + detailEntity.getMsgBody().getUserNreplys().size());
        }
        else
        {
            commentText.setText("评论0");
        }

        // The stored praise count is replaced by the number of praiser entries (0 when the list is
        // null), so the like label always matches the names shown above it.
        detailEntity.getMsgBody().setPraiseCnt(
                detailEntity.getMsgBody().getUserPraises() != null ? detailEntity.getMsgBody().getUserPraises().size()
                        : 0);

        // isPraise 1 means the current user already liked it: the label uses the "already liked"
        // prefix and the highlighted icon. Any other value shows the plain like prefix and icon.
        if (detailEntity.getMsgBody().getIsPraise() == 1)
        {
            likeCountText.setText("已赞 " + detailEntity.getMsgBody().getPraiseCnt());
            likeImage.setImageResource(R.drawable.playpraise);
        }
        else
        {
            likeCountText.setText("赞 " + detailEntity.getMsgBody().getPraiseCnt());
            likeImage.setImageResource(R.drawable.praise);
        }

        // Listeners are re-attached on every showDetail call, replacing the previous ones.
        likeLayout.setOnClickListener(new ShowMessageLikeClickListener(this));

        commentLayout.setOnClickListener(new ShowMessageCommentClickListener(this));

        // 互动列表
        List<ShowMessageEntity.MsgBodyBean.UserNreplysBean> replyList = detailEntity.getMsgBody().getUserNreplys();
        // With a null list the list view keeps whatever adapter it already had.
        if (replyList != null)
        {
            // 互动列表适配器
            com.joanzapata.android.QuickAdapter<ShowMessageEntity.MsgBodyBean.UserNreplysBean> replyListAdapter = new TalkReplyAdapter(this,
                    this, R.layout.item_recording_talk);
            replyListAdapter.clear();
            replyListAdapter.addAll(replyList);
            talkList.setAdapter(replyListAdapter);
        }
    }

    /**
     * Sends a like request for objectid; bean is handed to the response listener, and failures go
     * to a listener with no arguments beyond this activity.
     */
    final void loadChapterList(int objectid, TextView tv, ShowMessageEntity.MsgBodyBean bean)
    {
        // This initial value is always overwritten by the switch below.
        int type1 = 1;
        // Maps page type to the server's like type: 4, 3, 6 and 0 give 1; 2 gives 4; 1 gives 3; 5
        // gives 2; anything else gives 0. For example, a question page (3) sends type=1.
        switch (type)
        {
            case 4:
                type1 = 1;
                break;
            case 2:
                type1 = 4;
                break;
            case 1:
                type1 = 3;
                break;
            case 3:
                type1 = 1;
                break;
            case 5:
                type1 = 2;
                break;
            case 6:
                type1 = 1;
                break;
            case 0:
                type1 = 1;
                break;
            default:
                type1 = 0;
                break;
        }
        Uri.Builder uriBuilder = Uri.parse(ServerConfig.clickALikeUrl).buildUpon();
        uriBuilder.appendQueryParameter("objectid", "" + objectid);
        // The AppInfo.osVersion value is what goes into userid, as it does in the audio URLs
        // above.
        uriBuilder.appendQueryParameter("userid", "" + AppInfo.osVersion);
        uriBuilder.appendQueryParameter("type", "" + type1);
        RequestHelper.getWithMediumTimeout(uriBuilder.toString(), "get_chapterlist", new PraiseResponseListener3(this, bean),
                new ShowMessageEmptyErrorListener(this));

    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.ll_back_btn:
                finish();
                break;
            case R.id.title_right_tv:
                // Only type 2 pages label this view; elsewhere its text stays as laid out.
                openCommentActivity();
                break;
            default:
                break;
        }
    }

    private void openCommentActivity()
    {
        // Any exception here is only printed. On pages other than type 2, messageBody is null, so
        // the click throws inside and no activity opens.
        try
        {
            Intent intent = new Intent(ShowMessageActity.this, CommentActivity.class);
            intent.putExtra("tag", "留言");
            // The comment is addressed to the message author's account id, sent as a string.
            intent.putExtra("toUserid", "" + messageBody.getUser().getAccountid());
            startActivity(intent);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }
}
