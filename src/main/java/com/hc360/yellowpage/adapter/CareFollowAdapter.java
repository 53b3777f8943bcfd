/*
 * Shows FeedItem entries in a RecyclerView, one row per item, with the creator's name, the feed
 * text and the creator's avatar. The avatar is loaded through the shared Universal Image Loader
 * instance. The framework's create and bind callbacks delegate to createHolder and bindHolder. Row
 * clicks go from each holder to the OnItemClickListener. A holder keeps the listener it was given
 * when created, so setListener should be called before rows are created.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.comm.core.beans.FeedItem;

import java.util.ArrayList;

public class CareFollowAdapter extends
		RecyclerView.Adapter<CareFollowAdapter.CareFollowHolder> {
	/**
	 * The constructor's list is used as is, so a null list makes getItemCount throw.
	 */
	public ArrayList<FeedItem> items = null;
	public Context context;

	private OnItemClickListener listener;

	public CareFollowAdapter(ArrayList<FeedItem> items, Context context) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(CareFollowHolder holder, int i) {
		bindHolder(holder, i);
	}

	@Override
	public CareFollowHolder onCreateViewHolder(ViewGroup holder, int i) {
		return createHolder(holder, i);
	}

	public CareFollowHolder createHolder(ViewGroup vg, final int i) {
		View itemView = LayoutInflater.from(vg.getContext()).inflate(
				R.layout.item_care_follow, vg, false);
		// The listener is copied into the holder at this moment. Holders created earlier keep
		// whatever listener, possibly null, was set back then.
		return new CareFollowHolder(itemView, listener);
	}

	public void bindHolder(CareFollowHolder holder, int i) {
		FeedItem item = items.get(i);
		// item.creator must be non-null, or binding throws.
		holder.nameText.setText(item.creator.name);
		holder.messageText.setText(item.text);
		ImageLoader.getInstance().displayImage(item.creator.iconUrl, holder.headImage);
	}

	public static class CareFollowHolder extends RecyclerView.ViewHolder
			implements View.OnClickListener {
		public View itemView;
		public CircleImageView headImage;
		public TextView nameText;
		public TextView messageText;
		private OnItemClickListener listener;

		public CareFollowHolder(View v, OnItemClickListener listener) {
			super(v);
			itemView = v;
			headImage = (CircleImageView) itemView
					.findViewById(R.id.user_head_photo);
			nameText = (TextView) itemView.findViewById(R.id.user_name_tv);
			messageText = (TextView) itemView.findViewById(R.id.user_message_tv);
			this.listener = listener;
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (listener != null) {
				// getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is no
				// longer tied to an adapter item, so listeners should check for that value.
				listener.onItemClick(v, getAdapterPosition());
			}
		}
	}

	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}

	public void setListener(OnItemClickListener listener) {
		this.listener = listener;
	}

}
