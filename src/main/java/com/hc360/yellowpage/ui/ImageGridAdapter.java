/*
 * Binds feed image thumbnails into a three-column grid for FeeddetailActivity. Each cell is sized
 * as a square from the screen width before its thumbnail URL is loaded through the helper.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.joanzapata.android.QuickAdapter;
import com.joanzapata.android.BaseAdapterHelper;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.ScreenUtils;
import com.umeng.comm.core.beans.ImageItem;

class ImageGridAdapter extends QuickAdapter<ImageItem> {
	final FeeddetailActivity activity;

	ImageGridAdapter(final FeeddetailActivity activity, Context context,
			int textViewResId) {
		super(context, textViewResId);
		this.activity = activity;
	}

	@Override
	protected void convert(BaseAdapterHelper helper, ImageItem item) {
		ImageView view = (ImageView) helper.getView(R.id.avat_url);
		ViewGroup.LayoutParams para = view.getLayoutParams();

		int screenwidth = ScreenUtils.getScreenWidth(context);
		// three square thumbnails per row
		para.width = (screenwidth - AppUtils.dpToPx(62.0F, context)) / 3;
		para.height = para.width;
		// setLayoutParams requests a new layout, so the changed size also takes effect on reused
		// rows.
		view.setLayoutParams(para);
		// A null thumbnail clears the image, but the sizing above still applies.
		if (item.thumbnail != null) {
			helper.setImageUrl(R.id.avat_url, item.thumbnail);
		} else {
			view.setImageDrawable(null);
		}

	}
}
