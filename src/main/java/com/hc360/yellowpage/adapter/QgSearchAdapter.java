/*
 * Shows searchResultInfo entries in a ListView, with title, publish time, region and an optional
 * large image per row. The constructor initialises the shared Universal Image Loader with its
 * default configuration. It also builds one set of display options used for every image. getView
 * reuses rows through a holder kept in the view tag. It rewrites every field on each call so a
 * recycled row shows nothing from its previous item.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.searchResultInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

public class QgSearchAdapter extends BaseAdapter {

	private Context context;
	/**
	 * The empty list is replaced by the constructor argument, so passing null leaves items null
	 * and getCount throws.
	 */
	private List<searchResultInfo> items = new ArrayList<searchResultInfo>();
    private DisplayImageOptions displayOptions;
    private ImageLoader imageLoader;

	public QgSearchAdapter(Context context, List<searchResultInfo> items) { 
		this.context = context;
		this.items = items;
	    imageLoader = ImageLoader.getInstance();
	    imageLoader.init(ImageLoaderConfiguration.createDefault(context));
	    // Images are cached in memory and on disk and decoded as RGB_565, which uses half the
	    // memory of ARGB_8888. resetViewBeforeLoading clears a recycled row's old picture while
	    // the new one loads.
	    displayOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(true).considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.cacheOnDisc(true).resetViewBeforeLoading(true).build();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		QgSearchHolder holder;
		if (convertView == null) {
			holder = new QgSearchHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_qgsearch_list, null);
			holder.title = (TextView) convertView
					.findViewById(R.id.tv_qgsearch_title);
			holder.time = (TextView) convertView
					.findViewById(R.id.tv_qgsearch_time);
			holder.addr = (TextView) convertView
					.findViewById(R.id.tv_qgsearch_addr);
			holder.pic = (ImageView) convertView
					.findViewById(R.id.iv_qgsearch_pic);
			convertView.setTag(holder);
		} else {
			holder = (QgSearchHolder) convertView.getTag();
		}
		// With an empty list no fields are set and the inflated row is returned as is.
		if (items != null && items.size() > 0) {
			holder.title.setText(items.get(pos).getSearchResultfoTitle());
			holder.time.setText(items.get(pos).getSearchResultfoPublicTime());

			// Every "中国:" is removed. For example, "中国:浙江:杭州" becomes "浙江:杭州". When only the
			// country was given, the result is exactly "中国" and is replaced with a notice that the
			// buyer keeps the location private. The zone must be non-null or this line throws.
			String zone = items.get(pos).getSearchResultfoZone()
					.replace("中国:", ""); 
			if(!TextUtils.isEmpty(zone)){
				if(zone.equals("中国")){
					zone = "买家保密，请电话联系获取";
				}
			}
			holder.addr.setText(zone);

			// The ImageView is hidden when there is no big-image URL, so a recycled row never
			// shows the previous item's picture.
			if (!TextUtils.isEmpty(items.get(pos).getSearchResultfoImageBig())) {
                imageLoader.displayImage(items.get(pos).getSearchResultfoImageBig(),  holder.pic, displayOptions);

				holder.pic.setVisibility(View.VISIBLE);
			} else {
				holder.pic.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	class QgSearchHolder {
		TextView title;
		TextView time;
		TextView addr;
		ImageView pic;
	}

}
