/*
 * Shows a list of FeedItem posts in a RecyclerView, with one homepage_feed_item row per entry
 * holding its text, formatted publish time, like count and comment count. FeedViewHolder looks up
 * the row views once. A tap on a row is forwarded, with its adapter position, to the
 * OnFeedItemClickListener given through setClickListener.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.utils.DateTimeUtil;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.FeedItem;

import java.util.ArrayList;

public class FeedAdapter extends RecyclerView.Adapter<FeedAdapter.FeedViewHolder> {

    /**
     * Rows are read from this list by index and its size is the item count, so any change to it
     * needs a notify call before the RecyclerView shows it.
     */
    public ArrayList<FeedItem> feeds = null;
    private CommunitySDK sdk;

    @Override
    public void onBindViewHolder(FeedViewHolder viewHolder, int position) {
        populateHolder(viewHolder, position);
    }

    @Override
    public FeedViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    public FeedAdapter(ArrayList<FeedItem> feeds, Context context) {
        this.feeds = feeds;
        this.context = context;
    }

    public FeedViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.homepage_feed_item, viewGroup, false);
        // The listener is captured when the holder is made, so setClickListener must run before
        // rows are created; holders built earlier keep the old, possibly null, listener.
        FeedViewHolder feedViewHolder = new FeedViewHolder(inflate, clickListener);
        return feedViewHolder;
    }

    public void populateHolder(FeedViewHolder feedViewHolder, int position) {
        FeedItem feedItem = feeds.get(position);
        feedViewHolder.content.setText(feedItem.text);
        // publishTime is a string that must parse as a long, or NumberFormatException is thrown
        // while binding.
        feedViewHolder.time.setText(DateTimeUtil.formatSmartTime(Long.parseLong(feedItem.publishTime)));
        // Each count gets a label in front of it, so likeCount 3 shows "赞3" and commentCount 0
        // shows "回复0".
        feedViewHolder.praiseCount.setText("赞" + feedItem.likeCount);
        feedViewHolder.replyCount.setText("回复" + feedItem.commentCount);
    }

    @Override
    public int getItemCount() {
        return feeds.size();
    }

    private OnFeedItemClickListener clickListener;
    public Context context;
    public static class FeedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView content, time, praiseCount, replyCount;
        private OnFeedItemClickListener listener;

        public FeedViewHolder(View itemView, OnFeedItemClickListener listener) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.homepage_feedcontent_tv);
            time = (TextView) itemView.findViewById(R.id.homepage_time_tv);
            praiseCount = (TextView) itemView.findViewById(R.id.homepage_praise_tv);
            replyCount = (TextView) itemView.findViewById(R.id.homepage_reply_tv);
            this.listener = listener;
            itemView.setOnClickListener(this);

        }


        @Override
        public void onClick(View v) {
            // With a null listener a row tap does nothing; getAdapterPosition can return
            // RecyclerView.NO_POSITION while the row is being removed.
            if (listener != null) {
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    // Define the listener interface
    public interface OnFeedItemClickListener {

        void onItemClick(View itemView, int position);
    }

    // Define the method that allows the parent activity or fragment to define the listener
    public void setClickListener(OnFeedItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
