/*
 * Lists shareholders together with their capital. Each YellowPageShareholderEntity fills the
 * shared investment row with its user as the name, its money as the amount and its time, under
 * fixed captions for the registered amount and the founding time. Rows are inflated only when no
 * recycled view is passed. Their five TextViews are cached once in a CapitalViewHolder tag, and
 * every getView call rewrites all of them from the entity at that position.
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

public class ShareholderCapitalAdapter extends BaseAdapter {
    Context context;
    List<YellowPageShareholderEntity> shareholders;

    public ShareholderCapitalAdapter(Context context, List<YellowPageShareholderEntity> shareholders) {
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
        // The id is just the position, so it changes if entries are inserted ahead of a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CapitalViewHolder holder;
        if (convertView == null) {
            holder = new CapitalViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_investment_out, null);
            holder.corpMoney = (TextView) convertView.findViewById(R.id.tv_memberinfo_corpmoney);
            holder.corpName = (TextView) convertView.findViewById(R.id.tv_memberinfo_corpname);
            holder.corpTime = (TextView) convertView.findViewById(R.id.tv_memberinfo_corptime);
            holder.titleTime = (TextView) convertView.findViewById(R.id.tv_title_time);
            holder.titleMoney = (TextView) convertView.findViewById(R.id.tv_title_money);
            convertView.setTag(holder);
        } else {
            holder = (CapitalViewHolder) convertView.getTag();
        }
        // All five views are written on every call, so a recycled row never keeps text from the
        // entity it showed before.
        holder.corpMoney.setText(shareholders.get(position).getMoney());
        holder.corpName.setText(shareholders.get(position).getUser());
        holder.corpTime.setText(shareholders.get(position).getTime());
        holder.titleTime.setText("成立时间");
        holder.titleMoney.setText("注册金额");
        return convertView;
    }

    class CapitalViewHolder {
        TextView corpName;
        TextView corpMoney;
        TextView corpTime;
        TextView titleMoney;
        TextView titleTime;

    }
}
