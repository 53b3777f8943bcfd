/*
 * Opens PhotoViewPagerActivity from a feed photo grid, passing the whole photo list as imglist and
 * the tapped index as imgposition.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {
	final FeeddetailActivity activity;
	/**
	 * Raw list handed to putStringArrayListExtra, so its entries must be Strings for the receiving
	 * activity to read them.
	 */
	final ArrayList photos;

	PhotoItemClickListener(FeeddetailActivity activity, ArrayList photos) {
		this.activity = activity;
		this.photos = photos;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long i) {
		Intent intent = new Intent(activity,
				PhotoViewPagerActivity.class);
		intent.putStringArrayListExtra("imglist", photos);
		intent.putExtra("imgposition", position);
		activity.startActivity(intent);
	}
}
