/*
 * Lists images by URL, labeling each row with its 1-based number, and has the image loader fill it
 * using rounded corners, caching and placeholder images. A single loading listener serves every
 * row. It fades an image in the first time its URI finishes loading and shows later loads
 * directly. The shown URIs are remembered in a static list shared by all instances of the adapter.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ImageListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private DisplayImageOptions displayOptions;

	/**
	 * The constructor replaces this empty list with its argument, which is kept without copying.
	 */
	private List<String> imageUrls = new ArrayList<String>();

	private com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageListener = new FadeInImageListener();

	static class ViewHolder {
		TextView text;
		ImageView image;
	}

	ImageListAdapter(Context context, List<String> imageUrls) {
		this.imageUrls = imageUrls;
		inflater = LayoutInflater.from(context);

		// The launcher icon stands in while loading, for an empty URI and on failure. Images are
		// cached in memory and on disk, EXIF orientation is applied, and corners are rounded with
		// radius 20.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_launcher).showImageForEmptyUri(R.drawable.ic_launcher)
				.showImageOnFail(R.drawable.ic_launcher).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(20))
				.build();
	}

	@Override
	public int getCount() {
		return imageUrls.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the URL.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		final ViewHolder holder;
		if (convertView == null) {
			view = inflater.inflate(R.layout.test_item_list_image, parent,
					false);
			holder = new ViewHolder();
			holder.text = (TextView) view.findViewById(R.id.text);
			holder.image = (ImageView) view.findViewById(R.id.image);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// Labels count from 1, so position 0 shows "Item 1".
		holder.text.setText("Item " + (position + 1));

		ImageLoader.getInstance().displayImage(imageUrls.get(position), holder.image,
				displayOptions, imageListener);

		return view;
	}

	// Fades an image in only the first time its URI is shown
	private static class FadeInImageListener extends
			com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

		/**
		 * Wrapped with synchronizedList so each add and contains call is atomic. Entries are never
		 * removed, so the list grows by one for each distinct URI shown, and contains scans it
		 * linearly.
		 */
		static final List<String> shownImageUris = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedBitmap) {
			if (loadedBitmap != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !shownImageUris.contains(imageUri);
				if (firstDisplay) {
					com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView, 500);
					shownImageUris.add(imageUri);
				}
			}
		}
	}
}
