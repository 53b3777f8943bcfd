/*
 * Feeds a ListView with change records: each YellowPageChangeEntity becomes one row showing its
 * title, the value before, the value after and the time. getView inflates a row only when no
 * recycled view is passed in. It caches the row's four TextViews in a ChangeViewHolder stored as
 * the view's tag, then writes the entity's texts on every call, so a reused row never shows the
 * previous record's data.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.YellowPageChangeEntity;

import java.util.List;

public class ChangeRecordAdapter extends BaseAdapter {
    Context context;
    /**
     * Held by reference, not copied, so the caller's later edits to this list appear once the list
     * view is told to refresh.
     */
    List<YellowPageChangeEntity> changes;

    public ChangeRecordAdapter(Context context, List<YellowPageChangeEntity> changes) {
        this.context = context;
        this.changes = changes;
    }

    @Override
    public int getCount() {
        return changes.size();
    }

    @Override
    public Object getItem(int position) {
        return changes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when records are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChangeViewHolder holder;
        if (convertView == null) {
            holder = new ChangeViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_change_records, null);
            holder.changeRange = (TextView) convertView.findViewById(R.id.tv_memberinfo_change_range);
            holder.content = (TextView) convertView.findViewById(R.id.tv_memberinfo_content);
            holder.changeTime = (TextView) convertView.findViewById(R.id.tv_memberinfo_change_time);
            holder.contentBefore = (TextView) convertView.findViewById(R.id.tv_memberinfo_content_bef);
            convertView.setTag(holder);
        } else {
            holder = (ChangeViewHolder) convertView.getTag();
        }
        holder.changeRange.setText(changes.get(position).getTitle());
        holder.content.setText(changes.get(position).getAfter());
        holder.changeTime.setText(changes.get(position).getTime());
        holder.contentBefore.setText(changes.get(position).getBefore());
        return convertView;
    }

    class ChangeViewHolder {
        TextView changeRange;
        TextView contentBefore;
        TextView content;
        TextView changeTime;

    }
}
