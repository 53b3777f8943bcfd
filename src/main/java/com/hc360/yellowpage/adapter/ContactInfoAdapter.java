/*
 * Lists a contact's entries, each shown as a number, its type and an icon chosen by the entry's
 * flag. getView inflates item_contact_info only when no recycled row is given. It caches the three
 * views in a ContactInfoHolder stored as the row's tag, then rebinds text and icon for the
 * position.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.NumberEntity;

import java.util.ArrayList;

public class ContactInfoAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<NumberEntity> numbers;

	public ContactInfoAdapter(Context context, ArrayList<NumberEntity> numberList) {
		this.context = context;
		this.numbers = numberList;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows instead of throwing.
		return numbers == null ? 0 : numbers.size();
	}

	@Override
	public Object getItem(int position) {
		return numbers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final NumberEntity nEntity = numbers.get(position);
		ContactInfoHolder holder;
		if (convertView == null) {
			holder = new ContactInfoHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_contact_info, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.item_title);
			holder.descriptionView = (TextView) convertView.findViewById(R.id.item_description);
			holder.iconView=(ImageView) convertView.findViewById(R.id.item_contact_info_left_image);
			convertView.setTag(holder);
		} else {
			holder = (ContactInfoHolder) convertView.getTag();
		}
		holder.titleView.setText(nEntity.getNumber());
		holder.descriptionView.setText(nEntity.getType());
		// Flag 1 picks item_email, 2 picks item_weixin and 3 picks item_calllog. Any other flag
		// sets no icon, so a recycled row keeps the icon it showed before.
		if(nEntity.getFlag()==1){
			holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.item_email));
		}
		if(nEntity.getFlag()==2){
			holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.item_weixin));
		}
		if(nEntity.getFlag()==3){
			holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.item_calllog));
		}
		return convertView;
	}

	
	/**
	 * Holds one row's views so that rebinding a recycled row skips findViewById.
	 */
	static final class ContactInfoHolder {
		TextView titleView;
		TextView descriptionView; 
		ImageView iconView;
	}
}
