/*
 * Shows searchResultInfo entries as a timeline grouped by publish time. A row shows its time
 * header when it is the first row or when its time differs from the row above, and hides it
 * otherwise. The vertical line view is re-anchored in each case, so the line either starts at the
 * header or covers only the content. Tapping the content opens the detail page through
 * TimeLineItemClickListener. That listener reads this adapter's context and items.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.searchResultInfo;

import java.util.List;

public class TimeLineAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	Context context;
	/**
	 * TimeLineItemClickListener reads this list at click time, using the position it captured when
	 * the row was bound.
	 */
	List<searchResultInfo> items;

	public TimeLineAdapter(Context context, List<searchResultInfo> items,
			String userId, String currentUserId) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(this.context);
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
	
	/**
	 * notifyDataSetChanged is not called here, so the caller must trigger the refresh.
	 */
	public void setItems(List<searchResultInfo> items){
		this.items =items;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		getItemViewType(position);

		TimeLineHolder holder;
		if (convertView == null) {
			holder = new TimeLineHolder();
			convertView = inflater.inflate(R.layout.item_time_line, parent,
					false);
			holder.time = (TextView) convertView.findViewById(R.id.tv_qg_time);
			holder.area = (TextView) convertView
					.findViewById(R.id.tv_qg_myarea);
			holder.content = (TextView) convertView
					.findViewById(R.id.tv_qg_content);
			holder.line = convertView.findViewById(R.id.v_line);
			holder.titleLayout = (RelativeLayout) convertView
					.findViewById(R.id.rl_title);
			convertView.setTag(holder);
		} else {
			holder = (TimeLineHolder) convertView.getTag();
		}
		holder.time.setText(items.get(position).getSearchResultfoPublicTime());
		String myarea = items.get(position).getSearchResultfoZone();
		// Keeps the text after the last colon; for example, "中国:浙江:杭州" becomes "杭州". Without a
		// colon lastIndexOf gives -1, so the whole string is kept. A null zone throws.
		myarea = myarea.substring(myarea.lastIndexOf(":") + 1, myarea.length());
		holder.area.setText(myarea);
		holder.content.setText(items.get(position).getSearchResultfoTitle());
		// A new listener is made on every bind so it carries this row's current position.
		holder.content.setOnClickListener(new TimeLineItemClickListener(this,
				position));

		// The cast requires the line view's parent in item_time_line to be a RelativeLayout.
		RelativeLayout.LayoutParams layoutParams = (android.widget.RelativeLayout.LayoutParams) holder.line.getLayoutParams();
		// The first row always shows its time header because there is no previous row to compare
		// with.
		if (position == 0) {
			holder.time.setVisibility(View.VISIBLE);
			holder.titleLayout.setVisibility(View.VISIBLE);
			// addRule replaces any earlier anchor for the same verb, so a recycled row's old
			// alignment is overwritten rather than combined.
			layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.rl_title);
			layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tv_qg_content);

		} else if (items.get(position).getSearchResultfoPublicTime().equals(items.get(position - 1).getSearchResultfoPublicTime())) {
			holder.time.setVisibility(View.GONE);
			holder.titleLayout.setVisibility(View.GONE);
			layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.tv_qg_content);
			layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tv_qg_content);
		} else {
			holder.titleLayout.setVisibility(View.VISIBLE);
			holder.time.setVisibility(View.VISIBLE);
			layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.rl_title);
			layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tv_qg_content);
		}

		// Setting the params again makes the changed rules take effect in the next layout pass.
		holder.line.setLayoutParams(layoutParams);

		return convertView;
	}

	class TimeLineHolder {
		TextView time;
		TextView area;
		TextView content;
		View line;
		RelativeLayout titleLayout;
	}
}
