/*
 * Lists a company's main members, one row per YellowPageMainMemberEntity showing its name and
 * position text. Rows are inflated only when the ListView offers no recycled view. The two
 * TextViews are looked up once, kept in a MainMemberViewHolder set as the row's tag, and refilled
 * from the entity at that index on every getView call.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.YellowPageMainMemberEntity;

import java.util.List;

public class MainMemberAdapter extends BaseAdapter {
    Context context;
    List<YellowPageMainMemberEntity> members;

    public MainMemberAdapter(Context context, List<YellowPageMainMemberEntity> members) {
        this.context = context;
        this.members = members;
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public Object getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal list positions, so they shift when members are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MainMemberViewHolder holder;
        if (convertView == null) {
            holder = new MainMemberViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_main_member, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_main_member_name);
            holder.positionView = (TextView) convertView.findViewById(R.id.tv_main_member_position);
            convertView.setTag(holder);
        } else {
            // A recycled row always carries the holder set above, since every row this adapter
            // returns was inflated in the first branch.
            holder = (MainMemberViewHolder) convertView.getTag();
        }
        holder.nameView.setText(members.get(position).getName());
        holder.positionView.setText(members.get(position).getPosition());
        return convertView;
    }

    class MainMemberViewHolder {
        TextView nameView;
        TextView positionView;
    }
}
