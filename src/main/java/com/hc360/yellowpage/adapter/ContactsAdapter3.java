/*
 * Shows a list of FirstModel entries as rows, each with a round avatar loaded from the model's
 * URL, a name, a description and a divider line. Rows are recycled through a ViewHolder kept in
 * the view's tag. Every bind sets all four holder views again, so no recycled row keeps old
 * content.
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
import com.hc360.yellowpage.entity.FirstModel;
import com.hc360.yellowpage.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ContactsAdapter3 extends BaseAdapter {

	/**
	 * The list is kept as passed in; later changes to it appear after notifyDataSetChanged.
	 */
	private ArrayList<FirstModel> models;
	private Context context;

	public ContactsAdapter3(ArrayList<FirstModel> models, Context context) {
		this.models = models;
		this.context = context;
	}

	@Override
	public int getCount() {
		return models.size();
	}

	@Override
	public Object getItem(int position) {
		return models.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final FirstModel model = models.get(position);

		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_product, null);
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.contacts_head);
			holder.nameView = (TextView) convertView.findViewById(R.id.contacts_displayname);
			holder.numberView = (TextView) convertView.findViewById(R.id.contacts_number);
			holder.divider = (ImageView) convertView.findViewById(R.id.contacts_seperate_line);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(model.getUrl(), holder.avatar);
		holder.nameView.setText(model.getName());
		holder.numberView.setText(model.getDesc());

		// The divider is hidden only on the last row: with 5 models, positions 0 to 3 show it and
		// position 4 does not.
		if (position != models.size() - 1) {
			holder.divider.setVisibility(View.VISIBLE);
		} else {
			holder.divider.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * Static, so a holder carries no reference to the adapter; its fields are filled once for each
	 * inflated row.
	 */
	static final class ViewHolder {
		CircleImageView avatar;
		TextView nameView;
		TextView numberView;
		ImageView divider;
	}

}
