package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.usercenter.entity.RechargeRecord;

import java.util.List;

/** The user's recharge records over the screen's own list: product, amount paid and time. */
public class RechargeRecordAdapter extends BaseAdapter {

    final List<RechargeRecord> records;
    final Context context;

    public RechargeRecordAdapter(List<RechargeRecord> records, Context context) {
        this.records = records;
        this.context = context;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.recharge_record_item, parent, false);
            holder = new RecordViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.recharge_record_name_tv);
            holder.priceView = (TextView) convertView.findViewById(R.id.recharge_record_price_tv);
            holder.timeView = (TextView) convertView.findViewById(R.id.recharge_record_time_tv);
            convertView.setTag(holder);
        } else {
            holder = (RecordViewHolder) convertView.getTag();
        }
        RechargeRecord record = records.get(position);
        holder.nameView.setText(record.getProdname());
        holder.priceView.setText(record.getPrice() + "元");
        holder.timeView.setText(record.getCreatetime());
        return convertView;
    }

    static class RecordViewHolder {
        TextView nameView;
        TextView priceView;
        TextView timeView;
    }
}
