/*
 * Lists phone contacts with name and number and supports search through a Filter. contacts is the
 * list on screen, and allContacts is a snapshot taken on the first filter pass after setContacts.
 * Each pass searches that snapshot and then replaces contacts with its result. setContacts must
 * run before the list is shown, because getCount reads contacts directly. Each row sends call
 * clicks to ContactCallClickListener and detail clicks to ContactDetailClickListener, and both
 * read this adapter's package-visible fields.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.ContactsEntity;
import com.hc360.yellowpage.utils.PinyinUtil;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class ContactsAdapter2 extends BaseAdapter implements Filterable {
	Context context;
	List<ContactsEntity> contacts;
    LayoutInflater inflater;
    
	/**
	 * This is the unfiltered snapshot. A null value means the next filter pass copies it fresh
	 * from contacts.
	 */
	private ArrayList<ContactsEntity> allContacts;
	private ContactsFilter mFilter;
	private final Object mLock = new Object();
	
	public ContactsAdapter2(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return contacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContactViewHolder holder;
        // 每次都重新创建视图
        if (true) {
           holder = new ContactViewHolder();
           convertView = inflater.inflate(R.layout.item_contacts_list, null);
           holder.nameView = (TextView) convertView.findViewById(R.id.tv_contact_name);
           holder.numberView = (TextView) convertView.findViewById(R.id.tv_contact_number);
           holder.callLayout = (RelativeLayout)convertView.findViewById(R.id.rl_contact_call);
           holder.goView = (TextView) convertView.findViewById(R.id.tv_contact_go);
           
           convertView.setTag(holder);
        } else {
        	holder = (ContactViewHolder)convertView.getTag();
        }
        
        holder.nameView.setText(contacts.get(position).getDisplayName());
        holder.numberView.setText(contacts.get(position).getPhoneNum());
        
        String phone = contacts.get(position).getPhoneNum();
        // Both listeners capture this bind's phone number and position.
        holder.callLayout.setOnClickListener(new ContactCallClickListener(this, phone));	
        holder.goView.setOnClickListener(new ContactDetailClickListener(this,position));
        
        return convertView;
	}

	class ContactViewHolder {
		public TextView nameView;
		private TextView numberView;
		private RelativeLayout callLayout;
		public TextView goView;
	}
	
	public void setContacts(List<ContactsEntity> contacts) {
		this.contacts = contacts;
		// Clearing the snapshot makes the next filter pass copy the new list instead of searching
		// the old one.
		synchronized (mLock) {
			allContacts = null;
		}
	}
	

	@Override
	public Filter getFilter() {
		if (mFilter == null) {
			mFilter = new ContactsFilter();
		}
		return mFilter;
	}
	private class ContactsFilter extends Filter{

		@Override
		protected FilterResults performFiltering(CharSequence prefix) {
			FilterResults results = new FilterResults();
            // On the first pass after setContacts, the current list is copied, so the search never
            // runs on a list that a previous filter result has already narrowed.
            if (allContacts == null) {
                synchronized (mLock) {
                    allContacts = new ArrayList<ContactsEntity>(contacts);
                }
            }
            
            // An empty or null prefix returns a copy of the whole snapshot, which undoes any
            // earlier filtering.
            if (prefix == null || prefix.length() == 0) {
                ArrayList<ContactsEntity> list = new ArrayList<ContactsEntity>(allContacts);
                results.values = list;
                results.count = list.size();
            } else {
            	String[] t9Res = null;
                String prefixString = prefix.toString();
                
                ArrayList<ContactsEntity> values = allContacts;
                int count = values.size();
                ArrayList<ContactsEntity> newValues = new ArrayList<ContactsEntity>();
                ArrayList<ContactsEntity> pinyinValues = new ArrayList<ContactsEntity>();
                ArrayList<ContactsEntity> pinyinInitialsValues = new ArrayList<ContactsEntity>();
                // Each contact goes into at most one bucket, and the checks run in this order.
                // First, its pinyin-initial key contains the prefix. Second, the initial key
                // contains the prefix's first character, the full pinyin key contains the prefix,
                // and the T9 test below passes. Third, its phone number contains the prefix. The
                // results are concatenated as phone matches, then pinyin matches, then initial
                // matches, so an initial match such as key "53" for prefix "53" appears last.
                for (int i = 0; i < count; i++) {
					if(values.get(i).getPinyinInitialKey().indexOf(prefixString)!=-1){
						pinyinInitialsValues.add(values.get(i));
					}else if(values.get(i).getPinyinInitialKey().indexOf(prefixString.substring(0,1))!=-1
							&&values.get(i).getPinyinKey().indexOf(prefixString)!=-1){
						try
						{
							t9Res = PinyinUtil.toT9Array(values.get(i).getDisplayName());
							int len = t9Res.length;
							int j;
							int minLen;
							// indics collects, as a string, the index of each element of t9Res
							// that counts. An element at least as long as the prefix counts only
							// if it starts with the prefix. For elements "5" and "64" and prefix
							// "56", index 0 is added through the shorter-element branch, so the
							// contact is kept.
							String indics = "";
							for(j=0; j<len; j++)
							{
								minLen = t9Res[j].length();
								if(minLen >= prefixString.length())
								{
									if(t9Res[j].startsWith(prefixString))
										indics += j;
								}
								else
								{
									// 较短的拼音段总会计入
									t9Res[j].startsWith(prefixString.substring(0, minLen));
									indics += j;
								}
							}
							// Any counted element puts the contact in the pinyin bucket.
							if(!indics.equals(""))
							{
								pinyinValues.add(values.get(i));
							}
						}
						catch(BadHanyuPinyinOutputFormatCombination e)
						{
							// If the conversion fails, the contact lands in no bucket at all; the
							// phone-number check is not tried for it.
							e.printStackTrace();
						}
					}else if(values.get(i).getPhoneNum().indexOf(prefixString)!=-1){
						newValues.add(values.get(i));
					}
				}
                newValues.addAll(pinyinValues);
                newValues.addAll(pinyinInitialsValues);
                results.values = newValues;
                results.count = newValues.size();
	        }
			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
            // contacts now points at the filter's result list, not at the list given to
            // setContacts. An empty result invalidates the view, and any other result only
            // notifies a change.
            contacts = (List<ContactsEntity>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
		}
	}
    
}
