/*
 * Shows shareholders in the shared investment row layout, writing each
 * YellowPageShareholderEntity's user as the name and its time beside a fixed time caption. The
 * row's views are found once per inflated row and cached in a ShareholderViewHolder tag, so
 * recycled rows skip the lookups. Only the name, time and time caption are set here, so the money
 * views show whatever the layout itself supplies.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.YellowPageShareholderEntity;

import java.util.List;

public class ShareholderAdapter extends BaseAdapter {
    Context context;
    /**
     * Kept by reference; getCount and getView read it on each call, so its size must not change
     * while the list is shown without a refresh.
     */
    List<YellowPageShareholderEntity> shareholders;

    public ShareholderAdapter(Context context, List<YellowPageShareholderEntity> shareholders) {
        this.context = context;
        this.shareholders = shareholders;
    }

    @Override
    public int getCount() {
        return shareholders.size();
    }

    @Override
    public Object getItem(int position) {
        return shareholders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position serves as the id, so ids do not survive reordering of the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareholderViewHolder holder;
        if (convertView == null) {
            holder = new ShareholderViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_investment_out, null);
            holder.corpMoney = (TextView) convertView.findViewById(R.id.tv_memberinfo_corpmoney);
            holder.corpName = (TextView) convertView.findViewById(R.id.tv_memberinfo_corpname);
            holder.corpTime = (TextView) convertView.findViewById(R.id.tv_memberinfo_corptime);
            holder.titleTime = (TextView) convertView.findViewById(R.id.tv_title_time);
            holder.titleMoney = (TextView) convertView.findViewById(R.id.tv_title_money);
            convertView.setTag(holder);
        } else {
            holder = (ShareholderViewHolder) convertView.getTag();
        }
        holder.corpName.setText(shareholders.get(position).getUser());
        holder.corpTime.setText(shareholders.get(position).getTime());
        holder.titleTime.setText("成立时间");
        return convertView;
    }

    class ShareholderViewHolder {
        TextView corpName;
        TextView corpMoney;
        TextView corpTime;
        TextView titleMoney;
        TextView titleTime;
    }
}
