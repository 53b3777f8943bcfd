/*
 * Fills each row of a user's record list from one message entry. A row shows the content text, the
 * first tag, the praise count and a relative creation time formatted by DateTimeUtil.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;
import android.text.TextUtils;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.UserHomeModel;
import com.hc360.yellowpage.utils.DateTimeUtil;

//用户声音适配器
class UserRecordAdapter extends com.joanzapata.android.QuickAdapter<UserHomeModel.MsgBodyEntity> {

    final CommunityHomepageActivity activity;

    UserRecordAdapter(CommunityHomepageActivity activity, Context context, int layoutResId) {
        super(context, layoutResId);
        this.activity = activity;
    }


    @Override
    protected void convert(com.joanzapata.android.BaseAdapterHelper helper, UserHomeModel.MsgBodyEntity item) {

        helper.setText(R.id.recorditem_content_tv, item.getContent());

        //标签
        if (!TextUtils.isEmpty(item.getLabelnames())) {
            // Only the part before the first comma is shown, so labels "a,b" display "a".
            helper.setText(R.id.recorditem_tag_tv, item.getLabelnames().split(",")[0]);
        } else {
            // The tag is set to blank explicitly, so a recycled row does not keep an earlier
            // entry's tag.
            helper.setText(R.id.recorditem_tag_tv, "");
        }
        //点赞数
        if (item.getUserPraises() != null && item.getUserPraises().size() > 0) {
            // The count is the size of the praise list; a null or empty list shows a blank rather
            // than 0.
            helper.setText(R.id.recorditem_praise_tv, item.getUserPraises().size() + "");
        } else {
            helper.setText(R.id.recorditem_praise_tv, "");
        }

        //时间
        if (!TextUtils.isEmpty(item.getCreatetime())) {
            // With an empty or null create time the time view is left unchanged.
            helper.setText(R.id.recorditem_time_tv, DateTimeUtil.formatTimeAgo(item.getCreatetime()));
        }


    }

}
