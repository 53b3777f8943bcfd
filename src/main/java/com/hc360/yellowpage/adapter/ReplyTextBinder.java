/*
 * QuickAdapter row binder that renders one reply as a single styled line: the nickname, optionally
 * the word 回复 and the linked name, then a colon and the content. Both names get the same
 * foreground colour span.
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

/**
 * 回复文本显示器。
 *
 */
class ReplyTextBinder extends com.joanzapata.android.QuickAdapter<SpeakEvaluateHistoryEntity.DataBean.UserNreplysBean> {
    /**
     * 适配器。
     */
    final SpeakEvaluateAdapter parent;

    /**
     * 构造函数。
     *
     * @param context 适配器。
     * @param owner   上下文。
     * @param layout  布局文件 id。
     */
    ReplyTextBinder(SpeakEvaluateAdapter context, Context owner, int layout) {
        super(owner, layout);
        this.parent = context;
    }

    /**
     * 显示。
     *
     * @param holder 渲染器。
     * @param item   回复文本。
     */
    @Override
    protected void convert(com.joanzapata.android.BaseAdapterHelper holder, SpeakEvaluateHistoryEntity.DataBean.UserNreplysBean item) {
        TextView textView = (TextView) holder.getView(R.id.talk_text_tv);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
        // The nickname is required: its length sets the span end, so a null nickname throws.
        spannableStringBuilder.append(item.getNickname());
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.argb(255, 68, 109, 162)), 0, item.getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (item.getLinkname() != null && !TextUtils.isEmpty(item.getLinkname())) {
            spannableStringBuilder.append(" " + "回复" + " ");
            spannableStringBuilder.append(item.getLinkname());
            // The separator " 回复 " is four characters, so the link name starts at nickname length
            // + 4; for nickname Ann and link name Bob the span covers 7 to 10.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.argb(255, 68, 109, 162)), 4 + item.getNickname().length(), 4 + item.getNickname().length() + item.getLinkname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        spannableStringBuilder.append(" : ");
        // Null content is shown as an empty string after the colon.
        spannableStringBuilder.append(item.getContent() == null ? "" : item.getContent());
        textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }
}
