/*
 * Binds each reply of a message to one line of emoji-capable text, in the form "nickname 回复
 * linkname : content" with both names colored. It also shows an audio player when the reply has an
 * audio URL. ShowMessageActity owns this adapter, and the audio URL is built and signed the same
 * way as in SolveQuestionReplyAdapter.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.ShowMessageEntity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.SoundPlayerView;
import com.letvcloud.cmf.utils.MD5Utils;
import com.rockerhieu.emojicon.EmojiconTextView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

class TalkReplyAdapter extends QuickAdapter<ShowMessageEntity.MsgBodyBean.UserNreplysBean> {
    /**
     * Outer reference.
     */
    final ShowMessageActity activity;

    TalkReplyAdapter(ShowMessageActity showMessageActity, Context context, int lesson_messageitem_item) {
        super(context, lesson_messageitem_item);
        activity = showMessageActity;
    }

    @Override
    protected void convert(BaseAdapterHelper confirmDialog, ShowMessageEntity.MsgBodyBean.UserNreplysBean userNreplysBean) {
        EmojiconTextView emojiconTextView = (EmojiconTextView)confirmDialog.getView(R.id.talk_text_tv);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
        // A missing nickname falls back to a single space, so the color span below always covers
        // at least one character.
        String nickname = " ";
        if (userNreplysBean.getNickname() != null && !TextUtils.isEmpty(userNreplysBean.getNickname())) {
            nickname = userNreplysBean.getNickname();
        }
        spannableStringBuilder.append(nickname);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.argb(255, 68, 109, 162)), 0, nickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (userNreplysBean.getLinkname() != null && !TextUtils.isEmpty(userNreplysBean.getLinkname())) {
            String linkname = userNreplysBean.getLinkname();
            spannableStringBuilder.append(" 回复 ");
            spannableStringBuilder.append(linkname);
            // The marker " 回复 " is four characters long, so the link name starts at the nickname's
            // length plus 4; for example, "Ann" and "Bob" give "Ann 回复 Bob" with the span from 7
            // to 10.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.argb(255, 68, 109, 162)), 4 + nickname.length(), 4 + nickname.length() + linkname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        spannableStringBuilder.append(" : ");
        try {
            // Null content adds nothing; otherwise the content is URL-decoded as UTF-8 before it
            // is appended.
            spannableStringBuilder.append(userNreplysBean.getContent() == null ? "" : URLDecoder.decode(userNreplysBean.getContent(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        emojiconTextView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        // A null or empty audio URL hides the whole audio block, so a recycled row does not show a
        // stale player.
        if (userNreplysBean.getAudioUrl() == null || TextUtils.isEmpty(userNreplysBean.getAudioUrl())) {
            confirmDialog.setVisible(R.id.audio_rl, false);
            return;
        } else {
            confirmDialog.setVisible(R.id.audio_rl, true);
            SoundPlayerView soundPlayerView = (SoundPlayerView)confirmDialog.getView(R.id.sound_player);
            // The sign is the MD5 of osVersion, the reply id, "3" and shortAppId joined as
            // strings, and the query repeats those values with type=3.
            String musicMD5 = MD5Utils.getMD5String(AppInfo.osVersion + userNreplysBean.getReplyid() + "3" + ServerConfig.shortAppId);
            soundPlayerView.setAudio(ServerConfig.audioFileUrl + "?userid=" + AppInfo.osVersion + "&objectId=" + userNreplysBean.getReplyid() + "&type=3&sign=" + musicMD5
                    ,userNreplysBean.getTimeLength());
        }
    }
}
