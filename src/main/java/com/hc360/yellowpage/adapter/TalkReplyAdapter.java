/*
 * Renders one reply line in a row's reply list as a single styled string: the nickname in a
 * highlight color, then, when a link name exists, a reply marker and that name in the same color,
 * then a colon separator and the content. SpeakEvaluateAdapter2.bindItem creates one per bind and
 * fills it with the bean's userNreplys.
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
import com.hc360.yellowpage.entity.SpeakEvaluateHistoryEntity;

class TalkReplyAdapter extends com.joanzapata.android.QuickAdapter<SpeakEvaluateHistoryEntity.DataBean.UserNreplysBean> {

    final SpeakEvaluateAdapter2 adapter;

    TalkReplyAdapter(SpeakEvaluateAdapter2 speakEvaluateAdapter2, Context context, int layoutId) {
        super(context, layoutId);
        adapter = speakEvaluateAdapter2;
    }

    @Override
    protected void convert(com.joanzapata.android.BaseAdapterHelper helper, SpeakEvaluateHistoryEntity.DataBean.UserNreplysBean bean) {
        TextView talkText = (TextView) helper.getView(R.id.talk_text_tv);
        SpannableStringBuilder style = new SpannableStringBuilder("");
        style.append(bean.getNickname());
        // The span covers 0 to the nickname's length, so a 5-character nickname gets 0..5; the
        // nickname must not be null because its length is read here.
        style.setSpan(new ForegroundColorSpan(Color.argb(255, 68, 109, 162)), 0, bean.getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (bean.getLinkname() != null && !TextUtils.isEmpty(bean.getLinkname())) {
            style.append(" 回复 ");
            style.append(bean.getLinkname());
            // The offset of 4 skips the reply marker, which is a space, two characters and a
            // space; a 5-character nickname and a 3-character link name give a span of 9..12.
            style.setSpan(
                    new ForegroundColorSpan(Color.argb(255, 68, 109, 162)),
                    bean.getNickname().length() + 4,
                    bean.getNickname().length() + 4 + bean.getLinkname().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        style.append(" : ");
        // Null content becomes an empty string, so the line then ends with the separator.
        style.append(bean.getContent() == null ? "" : bean.getContent());
        talkText.setText(style, TextView.BufferType.SPANNABLE);
    }
}
