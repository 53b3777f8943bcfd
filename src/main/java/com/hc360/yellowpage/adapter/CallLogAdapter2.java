/*
 * Feeds a list of call-log entries into a ListView, one CallLogdeleteView per row. setItems must
 * be called before the list asks for a count, because getCount reads the list directly. Each row
 * view carries its own holder as its tag, and a recycled row is rebound with setContact and then
 * bindView.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hc360.yellowpage.entity.CallLogEntity;
import com.hc360.yellowpage.view.CallLogdeleteView;

import java.util.List;

public class CallLogAdapter2 extends BaseAdapter {
	private Context context;
	private List<CallLogEntity> items;

	public CallLogAdapter2(Context context) {
		this.context = context;
	}

	public void setItems(List<CallLogEntity> items) {
		this.items = items;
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

	class ViewHolder {
		CallLogdeleteView view;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			viewHolder.view = new CallLogdeleteView(context, position);
			viewHolder.view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// setContact must come before bindView so the view draws this position's entry, not the
		// one it showed before it was recycled.
		viewHolder.view.setContact(items.get(position));
		viewHolder.view.bindView();
		return viewHolder.view;
	}

}
