/*
 * Shows contacts grouped by the first character of each contact's sort letters. A catalog header
 * appears on the first row of each group, and separator lines appear only between rows of the same
 * group. A row shows a thumbnail loaded from the contact's photo URI when there is one, otherwise
 * a circle holding a character of the name. getSectionForPosition maps a row to the char code of
 * its key, getPositionForSection maps a code back to its first row, and getView relies on both.
 * getCount also computes a score once and stores it in the "first" preferences.
 */
package com.hc360.yellowpage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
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

public class ContactsAdapter extends BaseAdapter implements SectionIndexer {
	private Context context;
	private ArrayList<ContactsEntity> contacts;
	private SharedPreferences prefs;
	/**
	 * Re-read from the "isfistcount" preference on each getCount; it stays true until the first
	 * scoring pass is committed.
	 */
	private boolean firstCount;
	/**
	 * Starts at the contact count passed to the constructor; setContacts leaves it unchanged.
	 */
	private int score = 0;

	public ContactsAdapter(Context context,ArrayList<ContactsEntity> contacts) {
		this.context = context;
		this.contacts = contacts;
		prefs = context.getSharedPreferences("first", Context.MODE_PRIVATE);
		score += contacts.size();
	}

	public void setContacts(List<ContactsEntity> contacts) {
		// The cast requires an ArrayList; any other List implementation throws ClassCastException
		// here.
		this.contacts = (ArrayList<ContactsEntity>) contacts;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The scoring pass runs only while the flag reads true, which is also its default. After
		// the commit on the first call, later calls only return the size.
		firstCount = prefs.getBoolean("isfistcount", true);
		if (firstCount) {
			// The loop covers every contact. With 50 contacts and 3 keyword names
			// among them, the stored score is 50 + 30 = 80.
			for (int i = 0; i < contacts.size(); i++) {
				ContactsEntity cEntity = contacts.get(i);
				if (!TextUtils.isEmpty(cEntity.getDisplayName())) {
					// A name containing any of the four keywords adds 10 once, even when it
					// contains several of them.
					if (firstCount
							&& (cEntity.getDisplayName().contains("公司")
									|| cEntity.getDisplayName().contains("总")
									|| cEntity.getDisplayName().contains("经理") || cEntity
									.getDisplayName().contains("主任"))) {
						score += 10;
					}
				}
			}
			// commit writes synchronously, so the false flag is stored before the next getCount
			// reads it.
			prefs.edit().putInt("score", score).putBoolean("isfistcount", false).commit();
		}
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
		ContactsHolder holder;
		if (convertView == null) {
			holder = new ContactsHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_contact, null);
			holder.avatarImage = (CircleImageView) convertView.findViewById(R.id.contacts_head_image);
			holder.avatarCircle = (CircleView) convertView.findViewById(R.id.contacts_head);
			holder.catalogView = (TextView) convertView.findViewById(R.id.contacts_catalog);
			holder.nameView = (TextView) convertView.findViewById(R.id.contacts_displayname);
			holder.numberView = (TextView) convertView.findViewById(R.id.contacts_number);
			holder.separatorLine = (ImageView) convertView.findViewById(R.id.contacts_seperate_line);
			holder.weixinIcon=(ImageView) convertView.findViewById(R.id.wei_xin_view);
			convertView.setTag(holder);
		} else {
			holder = (ContactsHolder) convertView.getTag();
		}
		holder.nameView.setText(contactsEntity.getDisplayName());
		if (contactsEntity.getPhoneNum() != null) {
			holder.numberView.setText(contactsEntity.getPhoneNum());
		} else {
			holder.numberView.setText("");
		}
		// A row shows the header only when it is the first position whose key matches its section.
		// Keys "A", "A", "B" give headers at rows 0 and 2.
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
		// The thumbnail is decoded synchronously on every bind. If decoding fails, the bitmap is
		// null and the image view is cleared.
		if (contactsEntity.getPhotoThumbnaillUri() != null) {
			holder.avatarImage.setVisibility(View.VISIBLE);
			holder.avatarCircle.setVisibility(View.GONE);
			Bitmap bitmap = loadThumbnail(Uri.parse(contactsEntity
					.getPhotoThumbnaillUri()));
			holder.avatarImage.setImageBitmap(bitmap);
		} else {
			holder.avatarImage.setVisibility(View.GONE);
			holder.avatarCircle.setVisibility(View.VISIBLE);
			if(!TextUtils.isEmpty(contactsEntity.getDisplayName())){
				// The circle shows the last character of the name, so "ABC" shows "C". An empty
				// name leaves the circle blank.
				String firstname = contactsEntity
						.getDisplayName()
						.substring(contactsEntity.getDisplayName().length() - 1);
				holder.avatarCircle.setText(firstname);
			} else {
				holder.avatarCircle.setText("");
			}
			holder.avatarCircle. setBackgroundColor(Color.parseColor("#c3d1e0"));
		}
		// The last row never gets a separator. Any other row gets one only when the next row has
		// the same section, so each group's final row has no line.
		if (position == contacts.size() - 1) {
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
			// Any exception is printed and null is returned.
			bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	@SuppressLint("DefaultLocale")
	@Override
	public int getPositionForSection(int sectionIndex) {
		// Scans from the top and returns the first match, or -1 when none matches. Each call reads
		// up to getCount rows, and getCount also runs the scoring check.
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
		// The section is the char code of the key's first character, so "B" gives 66; an empty key
		// throws.
		return contacts.get(position).getSortLetters().charAt(0);
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	static final class ContactsHolder {
		CircleImageView avatarImage;
		CircleView avatarCircle;
		TextView catalogView;
		TextView nameView;
		TextView numberView;
		ImageView separatorLine;
		ImageView weixinIcon;
	}
}
