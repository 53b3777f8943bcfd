/*
 * Fills a list view with company search results, one row per entry, showing only a title and an
 * address. getView builds each row from the shared contact row layout and caches its child views
 * in a holder stored in the row's tag, so recycled rows skip the lookups. It also hides the
 * avatar, circle and catalog parts. setCompanyInfos swaps the backing list and asks the list to
 * redraw.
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
import com.hc360.yellowpage.entity.CompanyInfoEntity;
import com.hc360.yellowpage.view.CircleView;
import com.hc360.yellowpage.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CompanyInfoAdapter2 extends BaseAdapter{

	private Context context;
	private ArrayList<CompanyInfoEntity> companyInfos;

	static final class CompanyViewHolder{
		TextView catalog;
		CircleImageView headImage;
		CircleView circleHead;
		TextView title;
		TextView address;
		ImageView separateLine;
	}
	public CompanyInfoAdapter2(Context context, ArrayList<CompanyInfoEntity> companyInfos) {
		this.context = context;
		this.companyInfos = companyInfos;
	}
	/**
	 * 更新列表
	 * @param companyInfos
	 */
	public void setCompanyInfos(List<CompanyInfoEntity> companyInfos) {
		// The cast needs an ArrayList, and any other List type throws ClassCastException here. The
		// caller's list object itself is kept, not a copy.
		this.companyInfos = (ArrayList<CompanyInfoEntity>) companyInfos;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		// The list must not be null, since neither the constructor nor the setter replaces null
		// with an empty list.
		return companyInfos.size();
	}
	@Override
	public Object getItem(int position) {
		return companyInfos.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CompanyViewHolder holder;
		CompanyInfoEntity contact = companyInfos.get(position);
		if(convertView==null){
			holder = new CompanyViewHolder();
			// Inflating with a null root means the layout_ attributes on the row layout's top view
			// are not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_contact, null);
			holder.headImage = (CircleImageView) convertView.findViewById(R.id.contacts_head_image);
			holder.circleHead = (CircleView) convertView.findViewById(R.id.contacts_head);
			holder.catalog = (TextView) convertView.findViewById(R.id.contacts_catalog);
			holder.title = (TextView) convertView.findViewById(R.id.contacts_displayname);
			holder.address = (TextView) convertView.findViewById(R.id.contacts_number);
			holder.separateLine = (ImageView) convertView.findViewById(R.id.contacts_seperate_line);
			convertView.setTag(holder);
		}else{
			holder = (CompanyViewHolder) convertView.getTag();
		}
		// Visibility is set on every bind because a recycled row keeps whatever state it had
		// before.
		holder.headImage.setVisibility(View.GONE);
		holder.circleHead.setVisibility(View.GONE);
		holder.catalog.setVisibility(View.GONE);
		holder.title.setText(contact.getSearchResultfoTitle());
		holder.address.setText(contact.getSearchResultfoAddress());
		return convertView;
	}
}
