/*
 * Drives a RecyclerView of FeedItem rows. Every row inflates item_myfeedlv_layout, whatever the
 * view type. Each holder forwards a tap on its whole row to an OnFeedItemClickListener along with
 * the row's adapter position.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hc360.yellowpage.R;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.FeedItem;

import java.util.ArrayList;

public class FeedListAdapter extends RecyclerView.Adapter {

	// 每一条吐槽
	public ArrayList<FeedItem> feeds = null;
	public Context context;
	/**
	 * Read only when a holder is created, so setListener must run before rows are built for those
	 * rows to report clicks.
	 */
	private OnFeedItemClickListener listener;
	private CommunitySDK communitySdk;
	private int layoutType;

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindFeedHolder((FeedViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createFeedHolder(parent, viewType);
	}

	public FeedListAdapter(ArrayList<FeedItem> feed, Context context) {
		this.feeds = feed;
		this.context = context;
	}

	public FeedListAdapter(ArrayList<FeedItem> feed, Context context, int type) {
		this.layoutType = type;
		this.feeds = feed;
	}

	public FeedViewHolder createFeedHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myfeedlv_layout, parent, false);
		return new FeedViewHolder(view, listener);
	}

	public void bindFeedHolder(FeedViewHolder holder, int position) {

	}

	public void setListener(OnFeedItemClickListener listener) {
		this.listener = listener;
	}


	@Override
	public int getItemCount() {
		// Assumes feeds is non-null; a null list throws here.
		return feeds.size();
	}

	public interface OnFeedItemClickListener {

		void onItemClick(View v, int position);
	}


	/**
	 * Keeps the listener it was given at creation; a later setListener call does not reach holders
	 * that already exist.
	 */
	public static class FeedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		private final View rootView;
		private final OnFeedItemClickListener listener;

		public FeedViewHolder(View view, OnFeedItemClickListener listener) {
			super(view);
			this.rootView = view;
			this.listener = listener;
			rootView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (listener != null) {
				// getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row's position
				// is pending an update, and that value is passed on unchanged.
				listener.onItemClick(v, getAdapterPosition());
			}
		}

	}
}
