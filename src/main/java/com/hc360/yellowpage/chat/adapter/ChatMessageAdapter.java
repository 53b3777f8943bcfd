package com.hc360.yellowpage.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.chat.bean.ChatMessage;

import java.util.List;

/**
 * The chat's messages over the caller's own list: incoming ones (the robot's) on the left, the
 * user's own on the right, each with its sender and time.
 */
public class ChatMessageAdapter extends BaseAdapter {

    private static final int TYPE_INCOMING = 0;
    private static final int TYPE_OUTGOING = 1;

    private final LayoutInflater inflater;
    private final List<ChatMessage> messages;

    public ChatMessageAdapter(Context context, List<ChatMessage> messages) {
        this.inflater = LayoutInflater.from(context);
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return messages.get(position).isIncoming() ? TYPE_INCOMING : TYPE_OUTGOING;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatMessage message = messages.get(position);
        ViewHolder holder;
        if (convertView == null) {
            // Recycled rows come back with the same view type, so each keeps its own layout.
            convertView = inflater.inflate(message.isIncoming() ? R.layout.chat_item_incoming
                    : R.layout.chat_item_outgoing, parent, false);
            holder = new ViewHolder();
            holder.timeView = (TextView) convertView.findViewById(R.id.chat_item_time_tv);
            holder.nameView = (TextView) convertView.findViewById(R.id.chat_item_name_tv);
            holder.messageView = (TextView) convertView.findViewById(R.id.chat_item_message_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.timeView.setText(message.getTime());
        holder.nameView.setText(message.getName());
        holder.messageView.setText(message.getMessage());
        return convertView;
    }

    static class ViewHolder {
        TextView timeView;
        TextView nameView;
        TextView messageView;
    }
}
