/*
 * Binds each user entry in a grid cell by loading its header image URL into the avatar view
 * through the shared ImageLoader instance.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;
import android.widget.ImageView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.ChapterListModel;
import com.nostra13.universalimageloader.core.ImageLoader;

class SaleEnterAdapter extends com.joanzapata.android.QuickAdapter<ChapterListModel.UserlistEntity> {
    final SaleEnterActivity activity;

    SaleEnterAdapter(SaleEnterActivity activity, Context context, int layoutId) {
        super(context, layoutId);
        this.activity = activity;
    }

    @Override
    protected void convert(com.joanzapata.android.BaseAdapterHelper helper, ChapterListModel.UserlistEntity entity) {
        // With no entity or no image URL, any pending load is cancelled and the avatar view is cleared.
        ImageView avatarView = (ImageView) helper.getView(R.id.user_avtar);
        // Only null is tested, so an empty header string is still passed to displayImage.
        if (entity != null && entity.getHeaderimg() != null) {
            ImageLoader.getInstance().displayImage(entity.getHeaderimg(), avatarView);
        } else {
            // Cancelling stops a load that is still pending for a recycled view from filling it
            // with an earlier row's image.
            ImageLoader.getInstance().cancelDisplayTask(avatarView);
            avatarView.setImageDrawable(null);
        }
    }
}
