package com.hc360.yellowpage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.usercenter.entity.RaffleItem;
import com.hc360.yellowpage.usercenter.ui.IntegralMallActivity;

import java.util.List;

/** The points mall's gifts over the screen's own list: name, price in points, and an exchange button. */
public class RaffleAdapter extends BaseAdapter {

    final List<RaffleItem> items;
    final IntegralMallActivity activity;

    public RaffleAdapter(List<RaffleItem> items, IntegralMallActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RaffleViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.raffle_item, parent, false);
            holder = new RaffleViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.raffle_item_name_tv);
            holder.scoresView = (TextView) convertView.findViewById(R.id.raffle_item_scores_tv);
            Button exchangeButton = (Button) convertView.findViewById(R.id.raffle_item_exchange_btn);
            exchangeButton.setOnClickListener(holder);
            convertView.setTag(holder);
        } else {
            holder = (RaffleViewHolder) convertView.getTag();
        }
        RaffleItem item = items.get(position);
        holder.item = item;
        holder.nameView.setText(item.getDisplayName());
        holder.scoresView.setText(item.getScores() + "积分");
        return convertView;
    }

    /** A row's views; its exchange button exchanges the row's current gift. */
    class RaffleViewHolder implements View.OnClickListener {
        TextView nameView;
        TextView scoresView;
        RaffleItem item;

        @Override
        public void onClick(View v) {
            activity.exchangeItem(item);
        }
    }
}
