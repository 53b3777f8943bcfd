/*
 * Binds a talk-partner user into a round avatar that opens that user's community homepage when
 * tapped.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.SpeakPersonEntity;
import com.hc360.yellowpage.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

class MySoundTalkAdapter extends
        com.joanzapata.android.QuickAdapter<SpeakPersonEntity.UserListBean> {

    final MySoundActivity soundActivity;

    MySoundTalkAdapter(MySoundActivity soundActivity1, Context context, int layoutResId) {
        super(context, layoutResId);
        this.soundActivity = soundActivity1;
    }


    @Override
    protected void convert(com.joanzapata.android.BaseAdapterHelper helper, final SpeakPersonEntity.UserListBean item) {
        CircleImageView view = (CircleImageView) helper.getView(R.id.circle_image);
        ImageLoader.getInstance().displayImage(item.getHeaderimg(), view);
        // The listener is rebuilt on each bind with the current item, so a recycled view opens the
        // user it now shows rather than an earlier one.
        view.setOnClickListener(new MySoundTalkItemClickListener(this,item));
    }
}
