/*
 * Shows community comments in a RecyclerView. onCreateViewHolder and onBindViewHolder forward to
 * newViewHolder and bindViewHolder, which inflate the item layout and fill in the author name, the
 * reply marker, the reply target and the text. A row click goes to the CommentClickListener given
 * through setClickListener. Each holder copies that listener when it is created, so
 * setClickListener must be called before rows are created. A click on the author name opens that
 * user's homepage through CommentUserClickListener, and a click on the reply name goes to
 * ReplyUserClickListener.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Comment;

import java.util.ArrayList;

public class CommentAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The list is kept as passed, not copied, and every bind and getItemCount reads it by
     * position, so it must be non-null before the RecyclerView asks for items.
     */
    public ArrayList<Comment> comments = null;
    private CommentClickListener clickListener;

    // 点击事件的监听器
    public static interface CommentClickListener {
        void onItemClick(View view, int position);
    }

    public CommentAdapter(ArrayList<Comment> comments, Context context) {
        this.comments = comments;
        this.context = context;
    }

    // 创建ViewHolder
    public CommentViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.feedetail_recycle_item, parent, false);

        // The holder keeps the listener value from this moment; a later setClickListener call does
        // not reach holders that already exist.
        CommentViewHolder holder = new CommentViewHolder(view, clickListener);
        return holder;
    }

    // 设置值
    public void bindViewHolder(CommentViewHolder holder, final int position) {
        // A non-empty reply user name marks the comment as a reply: the author name is shown
        // without a colon, the reply marker is shown, and the target name is padded with a space
        // on each side. Otherwise the author gets a trailing colon and the reply parts are hidden.
        // replyUser is dereferenced in both cases, so it must not be null.
        if (!TextUtils.isEmpty(comments.get(position).replyUser.name)) {
            holder.nameView.setText(comments.get(position).creator.name);
            holder.replyView.setVisibility(View.VISIBLE);
            holder.replyNameView.setText(" " + comments.get(position).replyUser.name + " ");
        } else {
            holder.nameView.setText(comments.get(position).creator.name + ":");
            holder.replyView.setVisibility(View.GONE);
            // Holders are reused, so clearing the name stops a row that earlier held a reply from
            // keeping the old target name.
            holder.replyNameView.setText("");
        }
        holder.contentView.setText(comments.get(position).text);

        final CommUser creator = comments.get(position).creator;
        // New listeners are attached on every bind, so they always refer to the current comment's
        // creator and position.
        holder.nameView.setOnClickListener(new CommentUserClickListener(this,creator));
        holder.replyNameView.setOnClickListener(new ReplyUserClickListener(this,position));
    }

    // 设置监听器
    public void setClickListener(CommentClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    public static class CommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View itemView;
        private final TextView nameView;
        private final TextView contentView;
        public TextView extraView;
        private final TextView replyNameView;
        private final TextView replyView;
        private CommentClickListener listener;

        public CommentViewHolder(View itemView, CommentClickListener listener) {
            super(itemView);
            this.itemView = itemView;
            this.listener = listener;
            itemView.setOnClickListener(this);
            nameView = (TextView) this.itemView.findViewById(R.id.comment_name);
            replyView = (TextView) this.itemView.findViewById(R.id.comment_reply);
            replyNameView = (TextView) this.itemView.findViewById(R.id.comment_replyname);
            contentView = (TextView) this.itemView.findViewById(R.id.comment_content);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition gives the position at click time, which can differ from the
                // bound position after items are inserted or removed.
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    // 因为继承自RecycleView.Adapter，所以需要实现下面两个方法
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((CommentViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }
}
