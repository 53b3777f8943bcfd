/*
 * Binds the images of one feed into a three-column grid of square cells and loads each thumbnail
 * URL into its cell.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.ScreenUtils;
import com.umeng.comm.core.beans.ImageItem;

class ImageGridAdapter extends com.joanzapata.android.QuickAdapter<ImageItem> {
    final HotCommunityAdapter owner;

    ImageGridAdapter(HotCommunityAdapter owner, Context context, int i) {
        super(context, i);
        this.owner = owner;
    }

    @Override
    protected void convert(com.joanzapata.android.BaseAdapterHelper viewHolder, ImageItem imageItem) {
        ImageView iv_avat_url = (ImageView) viewHolder.getView(R.id.avat_url);
        ViewGroup.LayoutParams layoutParams = iv_avat_url.getLayoutParams();
        // The cell side is the screen width minus 53dp, split in three with integer division. For
        // a 1080px screen where 53dp gives 159px, (1080 - 159) / 3 = 307px.
        layoutParams.width = (ScreenUtils.getScreenWidth(ImageGridAdapter.this.context) - AppUtils.dpToPx(53.0f, ImageGridAdapter.this.context)) / 3;
        layoutParams.height = layoutParams.width;
        iv_avat_url.setLayoutParams(layoutParams);
        // Without a thumbnail the image view is cleared.
        if (imageItem.thumbnail != null) {
            viewHolder.setImageUrl(R.id.avat_url, imageItem.thumbnail);
        } else {
            // Clearing matters because a recycled cell would otherwise keep the image it showed
            // before.
            iv_avat_url.setImageDrawable(null);
        }
    }
}
