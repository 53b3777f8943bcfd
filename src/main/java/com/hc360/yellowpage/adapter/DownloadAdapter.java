/*
 * Shows download tasks from the LeCloud SDK in swipe rows made of a left content area and a right
 * action area of fixed width. Each bind writes the file name, a whole-number percentage of
 * progress over file length, and a 0 to 100 progress bar, and loads an icon through Universal
 * Image Loader. Taps on either area go to the matching caller listener with the row position, and
 * a right tap also redraws the list. setDownloads only swaps the list, so a redraw needs
 * notifyDataSetChanged.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.lecloud.sdk.download.info.LeDownloadInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class DownloadAdapter extends BaseAdapter { 
	private Context context = null; 
	/**
	 * Used as the right area's width in pixels, since LayoutParams widths are pixel values.
	 */
	private int rightWidth = 0;  // 右侧按钮的宽度
	/**
	 * Either listener may be null; the click wrappers check before calling.
	 */
	OnRightClickListener rightListener = null; 
	OnLeftClickListener leftListener = null;
	private List<LeDownloadInfo> downloads = new ArrayList<>();

	public void setDownloads(List<LeDownloadInfo> downloads) {
		this.downloads = downloads;
	}

	// 单击事件监听器
	public interface OnRightClickListener { 
		public void onClick(View v, int position);
	}
	public interface OnLeftClickListener {
		public void onClick(View v, int position);
	}
	public DownloadAdapter(Context context, int rightWidth, OnRightClickListener rightListener, OnLeftClickListener leftListener, List<LeDownloadInfo> downloads) {
		this.context = context;
		this.rightWidth = rightWidth;
		this.rightListener = rightListener;
		this.leftListener = leftListener;
		this.downloads = downloads;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty.
		return downloads == null? 0 : downloads.size();
	}
	
	@Override
	public Object getItem(int position) {
		return downloads == null ? null : downloads.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	} 
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		DownloadViewHolder holder;
		if (convertView == null) {
			// Passing the parent with false applies the parent's layout params without attaching
			// the row yet.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_swiplist_layout, parent, false);
			holder = new DownloadViewHolder();
			holder.left = convertView.findViewById(R.id.item_left);
			holder.right = convertView.findViewById(R.id.item_right);
			holder.rightText = (TextView) convertView.findViewById(R.id.item_right_txt);
			holder.name = (TextView) convertView.findViewById(R.id.tvName);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
			holder.statusText = (TextView) convertView.findViewById(R.id.tvStatus);
			holder.sizeText = (TextView) convertView.findViewById(R.id.tvDownloadPerSize);
			holder.icon = (ImageView) convertView.findViewById(R.id.ivIcon);
			convertView.setTag(holder);
		} else {
			holder = (DownloadViewHolder) convertView.getTag();
		}

		if(downloads!=null && downloads.size()>0){
			holder.name.setText(downloads.get(position).getFileName());
			LeDownloadInfo info = downloads.get(position);
			float rate = 0;
			// A zero or negative length leaves the rate at 0. For example, progress 512 of 2048
			// gives 0.25, so the rate is 25 and the text is "25%".
			if (info.getFileLength() > 0) {
				float percent = ((float) info.getProgress() /(float)info.getFileLength()); rate = (percent * 100);
			}
			// The int cast truncates, so 99.9 shows as 99%.
			holder.sizeText.setText(String.valueOf((int) rate) + "%");
			// Max is 100 and progress is the truncated rate, so the bar fill matches the
			// percentage above.
			holder.progressBar.setMax(100);
			holder.progressBar.setProgress((int) rate);

		}
		ImageLoader.getInstance().displayImage(downloads.get(position).getString1(), holder.icon);
        //点击事件触发
		LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		// The left area fills the row. Fresh listeners are attached on every bind so a recycled
		// row reports its current position, not an earlier one.
		holder.left.setLayoutParams(layoutParams1);
		holder.left.setOnClickListener(new LeftClickListener(position));
		
        //右侧按钮设置宽度
		LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(rightWidth, 
				LinearLayout.LayoutParams.MATCH_PARENT); 
		holder.right.setLayoutParams(layoutParams2); 
		holder.right.setOnClickListener(new RightClickListener(position));

		return convertView; 
	} 
	
	public static class DownloadViewHolder {
		public TextView name;
		public View left;
		public View right;
		public Button actionButton;
		public ProgressBar progressBar;
		public TextView statusText;
		public TextView sizeText;
		public ImageView icon;
		public TextView title;		 
		public TextView rightText; 
	}

	/**
	 * Holds the position fixed at bind time and passes it, with the clicked view, to leftListener.
	 */
	private class LeftClickListener implements View.OnClickListener {
		final int position;
		LeftClickListener(int position){
			this.position = position;
		}

		@Override
		public void onClick(View viewFirst) {
			if (leftListener != null) {
				leftListener.onClick(viewFirst, position);
			}
		}
	}

	private class RightClickListener implements View.OnClickListener {
		final int position;
		RightClickListener(int position){
			this.position = position;
		}

		@Override
		public void onClick(View viewThird) {
			if (rightListener != null) {
				rightListener.onClick(viewThird, position);
			}
			// Runs after the callback even when no listener is set. It redraws all rows so that
			// changes the listener made to the data show up.
			notifyDataSetChanged();
		}
	}
}
