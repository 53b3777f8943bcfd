/*
 * Shows contacts in a list, each row with a name, a number, and either a photo thumbnail or a
 * colored circle holding the name's last character. getView reuses rows through a holder kept in
 * the row's tag and decodes the thumbnail through loadThumbnail on every bind. The circle color
 * comes from the contact id modulo 7, so a contact keeps its color wherever it sits in the list.
 * setContacts replaces the list and triggers a redraw.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.ContactsEntity;
import com.hc360.yellowpage.view.CircleView;
import com.hc360.yellowpage.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ContactsAdapter4 extends BaseAdapter{

	private Context context;
	private ArrayList<ContactsEntity> contacts;

	static final class ContactsViewHolder{
		TextView catalog;
		CircleImageView headImage;
		CircleView circleHead;
		TextView displayName;
		TextView number;
		ImageView separateLine;
	}
	public ContactsAdapter4(Context context, ArrayList<ContactsEntity> contacts) {
		this.context = context;
		this.contacts = contacts;
	}
	/**
	 * 更新列表
	 * @param contacts
	 */
	public void setContacts(List<ContactsEntity> contacts) {
		// Needs an ArrayList, as the cast throws ClassCastException for any other List; the passed
		// list itself is kept.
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
		ContactsViewHolder holder;
		final ContactsEntity contact = contacts.get(position);
		if(convertView==null){
			holder = new ContactsViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_contact, null);
			holder.headImage = (CircleImageView) convertView.findViewById(R.id.contacts_head_image);
			holder.circleHead = (CircleView) convertView.findViewById(R.id.contacts_head);
			holder.catalog = (TextView) convertView.findViewById(R.id.contacts_catalog);
			holder.displayName = (TextView) convertView.findViewById(R.id.contacts_displayname);
			holder.number = (TextView) convertView.findViewById(R.id.contacts_number);
			holder.separateLine = (ImageView) convertView.findViewById(R.id.contacts_seperate_line);
			convertView.setTag(holder);
		}else{
			holder = (ContactsViewHolder) convertView.getTag();
		}
		// Catalog and separator state is reset on each bind because recycled rows keep their
		// earlier visibility.
		holder.catalog.setVisibility(View.GONE);
		holder.separateLine.setVisibility(View.VISIBLE);
		holder.number.setText(contact.getPhoneNum());
		// Each branch sets both avatar views, so a recycled row never shows both the photo and the
		// circle.
		if(contact.getPhotoThumbnaillUri() != null){
			holder.headImage.setVisibility(View.VISIBLE);
			holder.circleHead.setVisibility(View.GONE);
			// The image is decoded synchronously, on the calling thread, every time the row is
			// bound. A failed load yields null, which is handed to the view as is.
			Bitmap bitmap = loadThumbnail(Uri.parse(contact.getPhotoThumbnaillUri()));
			holder.headImage.setImageBitmap(bitmap);
		}else {
			holder.headImage.setVisibility(View.GONE);
			holder.circleHead.setVisibility(View.VISIBLE);
			// An empty or missing name gives an empty text. For example, "王小明" gives "明".
			String name = contact.getDisplayName();
			String displayName = (name == null || name.length() == 0) ? "" : name.substring(name.length()-1);
			holder.circleHead.setText(displayName);
			// Seven colors are keyed by contact id modulo 7, so id 15 gives 1, the second color. A
			// negative id gives a negative remainder, falls to default and leaves the background
			// the row already had.
			switch (contact.getContactId()%7) {
				case 0:
					holder.circleHead.setBackgroundColor(Color.parseColor("#F37377"));
					break;
				case 1:
					holder.circleHead.setBackgroundColor(Color.parseColor("#44B0F6"));
					break;
				case 2:
					holder.circleHead.setBackgroundColor(Color.parseColor("#6DC94F"));
					break;
				case 3:
					holder.circleHead.setBackgroundColor(Color.parseColor("#F69440"));
					break;
				case 4:
					holder.circleHead.setBackgroundColor(Color.parseColor("#F766AF"));
					break;
				case 5:
					holder.circleHead.setBackgroundColor(Color.parseColor("#A765FA"));
					break;
				case 6:
					holder.circleHead.setBackgroundColor(Color.parseColor("#2E87DD"));
					break;

				default:
					break;
			}
		}
		holder.displayName.setText(contact.getDisplayName());
		return convertView;
	}

	/**
	 * Reads the full image behind the URI through the content resolver. Any exception is printed
	 * and turned into null, so callers must accept a null bitmap.
	 */
	private Bitmap loadThumbnail(Uri uri) {
		Bitmap bitmap = null;
		try {
			bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
		} catch (Exception e) {
			e.printStackTrace();
			bitmap = null;
		}
		return bitmap;
	}
}
