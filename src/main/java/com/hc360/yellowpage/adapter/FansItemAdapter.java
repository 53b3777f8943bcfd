/*
 * Fills one cell of a fans grid for TeacherFansAdapter by loading the fan's header image URL into
 * the round photo view through the QuickAdapter helper.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.TeacherFansModel;
import com.hc360.yellowpage.view.CircleImageView;

class FansItemAdapter extends com.joanzapata.android.QuickAdapter<TeacherFansModel.DataEntity.FansEntity> {
    final TeacherFansAdapter parent;

    FansItemAdapter(TeacherFansAdapter teacherfansAdapter, Context context, int resId) {
        super(context, resId);
        this.parent = teacherfansAdapter;
    }

    /**
     * QuickAdapter calls this for each fan that TeacherFansAdapter.bindHolder added. Views come
     * back reused through the helper, so the image is set again on every call.
     */
    @Override
    protected void convert(com.joanzapata.android.BaseAdapterHelper helper, TeacherFansModel.DataEntity.FansEntity dataentity) {
        CircleImageView headimg = (CircleImageView) helper.getView(R.id.user_photo_img);
        TextView name = (TextView) helper.getView(R.id.user_name_tv);
        ViewGroup.LayoutParams layoutParams = headimg.getLayoutParams();
        helper.setImageUrl(R.id.user_photo_img, dataentity.getHeaderimg());
    }
}
