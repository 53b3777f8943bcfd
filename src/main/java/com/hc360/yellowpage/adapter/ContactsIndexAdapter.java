/*
 * Renders contacts for an indexed contact list: name, number, a photo thumbnail or a colored
 * circle with the name's last character, and a divider under every row except the last. Rows are
 * reused through a holder in the row's tag, and thumbnails are decoded synchronously via
 * loadThumbnail on each bind. The circle color follows the row position modulo 7, so colors stay
 * tied to list slots rather than to contacts. The list is fixed at construction, as there is no
 * setter.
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
import com.hc360.yellowpage.entity.FirstModel;
import com.hc360.yellowpage.view.CircleView;
import com.hc360.yellowpage.view.CircleImageView;

import java.util.ArrayList;

public class ContactsIndexAdapter extends BaseAdapter{

	private Context context;
	private ArrayList<ContactsEntity> contacts;
	private ArrayList<FirstModel> headers;

	static final class IndexContactViewHolder{
		TextView catalog;
		CircleImageView headImage;
		CircleView circleHead;
		TextView displayName;
		TextView number;
		ImageView separateLine;
	}
	/**
	 * Takes the list first and the context second. The list is kept by reference and must not be
	 * null, as getCount reads it directly.
	 */
	public ContactsIndexAdapter(ArrayList<ContactsEntity> contacts,	Context context) {
		this.context = context;
		this.contacts = contacts;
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
		IndexContactViewHolder holder;
		ContactsEntity contact = contacts.get(position);
		if(convertView==null){
			holder = new IndexContactViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_contact, null);
			holder.headImage = (CircleImageView) convertView.findViewById(R.id.contacts_head_image);
			holder.circleHead = (CircleView) convertView.findViewById(R.id.contacts_head);
			holder.catalog = (TextView) convertView.findViewById(R.id.contacts_catalog);
			holder.displayName = (TextView) convertView.findViewById(R.id.contacts_displayname);
			holder.number = (TextView) convertView.findViewById(R.id.contacts_number);
			holder.separateLine = (ImageView) convertView.findViewById(R.id.contacts_seperate_line);
			convertView.setTag(holder);
		}else{
			holder = (IndexContactViewHolder) convertView.getTag();
		}
		holder.displayName.setText(contact.getDisplayName());
		// An explicit empty text replaces any number a recycled row may still show.
		if(contact.getPhoneNum() != null){
			holder.number.setText(contact.getPhoneNum());
		}else{
			holder.number.setText("");
		}
		holder.catalog.setVisibility(View.GONE);
		// Both avatar views are set in each branch so a reused row shows exactly one of them. A
		// failed decode passes null to the image view.
		if(contact.getPhotoThumbnaillUri() != null){
			holder.headImage.setVisibility(View.VISIBLE);
			holder.circleHead.setVisibility(View.GONE);
			Bitmap bitmap = loadThumbnail(Uri.parse(contact.getPhotoThumbnaillUri()));
			holder.headImage.setImageBitmap(bitmap);
		}else {
			holder.headImage.setVisibility(View.GONE);
			holder.circleHead.setVisibility(View.VISIBLE);
			// An empty or missing name gives an empty text. For example, "王小明" gives "明".
			String name = contact.getDisplayName();
			String displayName = (name == null || name.length() == 0) ? "" : name.substring(name.length()-1);
			holder.circleHead.setText(displayName);
			// Position 9 gives 2, the third color. Positions are never negative, so default is not
			// reached, and reordering the list changes each contact's color.
			switch (position%7) {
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
		// With 5 contacts, only position 4 hides the divider. Both cases are written because a
		// recycled row may carry the other state.
		if(position != contacts.size()-1){
			holder.separateLine.setVisibility(View.VISIBLE);
		} else {
			holder.separateLine.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Loads the full image behind the URI through the content resolver. Any exception is printed
	 * and null is returned instead.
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
