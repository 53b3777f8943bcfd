/*
 * Lists a company's shareholder investments in the shared investment row layout, filling name,
 * amount and time from each YellowPageShareholderEntity. It also hides the time block or the
 * amount block of a row whose entity has an empty value for it, and always hides the right-arrow
 * block. Views are inflated only when no recycled row is given and are cached in an
 * InvestmentViewHolder set as the tag. The two block containers are looked up again on each call
 * rather than cached.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.YellowPageShareholderEntity;

import java.util.List;

public class ShareholderInvestmentAdapter extends BaseAdapter {
    Context context;
    List<YellowPageShareholderEntity> shareholders;

    public ShareholderInvestmentAdapter(Context context, List<YellowPageShareholderEntity> shareholders) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InvestmentViewHolder holder;
        if (convertView == null) {
            holder = new InvestmentViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_investment_out, null);
            holder.corpMoney = (TextView) convertView.findViewById(R.id.tv_memberinfo_corpmoney);
            holder.corpName = (TextView) convertView.findViewById(R.id.tv_memberinfo_corpname);
            holder.corpTime = (TextView) convertView.findViewById(R.id.tv_memberinfo_corptime);
            holder.titleTime = (TextView) convertView.findViewById(R.id.tv_title_time);
            holder.titleMoney = (TextView) convertView.findViewById(R.id.tv_title_money);
            holder.rightArrowLayout= (LinearLayout) convertView.findViewById(R.id.ll_member_right_jt);
            convertView.setTag(holder);
        } else {
            holder = (InvestmentViewHolder) convertView.getTag();
        }
        holder.corpMoney.setText(shareholders.get(position).getMoney());
        holder.corpName.setText(shareholders.get(position).getUser());
        holder.corpTime.setText(shareholders.get(position).getTime());
        // Both branches set visibility explicitly because a recycled row may have hidden this
        // block for an earlier entity; showing it again is needed when this entity has a time.
        // TextUtils.isEmpty treats null and "" alike, so a missing time also hides the block.
        if (!TextUtils.isEmpty(shareholders.get(position).getTime())) {
            holder.titleTime.setText("出资时间");
            LinearLayout ll_time = (LinearLayout) convertView.findViewById(R.id.ll_tv_memberinfo_time);
            ll_time.setVisibility(View.VISIBLE);
        } else {
            LinearLayout ll_time = (LinearLayout) convertView.findViewById(R.id.ll_tv_memberinfo_time);
            ll_time.setVisibility(View.GONE);
        }
        // The same rule applies to the amount. For example, an entity with money "100" and an
        // empty time shows only the amount block, while one with both values empty shows the name
        // alone.
        if (!TextUtils.isEmpty(shareholders.get(position).getMoney())) {
            holder.titleMoney.setText("出资金额");
            LinearLayout ll_money = (LinearLayout) convertView.findViewById(R.id.ll_tv_memberinfo_corpmoney);
            ll_money.setVisibility(View.VISIBLE);
        } else {
            LinearLayout ll_money = (LinearLayout) convertView.findViewById(R.id.ll_tv_memberinfo_corpmoney);
            ll_money.setVisibility(View.GONE);
        }
        holder.rightArrowLayout.setVisibility(View.GONE);
        return convertView;
    }

    class InvestmentViewHolder {
        TextView corpName;
        TextView corpMoney;
        TextView corpTime;
        TextView titleMoney;
        TextView titleTime;
        LinearLayout rightArrowLayout;

    }
}
