/*
 * Renders grouped contact rows as a selectable list, with a check circle on each row driven by the
 * entity's ischeck field. getView asks getSectionForPosition for the row's section. It shows the
 * catalog header only on the first position that getPositionForSection finds for that section.
 * Here getCount just returns the list size and writes nothing.
 */
package com.hc360.yellowpage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.ContactsEntity;
import com.hc360.yellowpage.view.CircleView;
import com.hc360.yellowpage.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ContactsCheckAdapter extends BaseAdapter implements SectionIndexer {
	private Context context;
	private ArrayList<ContactsEntity> contacts;

	public ContactsCheckAdapter(Context context, ArrayList<ContactsEntity> contacts) {
		this.context = context;
		this.contacts = contacts;
	}

	public void setContacts(List<ContactsEntity> contacts) {
		// The cast requires an ArrayList; another List type throws ClassCastException.
		// notifyDataSetChanged then rebinds every visible row.
		this.contacts = (ArrayList<ContactsEntity>) contacts;
		notifyDataSetChanged();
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
		final ContactsEntity contactsEntity = contacts.get(position);
		ContactsCheckHolder holder;
		if (convertView == null) {
			holder = new ContactsCheckHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.mi_constacts_item, null);
			holder.avatarImage = (CircleImageView) convertView.findViewById(R.id.contacts_head_image);
			holder.avatarCircle = (CircleView) convertView.findViewById(R.id.contacts_head);
			holder.catalogView = (TextView) convertView.findViewById(R.id.contacts_catalog);
			holder.nameView = (TextView) convertView.findViewById(R.id.contacts_displayname);
			holder.numberView = (TextView) convertView.findViewById(R.id.contacts_number);
			holder.separatorLine = (ImageView) convertView.findViewById(R.id.contacts_seperate_line);
			holder.weixinIcon=(ImageView) convertView.findViewById(R.id.wei_xin_view);
			holder.checkView = (TextView) convertView
					.findViewById(R.id.contacts_head_ischeck);
			convertView.setTag(holder);
		} else {
			holder = (ContactsCheckHolder) convertView.getTag();
		}
		holder.nameView.setText(contactsEntity.getDisplayName());
		if (contactsEntity.getPhoneNum() != null) {
			holder.numberView.setText(contactsEntity.getPhoneNum());
		} else {
			holder.numberView.setText("");
		}

		// Both states set a background, because a recycled row would otherwise keep the previous
		// contact's mark. A change to ischeck appears only after rows are rebound, for example
		// through notifyDataSetChanged.
		if (contactsEntity.ischeck) {
			holder.checkView.setBackgroundResource(R.drawable.circle_check);
		} else {
			holder.checkView.setBackgroundResource(R.drawable.circle_uncheck);
		}
		// The header shows only on a section's first row. Keys "A", "A", "C" give headers at rows
		// 0 and 2.
		int section = getSectionForPosition(position);
		if (position == getPositionForSection(section)) {
			holder.catalogView.setVisibility(View.VISIBLE);
			if(contactsEntity.getSortLetters()=="@"){
				holder.catalogView.setText(" ");
				holder.catalogView.getLayoutParams().height = 20;
			}else{
				holder.catalogView.setText(contactsEntity.getSortLetters());
				holder.catalogView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
			}
		} else {
			holder.catalogView.setVisibility(View.GONE);
		}
		if(contactsEntity.getSortLetters()=="@"){
			holder.numberView.setVisibility(View.GONE);
		}else {
			holder.numberView.setVisibility(View.VISIBLE);
		}
		// The thumbnail is decoded on every bind. A failed decode yields null, which clears the
		// image view.
		if (contactsEntity.getPhotoThumbnaillUri() != null) {
			holder.avatarImage.setVisibility(View.VISIBLE);
			holder.avatarCircle.setVisibility(View.GONE);
			Bitmap bitmap = loadThumbnail(Uri.parse(contactsEntity.getPhotoThumbnaillUri()));
			holder.avatarImage.setImageBitmap(bitmap);
		} else {
			holder.avatarImage.setVisibility(View.GONE);
			holder.avatarCircle.setVisibility(View.VISIBLE);
			if(!TextUtils.isEmpty(contactsEntity.getDisplayName())){
				// The circle shows the name's last character. An empty name leaves the circle
				// blank.
				String firstname = contactsEntity.getDisplayName().substring(contactsEntity.getDisplayName().length() - 1);
				holder.avatarCircle.setText(firstname);
			} else {
				holder.avatarCircle.setText("");
			}
			holder.avatarCircle.setBackgroundColor(Color.parseColor("#c3d1e0"));
		}
		// The last row never gets a separator. Other rows get one only when the next row has the
		// same section, leaving each group's final row without a line.
		if (position== contacts.size() - 1) {
			holder.separatorLine.setVisibility(View.GONE);
		} else {
			int nextsection = getSectionForPosition(position + 1);
			if (section != nextsection) {
				holder.separatorLine.setVisibility(View.GONE);
			} else {
				holder.separatorLine.setVisibility(View.VISIBLE);
			}
		}
		if(contactsEntity.getHaveWeixin()){
			holder.weixinIcon.setVisibility(View.VISIBLE);
		}else {
			holder.weixinIcon.setVisibility(View.GONE);
		}
		return convertView;
	}

	private Bitmap loadThumbnail(Uri uri) {
		Bitmap bitmap = null;
		try {
			// Any exception is printed and null is returned in place of a bitmap.
			bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	@SuppressLint("DefaultLocale")
	@Override
	public int getPositionForSection(int sectionIndex) {
		// A linear scan from row 0 that returns the first row whose uppercased key starts with the
		// given code, or -1 when none does.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = contacts.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == sectionIndex) {
				return i;
			}
		}

		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		// Returns the first key character as an int, so "C" gives 67; an empty key throws.
		return contacts.get(position).getSortLetters().charAt(0);
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	/**
	 * Caches one row's views, including the check circle, so recycled rows skip findViewById.
	 */
	static final class ContactsCheckHolder {
		CircleImageView avatarImage;
		CircleView avatarCircle;
		TextView catalogView;
		TextView nameView;
		TextView numberView;
		ImageView separatorLine;
		TextView checkView;
		ImageView weixinIcon;
	}
}
