/*
 * Binds each reply in a question thread to a list row, filling in the avatar, name, HTML text,
 * optional audio, age and delete label. A row that answers another reply is rewritten as a colored
 * "@name:" line. It finds that reply by looking it up in SolveQuestionCommentActivity.replies,
 * which SolveQuestionResponseListener fills. The avatar, name, delete label, text and row each get
 * their own listener, built from the row's reply.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.ShowMessageEntity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.DateTimeUtil;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.HtmlTextView;
import com.hc360.yellowpage.view.SoundPlayerView;
import com.letvcloud.cmf.utils.MD5Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.URLDecoder;

class SolveQuestionReplyAdapter extends QuickAdapter<ShowMessageEntity.MsgBodyBean.UserNreplysBean> {

    /**
     * Outer reference.
     */
    final SolveQuestionCommentActivity activity;

    SolveQuestionReplyAdapter(SolveQuestionCommentActivity solveQuestionCommentActivity, Context context, int id) {
        super(context, id);
        activity = solveQuestionCommentActivity;
    }

    @Override
    protected void convert(BaseAdapterHelper confirmDialog, ShowMessageEntity.MsgBodyBean.UserNreplysBean userNreplysBean) {
        confirmDialog.setVisible(R.id.questionitem_lesson_tag1, false);
        confirmDialog.setVisible(R.id.questionitem_lesson_tag2, false);
        ImageView circleImageView = (ImageView) confirmDialog.getView(R.id.questionitem_header_img);
        HtmlTextView textView = (HtmlTextView) confirmDialog.getView(R.id.questionitem_content_tv);
        TextView delTv = (TextView) confirmDialog.getView(R.id.del_tv);
        // The delete label shows only on rows after the first, and only when the reply's user id
        // equals AppInfo.osVersion parsed as an int; parseInt throws NumberFormatException if that
        // value is not a decimal integer.
        if (confirmDialog.getPosition() == 0 || userNreplysBean.getUserid() != Integer.parseInt(AppInfo.osVersion)) {
            delTv.setVisibility(View.GONE);
        } else {
            delTv.setVisibility(View.VISIBLE);
        }
        // Listeners are set again on every bind, so a recycled row never keeps the previous
        // reply's handlers.
        delTv.setOnClickListener(new ReplyDeleteClickListener(this, userNreplysBean, confirmDialog));
        circleImageView.setOnClickListener(new ReplyAuthorClickListener(this, userNreplysBean));
        // Without an avatar URL the default head image is set, so a recycled row does not show the
        // previous user's picture.
        if (!TextUtils.isEmpty(userNreplysBean.getHeaderimg())) {
            ImageLoader.getInstance().displayImage(userNreplysBean.getHeaderimg(), circleImageView);
        }else{
            circleImageView.setImageResource(R.drawable.user_center_head_noborder);
        }
        TextView nickName = (TextView) confirmDialog.getView(R.id.questionitem_name_tv);
        nickName.setOnClickListener(new ReplyNameClickListener(this, userNreplysBean));
        if (userNreplysBean.getNickname() != null && !TextUtils.isEmpty(userNreplysBean.getNickname())) {
            nickName.setText(userNreplysBean.getNickname());
        } else {
            // With no nickname, the row shows a fixed prefix followed by the user id; for example,
            // user id 42 gives that prefix plus 42.
            nickName.setText("用户" + userNreplysBean.getUserid());
        }

        if (!TextUtils.isEmpty(userNreplysBean.getContent())) {
            try {
                textView.setVisibility(View.VISIBLE);
                // The content is URL-decoded as UTF-8 before it is rendered as HTML; if decoding
                // throws, the raw text is used instead.
                textView.setHtml(URLDecoder.decode(userNreplysBean.getContent(), "UTF-8"), false);
            } catch (Exception e) {
                e.printStackTrace();
                textView.setHtml(userNreplysBean.getContent(), false);
            }
        } else {
            textView.setVisibility(View.GONE);
        }

        SoundPlayerView sound = (SoundPlayerView) confirmDialog.getView(R.id.soundview);
        if (!TextUtils.isEmpty(userNreplysBean.getAudioUrl())) {
            sound.setVisibility(View.VISIBLE);
            // The audio request is signed with the MD5 of osVersion, the reply id, "3" and
            // shortAppId joined as strings, and the URL carries those same values with type=3.
            String musicMD5 = MD5Utils.getMD5String(AppInfo.osVersion + userNreplysBean.getReplyid() + "3" + ServerConfig.shortAppId);
            sound.setAudio(ServerConfig.audioFileUrl + "?userid=" + AppInfo.osVersion + "&objectId=" + userNreplysBean.getReplyid() +
                    "&type=3&sign=" + musicMD5, userNreplysBean.getTimeLength());
        } else {
            sound.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(userNreplysBean.getCreatetime())) {
            confirmDialog.setText(R.id.questionitem_time_tv, DateTimeUtil.formatTimeAgo(userNreplysBean.getCreatetime()));
        }

        ShowMessageEntity.MsgBodyBean.UserNreplysBean u = null;
        // Scans every reply and keeps the last one whose reply id equals this reply's link id;
        // when none matches, u stays null.
        for (ShowMessageEntity.MsgBodyBean.UserNreplysBean u2 : activity.replies) {
            if (u2.getReplyid() == userNreplysBean.getLinkid()) {
                u = u2;
            }
        }
        LinearLayout replayLinearLayout = (LinearLayout) confirmDialog.getView(R.id.replay_ly);
        // A link id of 0 or less, or a link to a reply that is not in the list, hides the
        // quoted-reply layout instead.
        if (userNreplysBean.getLinkid() > 0 && u != null) {
            textView.setVisibility(View.VISIBLE);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("回复");
            String nickn = "@" + (u.getNickname() == null ? "" : u.getNickname());
            String t = nickn + ":";
            spannableStringBuilder.append(t);
            if (!TextUtils.isEmpty(userNreplysBean.getContent())) {
                try {
                    String unicode = userNreplysBean.getContent();
                    spannableStringBuilder.append(URLDecoder.decode(unicode, "UTF-8"));
                } catch (Exception e) {
                    spannableStringBuilder.append(userNreplysBean.getContent());
                }
            } else {
                textView.setVisibility(View.GONE);
            }
            // The color span starts at index 2, just after the two-character prefix, and covers
            // "@name" but stops before the colon; for example, nickname "Li" gives "@Li" with a
            // span from 2 to 5.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.argb(255, 68, 109, 162)), 2, nickn.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // This span text replaces the HTML set earlier in the same text view.
            textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        } else {
            replayLinearLayout.setVisibility(View.GONE);
        }

        View itemRl = confirmDialog.getView(R.id.item_ly);
        // One listener instance serves both the text and the whole row, so both open the same
        // reply dialog.
        ReplyItemClickListener replyItemClickListener = new ReplyItemClickListener(this, userNreplysBean);
        textView.setOnClickListener(replyItemClickListener);
        itemRl.setOnClickListener(replyItemClickListener);
    }
}
