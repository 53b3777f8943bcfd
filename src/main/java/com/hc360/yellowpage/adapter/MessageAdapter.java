/*
 * Shows a list of messages in a RecyclerView. Each row decodes the URL-encoded message text into
 * an emoji-capable view and shows the sender's avatar, name, company and time. Tapping a row goes
 * to the ItemClickListener with the position shifted down by one. Tapping the avatar opens the
 * sender's homepage through OpenHomepageClickListener. setClickListener must run before rows are
 * created, because each holder copies the listener once.
 */
package com.hc360.yellowpage.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.MessageEntity;
import com.hc360.yellowpage.utils.DateTimeUtil;
import com.hc360.yellowpage.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rockerhieu.emojicon.EmojiconTextView;

import java.net.URLDecoder;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter {
    /**
     * Read only in onCreateViewHolder; holders created earlier keep whatever listener was set
     * then.
     */
    private ItemClickListener clickListener;
    Activity activity;
    private String label;
    private List<MessageEntity.MsgBodyBean> messages;

    /**
     * The holder is its own row click listener and forwards taps to the callback it received at
     * creation.
     */
    class MessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemClickListener callback;
        public TextView companyText;
        public TextView contentText;
        public EmojiconTextView emojiText;
        public View itemView;
        public TextView nameText;
        public TextView timeText;
        public CircleImageView avatarImg;

        public MessageViewHolder(View view, ItemClickListener clickListener) {
            super(view);
            this.itemView = view;
            this.callback = clickListener;
            this.avatarImg = (CircleImageView) view.findViewById(R.id.user_picture_img);
            this.nameText = (TextView) view.findViewById(R.id.user_name_tv);
            this.companyText = (TextView) view.findViewById(R.id.user_company_tv);
            this.contentText = (TextView) view.findViewById(R.id.content_text_tv);
            this.timeText = (TextView) view.findViewById(R.id.time_top_tv);
            this.emojiText = (EmojiconTextView) view.findViewById(R.id.emoj_content_tv);
            // Fixed per holder: every row shows the time and the emoji text view, never the plain
            // content view.
            this.timeText.setVisibility(View.VISIBLE);
            this.contentText.setVisibility(View.GONE);
            this.emojiText.setVisibility(View.VISIBLE);
        }

        public void onClick(View view) {
            if (this.callback != null) {
                // The reported position is the adapter position minus one, so adapter position 3
                // reports 2 and the first row reports -1.
                this.callback.onItemClick(view, getAdapterPosition() - 1);
            }
        }
    }

    public MessageAdapter(Activity activity, List<MessageEntity.MsgBodyBean> messages, String type) {
        this.activity = activity;
        this.messages = messages;
        this.label = type;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(View.inflate(this.activity, R.layout.item_recording_review, null), this.clickListener);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MessageViewHolder holder = (MessageViewHolder) viewHolder;
        // Set again on each bind so the holder forwards taps for this row.
        holder.itemView.setOnClickListener(holder);
        MessageEntity.MsgBodyBean message = this.messages.get(position);
        // A null entry leaves the row showing whatever it was last bound to.
        if (message != null) {
            if (message.getContent() != null) {
                try {
                    // Decoding fails on a malformed escape, and the raw text is shown instead.
                    holder.emojiText.setText(URLDecoder.decode(message.getContent(), "UTF-8"));
                } catch (Exception e) {
                    holder.emojiText.setText(message.getContent());
                    e.printStackTrace();
                }
            } else {
                holder.emojiText.setText("");
            }
            if (message.getUser() != null) {
                if (!(message.getUser().getHeaderimg() == null || TextUtils.isEmpty(message.getUser().getHeaderimg()))) {
                    ImageLoader.getInstance().displayImage(message.getUser().getHeaderimg(), holder.avatarImg);
                } else {
                    // A null URL still goes to the loader, so a recycled avatar is replaced.
                    ImageLoader.getInstance().displayImage(null, holder.avatarImg);
                }
                if (message.getUser().getNickname() == null || TextUtils.isEmpty(message.getUser().getNickname())) {
                    // Without a nickname, the account id is shown as the name.
                    holder.nameText.setText("" + message.getUser().getAccountid());
                } else {
                    holder.nameText.setText(message.getUser().getNickname());
                }
                holder.companyText.setText(message.getUser().getCorpname() == null ? "" : message.getUser().getCorpname());
                // The time is set only when a user is present; the else branch blanks it.
                holder.timeText.setText(DateTimeUtil.formatTimeAgo(message.getCreatetime()));
                holder.avatarImg.setOnClickListener(new OpenHomepageClickListener(this, message));
            } else {
                ImageLoader.getInstance().displayImage(null, holder.avatarImg);
                holder.nameText.setText("");
                holder.companyText.setText("");
                holder.timeText.setText("");
                // Removing the listener stops a tap on a recycled row from opening the previous
                // sender's homepage.
                holder.avatarImg.setOnClickListener(null);
            }
        }
    }

    public int getItemCount() {
        return this.messages == null ? 0 : this.messages.size();
    }

    public void setMessages(List<MessageEntity.MsgBodyBean> messages) {
        // The whole list is replaced and every row is rebound.
        this.messages = messages;
        notifyDataSetChanged();
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    /**
     * Receives the tapped view and the shifted position.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int i);
    }
}
