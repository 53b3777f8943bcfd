/*
 * List adapter for the avatars of users who praised a reply. Each row shows the praiser's header
 * image in a circular view loaded by ImageLoader, and tapping it opens that user's homepage
 * through PraiseClickListener2.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.ShowMessageEntity;
import com.hc360.yellowpage.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

class PraiseAdapter extends com.joanzapata.android.QuickAdapter<ShowMessageEntity.MsgBodyBean.UserPraisesBean> {

    final SolveQuestionCommentActivity activity;

    PraiseAdapter(SolveQuestionCommentActivity commentActivity, Context context, int layoutId) {
        super(context, layoutId);
        activity = commentActivity;
    }

    @Override
    protected void convert(com.joanzapata.android.BaseAdapterHelper helper, ShowMessageEntity.MsgBodyBean.UserPraisesBean praise) {
        // The layout passed to the constructor must hold a CircleImageView with id circle_image
        // for this cast to succeed.
        CircleImageView avatarView = (CircleImageView) helper.getView(R.id.circle_image);
        ImageLoader.getInstance().displayImage(praise.getHeaderimg(), avatarView);
        avatarView.setOnClickListener(new PraiseClickListener2(this, praise));
    }
}
