/*
 * Binds one message from the message list into a row: avatar, display name, text and a relative
 * time. The row text depends on the owning activity's messageType, which is read at bind time.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;
import android.text.TextUtils;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.MessageEntity;
import com.hc360.yellowpage.utils.DateTimeUtil;
import com.hc360.yellowpage.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

class MessageListAdapter extends
        com.joanzapata.android.QuickAdapter<MessageEntity.MsgBodyBean> {

    final MessageListActity messageListActivity;

    MessageListAdapter(MessageListActity messageListActity1, Context context, int layoutResId) {
        super(context, layoutResId);
        this.messageListActivity = messageListActity1;
    }


    @Override
    protected void convert(com.joanzapata.android.BaseAdapterHelper helper, MessageEntity.MsgBodyBean item) {
        helper.setVisible(R.id.time_top_tv, true);
        CircleImageView view = (CircleImageView) helper.getView(R.id.user_picture_img);
        // The avatar is loaded only when a header image URL is present; otherwise the image view
        // is left as it was.
        if (item.getUser().getHeaderimg() != null && !TextUtils.isEmpty(item.getUser().getHeaderimg())) {
            ImageLoader.getInstance().displayImage(item.getUser().getHeaderimg(), view);
        }
        // Falls back to the company name when the nickname is null or empty.
        if (item.getUser().getNickname() != null && !TextUtils.isEmpty(item.getUser().getNickname())) {
            helper.setText(R.id.user_name_tv, item.getUser().getNickname());
        } else {
            helper.setText(R.id.user_name_tv, item.getUser().getCorpname());
        }

        helper.setVisible(R.id.user_company_tv, false);
        // For messageType "6" the body is replaced by an invitation sentence built from the
        // sender's nickname; other types show the message content as sent.
        if ("6".equals(messageListActivity.messageType)) {
            helper.setText(R.id.content_text_tv, item.getUser().getNickname() + "邀请你进行对练");
        } else {
            helper.setText(R.id.content_text_tv, item.getContent());
        }

        helper.setText(R.id.time_top_tv, DateTimeUtil.formatTimeAgo(item.getCreatetime()));

    }
}
