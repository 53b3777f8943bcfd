/*
 * Backs a grid of text labels, at most eight, where one position is drawn as selected. getView
 * inflates or reuses a cell through a holder kept as the cell's tag. It colours the cell red when
 * its position equals selectedPosition and grey otherwise, and attaches a PageNavClickListener
 * built from this adapter and the position. setSelectedPosition stores the new index and calls
 * notifyDataSetChanged, so the grid redraws both the old and the new selected cell.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hc360.yellowpage.R;

import java.util.ArrayList;

public class ActionRemindAdapter extends BaseAdapter {

	private class ActionRemindHolder {
		private TextView label;
	}

	private Context context;
	public interface OnActionListener{
		public void onFirstAction();
		public void onSecondAction();
	}
	ArrayList<String> items = new ArrayList<String>();
	
	public int getSelectedPosition() {
		return selectedPosition;
	}

	/**
	 * Starts at 0, so the first cell is highlighted until setSelectedPosition is called.
	 */
	int selectedPosition = 0;
	int limit = 0;
	OnActionListener listener;
	public ActionRemindAdapter(Context context, ArrayList<String> items,int limit) {
		this.context = context;
		this.items = items;
		this.limit = limit;
	}

	@Override
	public int getCount() {
		// Caps the row count at eight: 12 items give 8 cells, 5 items give 5, and items past index
		// 7 are never bound.
		return items.size()<8?items.size():8;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		ActionRemindAdapter.this.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ActionRemindHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.actionremind_grid_item, null);
			holder = new ActionRemindHolder();
			holder.label = (TextView) convertView
					.findViewById(R.id.action_tv_name);
			convertView.setTag(holder);
		} else {
			holder = (ActionRemindHolder) convertView.getTag();
		}
		// Both branches set colour and background, because a reused cell may still carry the
		// highlight of the position it showed before.
		if(position == selectedPosition) {
			holder.label.setTextColor(context.getResources().getColor(R.color.redcolor));
			holder.label.setBackgroundResource(R.drawable.all_edittext_redbg);
		}else {
			holder.label.setTextColor(Color.parseColor("#8D8D8D"));
			holder.label.setBackgroundResource(R.drawable.all_edittext_bg);
		}
		// Labels longer than seven characters lose their first five: the eight-character
		// "abcdefgh" shows "fgh", while seven or fewer are shown whole.
		if(items.get(position).length()>7){
			String strN = items.get(position).substring(5,
					items.get(position).length());

			holder.label.setText(strN);
		}else{
			holder.label.setText(items.get(position));
		}
	
		// A new listener is attached on every bind, so a reused cell never keeps the listener of
		// its earlier position.
		holder.label.setTag(position);
		holder.label.setOnClickListener(new PageNavClickListener(this, position));

		return convertView;
	}


	public void setListener(OnActionListener listener) {
	this.listener = listener;	
	}

}
