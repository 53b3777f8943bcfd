/*
 * Renders one nested reply as a colored nickname, an optional colored reply-to name, a colon
 * separator and the URL-decoded content. An audio player is shown when the reply has an audio URL.
 * CommentHistoryAdapter creates one of these per bound row and fills it with at most nine replies.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.CommentHistoryEntity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.SoundPlayerView;
import com.letvcloud.cmf.utils.MD5Utils;
import com.rockerhieu.emojicon.EmojiconTextView;

import java.net.URLDecoder;

class TalkReplyAdapter2 extends com.joanzapata.android.QuickAdapter<CommentHistoryEntity.DataBean.UserNreplysBean> {

    final CommentHistoryAdapter adapter;

    TalkReplyAdapter2(final CommentHistoryAdapter commenthistoryadapter, Context context, int i) {
        super(context, i);
        adapter = commenthistoryadapter;
    }

    protected void convert(com.joanzapata.android.BaseAdapterHelper baseAdapterHelper, CommentHistoryEntity.DataBean.UserNreplysBean userNreplysBean) {
        EmojiconTextView emojiconTextView = (EmojiconTextView) baseAdapterHelper.getView(R.id.talk_text_tv);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
        // A null nickname becomes one space, so the color span below still covers a valid range of
        // one character.
        String nickname = userNreplysBean.getNickname() == null ? " " : userNreplysBean.getNickname();
        spannableStringBuilder.append(nickname);

        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.argb(255, 68, 109, 162)), 0, nickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String linkname = userNreplysBean.getLinkname() == null ? "" : userNreplysBean.getLinkname();
        if (!(linkname == null || TextUtils.isEmpty(linkname))) {
            spannableStringBuilder.append(" 回复 ");
            spannableStringBuilder.append(linkname);
            // The reply-to span starts after the nickname plus the four characters of the
            // separator (space, two characters, space). For example, a nickname of length 2 puts
            // the link name at index 6, and a link name of length 3 ends the span at 9.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.argb(255, 68, 109, 162)), nickname.length() + 4, nickname.length() + 4 + linkname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        spannableStringBuilder.append(" : ");
        try {

            // Null content appends nothing. If decoding throws, the catch below appends the raw
            // content instead.
            spannableStringBuilder.append(userNreplysBean.getContent() == null ? "" : URLDecoder.decode(userNreplysBean.getContent(), "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            spannableStringBuilder.append(userNreplysBean.getContent());
        }
        emojiconTextView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);

        // Without an audio URL the audio block is hidden, which also clears it for a recycled list
        // item.
        if (userNreplysBean.getAudioUrl() != null && !TextUtils.isEmpty(userNreplysBean.getAudioUrl())) {
            baseAdapterHelper.setVisible(R.id.audio_rl, true);
            SoundPlayerView soundPlayer = (SoundPlayerView) baseAdapterHelper.getView(R.id.sound_player);
            // The sign uses type digit 3 and the reply id, matching the objectId and type in the
            // query, the same scheme as the row audio in CommentHistoryAdapter.
            String sign = MD5Utils.getMD5String(AppInfo.osVersion + userNreplysBean.getReplyid() + "3" + ServerConfig.shortAppId);
            soundPlayer.setAudio(ServerConfig.audioFileUrl + "?userid=" + AppInfo.osVersion + "&objectId=" + userNreplysBean.getReplyid() + "&type=3&sign=" + sign, userNreplysBean.getTimeLength());
        } else
            baseAdapterHelper.setVisible(R.id.audio_rl, false);
    }
}
