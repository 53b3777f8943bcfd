package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.usercenter.entity.RechargeCard;

import java.util.List;

/** The recharge cards on sale over the screen's own list: name and description. */
public class RechargeCardAdapter extends BaseAdapter {

    final List<RechargeCard> cards;
    final Context context;

    public RechargeCardAdapter(List<RechargeCard> cards, Context context) {
        this.cards = cards;
        this.context = context;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return cards.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CardViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.recharge_card_item, parent, false);
            holder = new CardViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.recharge_card_name_tv);
            holder.descriptionView = (TextView) convertView.findViewById(R.id.recharge_card_description_tv);
            convertView.setTag(holder);
        } else {
            holder = (CardViewHolder) convertView.getTag();
        }
        RechargeCard card = cards.get(position);
        holder.nameView.setText(card.getName());
        holder.descriptionView.setText(card.getDescription());
        return convertView;
    }

    static class CardViewHolder {
        TextView nameView;
        TextView descriptionView;
    }
}
