/*
 * Binds image URLs into square cells of a QuickAdapter grid, three cells across the screen.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.ScreenUtils;

class AvatarGridAdapter extends com.joanzapata.android.QuickAdapter<String> {
	final FeedAdapter2 adapter;

	AvatarGridAdapter(FeedAdapter2 adapter, Context context, int resId) {
		super(context, resId);
		this.adapter = adapter;
	}

	@Override
	protected void convert(com.joanzapata.android.BaseAdapterHelper helper, String item) {
		ImageView avat = (ImageView) helper.getView(R.id.avat_url);
		ViewGroup.LayoutParams layParams = avat.getLayoutParams();
		// Width is the screen width minus 15 dp, divided by three, and height copies it. On a 1080
		// px screen where 15 dp is 45 px, each cell is 345 px square.
		layParams.width = (ScreenUtils.getScreenWidth(context) - AppUtils.dpToPx(15f, context)) / 3;
		layParams.height = layParams.width;
		avat.setLayoutParams(layParams);
		// A null or empty URL sets no image on the cell.
		if (item != null && !TextUtils.isEmpty(item)) {
			helper.setImageUrl(R.id.avat_url, item);
		}
	}
	
}
