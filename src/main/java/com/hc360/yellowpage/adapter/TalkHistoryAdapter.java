/*
 * Shows a chat history in a RecyclerView in which every row holds both a left and a right bubble,
 * and each bind makes only one visible. A message whose sender id, as text, equals
 * AppInfo.osVersion goes on the right with the stored user avatar; others go on the left with the
 * sender's header image. Message text is URL-decoded as UTF-8 before display. The time label shows
 * on the first row and wherever the gap from the previous message exceeds thirty minutes. Row taps
 * go to an OnItemClickListener captured when holders are created.
 */
package com.hc360.yellowpage.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.MessageEntity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.DateTimeUtil;
import com.hc360.yellowpage.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rockerhieu.emojicon.EmojiconTextView;

import java.net.URLDecoder;
import java.util.List;

public class TalkHistoryAdapter extends RecyclerView.Adapter {

	private List<MessageEntity.MsgBodyBean> messages;
	/**
	 * Captured by each holder in onCreateViewHolder, so changing it later does not reach holders
	 * already made.
	 */
	private OnItemClickListener itemListener;
	Activity activity;

	public TalkHistoryAdapter(Activity context, List<MessageEntity.MsgBodyBean> messages) {
		this.activity = context;
		this.messages = messages;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		//实例化展示的view
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_talk_history, parent, false);
		//实例化viewholder
		return new TalkViewHolder(v, itemListener);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
		TalkViewHolder viewholder = (TalkViewHolder) holder;
		// Re-registered on every bind; the holder itself forwards the click.
		viewholder.rootView.setOnClickListener((TalkViewHolder) holder);
		final MessageEntity.MsgBodyBean message = messages.get(position);
		if (message != null) {
			//设置时间
			if (position > 0) {
				long time_before = DateTimeUtil.parseTimeToMillis(messages.get(position - 1).getCreatetime());
				long time_after = DateTimeUtil.parseTimeToMillis(message.getCreatetime());
				long temp_time = time_after - time_before;
				// 30 * 60 * 1000 ms is thirty minutes. For example, messages at 10:00 and 10:31
				// differ by 1,860,000 ms, so the label shows, while 10:00 and 10:20 hide it. A
				// message timed before its predecessor gets a negative gap and hides the label.
				if (temp_time > 30 * 60 * 1000) {
					viewholder.timeText.setVisibility(View.VISIBLE);
				} else {
					viewholder.timeText.setVisibility(View.GONE);
				}
			} else {
				viewholder.timeText.setVisibility(View.VISIBLE);
			}
			// The text is set even when the label is hidden, so it is current whenever it shows.
			viewholder.timeText.setText(DateTimeUtil.formatTimeAgo(message.getCreatetime()));
			// Concatenating "" lets a non-string or null sender id be compared as text.
			if ((message.getFromUserid() + "").equals(AppInfo.osVersion)) {
				viewholder.rightLayout.setVisibility(View.VISIBLE);
				viewholder.leftLayout.setVisibility(View.GONE);
				//设置文本框
				if (message.getContent() != null) {
					try {
						// A decode failure is only printed; the text view is not updated in that
						// case.
						viewholder.rightText.setText(URLDecoder.decode(message.getContent(), "UTF-8"));
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					viewholder.rightText.setText("");
				}
				// The avatar loads only for a non-empty AppInfo.userAvatar; otherwise the view
				// keeps any image it already has.
				if (AppInfo.userAvatar != null && !TextUtils.isEmpty(AppInfo.userAvatar)) {
					ImageLoader.getInstance().displayImage(AppInfo.userAvatar,
							viewholder.rightAvatar);
				}
				viewholder.rightAvatar.setOnClickListener(new HomepageClickListener2(this));
			} else {
				viewholder.rightLayout.setVisibility(View.GONE);
				viewholder.leftLayout.setVisibility(View.VISIBLE);
				//设置文本框
				if (message.getContent() != null) {
					try {
						// Any decode failure is caught here, including a malformed escape.
						viewholder.leftText.setText(URLDecoder.decode(message.getContent(), "UTF-8"));
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					viewholder.leftText.setText("");
				}
				MessageEntity.MsgBodyBean.UserBean user = message.getUser();
				// Without user data the left avatar's image and click handler are cleared and the
				// bind stops here.
				if (user == null) {
					ImageLoader.getInstance().displayImage(null, viewholder.leftAvatar);
					viewholder.leftAvatar.setOnClickListener(null);
					return;
				}
				// Applies the same rule to the sender's header image.
				if (user.getHeaderimg() != null && !TextUtils.isEmpty(user.getHeaderimg())) {
					ImageLoader.getInstance().displayImage(user.getHeaderimg(), viewholder.leftAvatar);
				}
				viewholder.leftAvatar.setOnClickListener(new UserHomepageClickListener(this, user));
			}
		}
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty.
		return messages == null ? 0 : messages.size();
	}

	public void setMessages(List<MessageEntity.MsgBodyBean> messages) {
		this.messages = messages;
		// Replaces the list reference and rebinds every row.
		notifyDataSetChanged();
	}

	public interface OnItemClickListener {

		void onItemClick(View v, int position);
	}

	public void setItemListener(OnItemClickListener itemClickListener) {
		this.itemListener = itemClickListener;
	}

	/**
	 * Looks up both bubble sides once at creation; onBindViewHolder toggles which side is visible.
	 */
	class TalkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		public TextView timeText;
		private LinearLayout leftLayout;
		public CircleImageView leftAvatar;
		public EmojiconTextView leftText;
		private LinearLayout rightLayout;
		public CircleImageView rightAvatar;
		public EmojiconTextView rightText;

		OnItemClickListener listener;
		public View rootView;

		public TalkViewHolder(View itemView, OnItemClickListener listener) {
			super(itemView);
			this.rootView = itemView;
			this.listener = listener;

			timeText = (TextView) itemView.findViewById(R.id.time_tv);
			leftLayout = (LinearLayout) itemView.findViewById(R.id.left_ly);
			leftAvatar = (CircleImageView) itemView.findViewById(R.id.left_user_img);
			leftText = (EmojiconTextView) itemView.findViewById(R.id.left_talk_tv);
			rightLayout = (LinearLayout) itemView.findViewById(R.id.right_ly);
			rightAvatar = (CircleImageView) itemView.findViewById(R.id.right_user_img);
			rightText = (EmojiconTextView) itemView.findViewById(R.id.right_talk_tv);

		}

		@Override
		public void onClick(View v) {
			if (listener != null) {
				// Reports one less than the adapter position, so row 0 arrives as -1.
				listener.onItemClick(v, getAdapterPosition() - 1);
			}
		}


	}
}
