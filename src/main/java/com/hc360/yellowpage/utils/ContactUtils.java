/*
 * Wraps the Android contacts and call-log providers for the app. It starts platform screens for
 * viewing, calling, texting and adding contacts, and turns provider rows into ContactsEntity,
 * NumberEntity, AddressEntity, CallLogEntity and ContactMember objects. loadContacts and
 * loadCallLogs rebuild the shared caches MyApplication.contacts, MyApplication.selectedContacts
 * and MyApplication.callLogs; both are synchronized on the class, and loadCallLogs runs
 * loadContacts first when the contact cache is empty. findContactByNumber searches that cache,
 * while fillContactDetails and loadContactById query the provider again for one contact's emails,
 * organization, addresses, note and birthday. Every NumberEntity built here gets a flag: 0 for a
 * phone number, 1 for an email, 2 for a 微信好友 entry and 3 for the call-log link entry.
 */
package com.hc360.yellowpage.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.entity.AddressEntity;
import com.hc360.yellowpage.entity.CallLogEntity;
import com.hc360.yellowpage.entity.ContactMember;
import com.hc360.yellowpage.entity.ContactsEntity;
import com.hc360.yellowpage.entity.NumberEntity;
import com.hc360.yellowpage.ui.LoginActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Holds only static helpers; the one piece of state is the cached Vibrator.
 */
public class ContactUtils {

	/**
	 * Null until the first vibrate call, then reused for every later call.
	 */
	private static Vibrator vibrator;

	/**
	 * Builds the contact URI from the row id of ContactsContract.Contacts. FLAG_ACTIVITY_NEW_TASK
	 * is required because the activity is started from the application context rather than from an
	 * activity.
	 */
	public static void viewContact(long contact_id) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		Uri lookupUri = ContentUris.withAppendedId(
				ContactsContract.Contacts.CONTENT_URI, contact_id);
		intent.setData(lookupUri);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		MyApplication.application.startActivity(intent);
	}

	/**
	 * Null, empty, or shorter-than-three-character numbers are dropped silently. When
	 * AppInfo.deviceId is null or empty, LoginActivity opens with the extra "114" instead of a
	 * call. Otherwise ACTION_CALL dials at once, which needs the CALL_PHONE permission.
	 */
	public static void callNumber(String number) {
		if(!TextUtils.isEmpty(number) && number.length() >=3){
			if(AppInfo.deviceId == null || TextUtils.isEmpty(AppInfo.deviceId)){
				Intent intent = new Intent(MyApplication.application, LoginActivity.class);
				intent.putExtra("114", "114");
				MyApplication.application.startActivity(intent); 
			}else{
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_CALL);
				intent.setData(Uri.parse("tel:" + number));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				MyApplication.application.startActivity(intent);
			}
		}
	}

	/**
	 * Opens the messaging app through an smsto: URI. It uses the same three-character minimum as
	 * callNumber but has no deviceId check.
	 */
	public static void sendSms(String number) {
		if(!TextUtils.isEmpty(number) && number.length() >=3){
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_SENDTO);
			intent.setData(Uri.parse("smsto:" + number));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			MyApplication.application.startActivity(intent);
		}
	}

	/**
	 * ACTION_INSERT_OR_EDIT lets the user pick an existing contact or create a new one, with the
	 * number prefilled in the phone field.
	 */
	public static void addToContacts(String number) {
		Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
		intent.setType(ContactsContract.RawContacts.CONTENT_ITEM_TYPE);
		intent.putExtra(ContactsContract.Intents.Insert.PHONE, number);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		MyApplication.application.startActivity(intent);
	}

	/**
	 * Starts a new thread that runs StarContactRunnable for the id, and returns at once without
	 * waiting for a result.
	 */
	@SuppressLint("ShowToast")
	public static void loadContactAsync(long contactId, Context context) {
		new Thread(new StarContactRunnable(contactId)).start();
	}

	/**
	 * Same pattern as loadContactAsync, but the thread runs UnstarContactRunnable.
	 */
	public static void refreshContactAsync(long contactId, Context context) {
		new Thread(new UnstarContactRunnable(contactId)).start();
	}

	/**
	 * Rebuilds MyApplication.contacts from one phone-data query, making one ContactsEntity for
	 * each run of consecutive rows that share a lookup key. Starred contacts also go into
	 * selectedContacts as they are created. The contacts cache is replaced only when the cursor
	 * has rows. Any exception closes the cursor and sends a bug report instead of propagating.
	 */
	@SuppressWarnings("deprecation")
	public static synchronized void loadContacts() {
		Cursor cursor = null;
		try{
		ArrayList<ContactsEntity> c = new ArrayList<ContactsEntity>();

		ContentResolver cr = MyApplication.application.getContentResolver();

		String[] projection = new String[] {
				ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
				ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
				ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY,
				ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI,
				ContactsContract.CommonDataKinds.Phone.NUMBER,
				ContactsContract.CommonDataKinds.Phone.TYPE,

				ContactsContract.CommonDataKinds.Phone.STARRED };

		// The merge below only joins rows that arrive one after another. The order returned here
		// therefore decides which rows become one contact and which row ends as the primary
		// number.
		cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				projection, null, null,
				ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY);

		// The clear happens before the row count is checked. A provider with no rows therefore
		// leaves selectedContacts empty while contacts keeps its old entries.
		MyApplication.selectedContacts.clear();

		if (cursor != null && cursor.getCount() != 0) {

			if (cursor.moveToFirst()) {
				// The empty string, together with contact still being null, sends the first row
				// into the create branch.
				String previousLookUpKey = "";
				ContactsEntity contact = null;
				String primaryType = null;
				do {
					
					long id = cursor.getInt(0);

					String name = cursor.getString(1);

					String lookUpKey = cursor.getString(2);
					String thumbnailUri = cursor.getString(3);
					// Spaces and dashes are stripped so the cached numbers compare directly in
					// findContactByNumber. A null NUMBER throws here and ends the whole load
					// through the outer catch.
					String phoneNumber = cursor.getString(4).replaceAll(" ",
							"");
					phoneNumber = phoneNumber.replace("-", "");

					int isStared = cursor.getInt(6);					
					
					// A repeated lookup key adds a number to the current contact: the current
					// primary number moves into getNumbers with its old type, and this row becomes
					// the primary. Example: a contact's rows 138… (mobile) then 010… (home) end
					// with phoneNum 010… typed 座机, and numbers holds 138… typed 手机. The last row
					// of a run is therefore always the primary.
					if (lookUpKey.equals(previousLookUpKey) && contact != null) {
						// add another number:
						NumberEntity entity = new NumberEntity();
						entity.setNumber(contact.getPhoneNum());
						entity.setType(primaryType);
						entity.setFlag(0);
						primaryType = phoneTypeLabel(cursor.getInt(5));
						contact.setPhoneNumberType(primaryType);
						contact.setPhoneNum(phoneNumber.replace("-", "")
								.replace(" ", ""));
						contact.getNumbers().add(entity);

					} else {
						// create a new record:
						contact = new ContactsEntity();
						contact.setNumbers(new ArrayList<NumberEntity>());

						NumberEntity number = new NumberEntity();

						if (isStared == 0) {
							contact.setIsStar(false);
						} else {
							contact.setIsStar(true);
						}
						
						contact.setContactId((int) id);
						contact.setDisplayName(name);
						contact.setPhotoThumbnaillUri(thumbnailUri);
						contact.setLookUpKey(lookUpKey);

						contact.setPhoneNum(phoneNumber);
						primaryType = phoneTypeLabel(cursor
								.getInt(5));
						contact.setPhoneNumberType(primaryType);
						
						// The "" + prefix turns a null display name into the text "null". getT9Key
						// and the PinyinUtil calls thus always receive a non-null string.
						contact.setFormattedNumber(getT9Key("" + contact.getDisplayName()));
						
						// A pinyin format error is only printed, and any pinyin fields not yet set
						// stay unset on this entity.
						try{
						contact.setPinyin(PinyinUtil.toPinyin(""+contact.getDisplayName()));
						contact.setPinyinInitial(PinyinUtil.toPinyinInitials(""+contact.getDisplayName()));
						contact.setPinyinKey(PinyinUtil.toT9Code(""+contact.getDisplayName()));
						contact.setPinyinInitialKey(PinyinUtil.toT9Initials(""+contact.getDisplayName()));
						}catch(BadHanyuPinyinOutputFormatCombination e){
							e.printStackTrace();
						}
						//取联系人拼音首字母作为分组字母，不是大写英文字母时默认为“#”
						String sortString = contact.getPinyinInitial().substring(0, 1).toUpperCase();                                
						if (sortString.matches("[A-Z]")) {   
						    //只有其字符串符合[A-Z]的匹配规则才执行转换了小写的姓氏首字母为大写的；否则仍然使用#进行代替。    
							contact.setSortLetters(sortString.toUpperCase());   
					      }else{
					    	  contact.setSortLetters("#");	    	  	    	  
					      }
						c.add(contact);

						// Starred contacts join the shared selection in the same order in which
						// they appear in contacts.
						if (contact.getIsStar()) {
							MyApplication.selectedContacts.add(contact);
						}

						// Updated only when a contact is created, because merged rows already
						// carry this key.
						previousLookUpKey = lookUpKey;
					}

				} while (cursor.moveToNext());
			}

			cursor.close();

			// The cache is swapped for the complete new list only after every row has been
			// processed; nothing is appended to the old list.
			MyApplication.contacts = c;

		} else {
			// Reached for a null cursor as well as an empty one. The cached contacts are left
			// unchanged in both cases.
			AppUtils.isUploadPending = true;
			if (cursor != null) cursor.close();
		}
		}
		catch(Exception e){
			// The report carries the device id, type=bug and the exception message. Anything
			// thrown while building or sending it, such as a SecurityException from getDeviceId
			// without phone-state permission, is swallowed, so loadContacts never throws.
			if (cursor != null) cursor.close();
			try {
				Uri.Builder b = Uri.parse(ServerConfig.callFeedbackUrl).buildUpon();
				b.appendQueryParameter("deviceid",((TelephonyManager) MyApplication  
						.application.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId());
				b.appendQueryParameter("type", "bug");
				b.appendQueryParameter("message", e.getMessage());
				// Short-timeout request whose response and error are both discarded.
				RequestHelper.getWithShortTimeout(b.toString(), "bugcallback",
						new NoopResponseListenerB(), new VolleyErrorIgnoreListener());
				} catch (Exception ignore) {

				}
		}
	}
	
	/**
	 * For each provider Data row whose display_name equals a listed contact's display name and
	 * whose mimetype is the voice-action string below, the contact is marked with
	 * setHaveWeixin(true). The row _id is stored as its data id, and a flag-2 "微信好友" entry named
	 * after the contact is appended. Matching is by name only, so same-named contacts are all
	 * marked. Every matching row adds one more entry, and calling this again on the same list
	 * appends the entries again. A null or empty list does nothing.
	 */
	public static void markWeixinContacts(List<ContactsEntity> Contacts){
		if(Contacts != null && Contacts.size()!=0){
		ContentResolver cr = MyApplication.application.getContentResolver();
		
		String[] projection = new String[] {  
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,  
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,  
                ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY,  
                ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI,  
                ContactsContract.CommonDataKinds.Phone.NUMBER,  
                ContactsContract.CommonDataKinds.Phone.TYPE,  
                
                ContactsContract.CommonDataKinds.Phone.STARRED};  

        Cursor phoneCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,  
                projection,  
                null,  
                null,   
                ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY
               );
        if (phoneCur != null) phoneCur.close();
        
        // No selection is given, so every Data row in the provider is read and checked against
        // each contact. The cost grows with rows times contacts.
        Cursor dataCur = cr.query(
				  ContactsContract.Data.CONTENT_URI, 
				  new String[] { ContactsContract.Data._ID,"display_name",
				  "account_name","account_type",ContactsContract.Data.MIMETYPE},  
				  null, null, null 
				  );
				while (dataCur.moveToNext()) {
					
					long _id = dataCur.getLong(0);
					
					String dname = dataCur.getString(1);

					for(int i =0;i<Contacts.size();i++){
					if(dname != null && dname.equals(Contacts.get(i).getDisplayName())){
						
						String mimetype = dataCur.getString(4);						
						if(mimetype.equals("vnd.android.cursor.item/vnd.com.tencent.mm.chatting.voiceaction")){
							
							Contacts.get(i).setHaveWeixin(true);
							// With several matching rows, dataId ends as the _id of the last one.
							Contacts.get(i).setDataId(""+_id);
							
							NumberEntity entity = new NumberEntity();						
							entity.setNumber(Contacts.get(i).getDisplayName());
							entity.setType("微信好友");
							entity.setFlag(2);							
							Contacts.get(i).getNumbers().add(entity);
							
						}
					}
					}
				 }
				dataCur.close();
		}
	}

	/**
	 * Adds details for one contact id onto an existing entity. Emails are appended to getNumbers
	 * as flag-1 entries, so that list must already exist. Company, title, department, addresses,
	 * note and birthday are set or replaced. Calling it twice appends the emails twice. At the end
	 * a starred contact is added to selectedContacts unless contains already finds it there.
	 */
	public static void fillContactDetails(long contactId, ContactsEntity contact) {
		ArrayList<NumberEntity> numbersList = new ArrayList<NumberEntity>();

		ContentResolver cr = MyApplication.application.getContentResolver();

		String[] projection = new String[] {
				ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
				ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
				ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY,
				ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI,
				ContactsContract.CommonDataKinds.Phone.NUMBER,
				ContactsContract.CommonDataKinds.Phone.TYPE,
				ContactsContract.CommonDataKinds.Phone.STARRED };

		// The null projection returns every column, which is why the indices below are looked up
		// by column name.
		Cursor cur = cr
				.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
						null,
						ContactsContract.CommonDataKinds.Email.CONTACT_ID
								+ " = ?", new String[] { contactId + "" },
						null);

		while (cur.moveToNext()) {
			String emailData = cur
					.getString(cur
							.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
			int emailType = cur
					.getInt(cur
							.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE));

			String emailStr = emailTypeLabel(emailType);

			NumberEntity emailEntity = new NumberEntity();
			emailEntity.setNumber(emailData);
			emailEntity.setType(emailStr);
			emailEntity.setFlag(1);
			contact.getNumbers().add(emailEntity);
		}

		cur.close();

		// =========================
		String[] infoProjection = new String[] {
				ContactsContract.CommonDataKinds.Organization.COMPANY,
				ContactsContract.CommonDataKinds.Organization.DEPARTMENT,
				ContactsContract.CommonDataKinds.Organization.TITLE };

		Cursor infoCur = cr.query(ContactsContract.Data.CONTENT_URI,
				infoProjection, "contact_id=" + contactId + " AND "
						+ ContactsContract.Data.MIMETYPE + "='"
						+ ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE + "'",
				null, null);
		// With several organization rows the last one wins, because each pass overwrites all three
		// fields.
		if (infoCur.moveToFirst()) {
			do {
				String org = infoCur.getString(0);
				String title = infoCur.getString(2);
				String department = infoCur.getString(1);
				contact.setCompany(org);
				contact.setTitle(title);
				contact.setDepartment(department);
			} while (infoCur.moveToNext());
		}
		infoCur.close();

		// ===========================================

		ArrayList<AddressEntity> addrs = new ArrayList<AddressEntity>();

		String[] projection1 = new String[] {
				ContactsContract.CommonDataKinds.StructuredPostal.STREET,
				ContactsContract.CommonDataKinds.StructuredPostal.CITY,
				ContactsContract.CommonDataKinds.StructuredPostal.POBOX,
				ContactsContract.CommonDataKinds.StructuredPostal.NEIGHBORHOOD,
				ContactsContract.CommonDataKinds.StructuredPostal.REGION,
				ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE,
				ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY,
				ContactsContract.CommonDataKinds.StructuredPostal.TYPE };

		String where1 = ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID
				+ " = " + contactId;
		Cursor addrCur = cr.query(
				ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
				projection1, where1, null, null);

		String address1;
		while(addrCur.moveToNext()){
			String street = addrCur.getString(0);
			String city = addrCur.getString(1);
			String pobox = addrCur.getString(2);
			String neighborhood = addrCur.getString(3);
			String region = addrCur.getString(4);
			String postCode = addrCur.getString(5);
			String country = addrCur.getString(6);
			// The seven fields are joined in a fixed order, and null fields become the text
			// "null", which replaceAll removes. Example: with only city "Beijing" set, "null null
			// null Beijing null null null" becomes "   Beijing   ", and the loop below trims it to
			// "Beijing   "; inner and trailing spaces stay.
			address1 = pobox + " " + postCode + " " + country + " " + city
					+ " " + region + " " + street + " " + neighborhood;
			address1 = address1.replaceAll("null", "");
			// 去掉开头的空格
			for (int i = 0; i < address1.length(); i++) {
				// If every field was null the string is six spaces. No break happens then, and it
				// stays that way.
				if (address1.charAt(i) != ' ') {
					address1 = address1.substring(i, address1.length());
					break;
				}
			}
			// Starts as null, so a type value outside the four cases below leaves the address type
			// null.
			String addrType = null;
			int addType = addrCur.getInt(7);
			switch (addType) {

			case ContactsContract.CommonDataKinds.StructuredPostal.TYPE_CUSTOM:
				addrType = "地址(自定义)";
				break;
			case ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME:
				addrType = "地址(家庭)";
				break;
			case ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK:
				addrType = "地址(工作)";
				break;
			case ContactsContract.CommonDataKinds.StructuredPostal.TYPE_OTHER:
				addrType = "地址(其他)";
				break;
			}

			AddressEntity addressEntity = new AddressEntity();
			addressEntity.setAddress(address1);
			addressEntity.setType(addrType);
			addrs.add(addressEntity);

		}

		addrCur.close();

		// Replaces any earlier address list on the entity instead of merging into it.
		contact.setAddresses(addrs);

		// =============================================

		String noteWhere = ContactsContract.Data.CONTACT_ID + " = ? AND "
				+ ContactsContract.Data.MIMETYPE + " = ?";
		// The note query is bound by contact id and the note mimetype as parameters, and only the
		// first matching row is read.
		String[] noteWhereParams = new String[] { contactId + "",
				ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE };

		Cursor postalCur = cr.query(ContactsContract.Data.CONTENT_URI, null,
				noteWhere, noteWhereParams, null);

		if (postalCur.moveToFirst()) {
			contact.setNote(postalCur
					.getString(postalCur
							.getColumnIndex(ContactsContract.CommonDataKinds.Note.NOTE)));
		}

		postalCur.close();

		// data2 is the event type column and 3 is the birthday type, so other events are excluded.
		// The first row's START_DATE is stored as raw text.
		Cursor birthdayCur = cr.query(
				ContactsContract.Data.CONTENT_URI,
				new String[] {ContactsContract.CommonDataKinds.Event.START_DATE },
				"contact_id = " + contactId
						+ " AND mimetype = 'vnd.android.cursor.item/contact_event' AND data2 = 3", null, null);

		if (birthdayCur.moveToNext()) {
			String birthday = birthdayCur.getString(0);
			contact.setBirthday(birthday);
		}
		birthdayCur.close();

		// Appends only if the contact is not already in selectedContacts.
		if (contact.getIsStar() && !MyApplication.selectedContacts.contains(contact)) {
			MyApplication.selectedContacts.add(contact);
		}
	}

	/**
	 * Rebuilds MyApplication.callLogs with one CallLogEntity per distinct number. It shares the
	 * class monitor with loadContacts, and Java's reentrant locking lets the nested loadContacts
	 * call below proceed. A null or empty cursor sets AppUtils.isSyncPending and keeps the old
	 * list. Exceptions are reported to the feedback URL the same way as in loadContacts.
	 */
	public static synchronized void loadCallLogs() {
		Cursor cursor = null;
		try {
			if (MyApplication.contacts.size() == 0)
				loadContacts();

			ArrayList<CallLogEntity> list = new ArrayList<CallLogEntity>();

			String[] projection = new String[] { CallLog.Calls._ID,
					CallLog.Calls.TYPE, CallLog.Calls.CACHED_NAME,
					CallLog.Calls.CACHED_NUMBER_TYPE, CallLog.Calls.DATE,
					CallLog.Calls.DURATION, CallLog.Calls.NUMBER };

			// DEFAULT_SORT_ORDER is date descending, so the first row seen for each number is its
			// most recent call.
			cursor = MyApplication.application.getContentResolver()
					.query(CallLog.Calls.CONTENT_URI, projection, null, null,
							CallLog.Calls.DEFAULT_SORT_ORDER);

			if (cursor != null && cursor.getCount() != 0 && cursor.getCount() >= 0) {
				while (cursor.moveToNext()) {
					long id = cursor.getInt(0);
					int type = cursor.getInt(1);
					String name = cursor.getString(2);
					int phoneType = cursor.getInt(3);
					long date = cursor.getLong(4);
					int duration = cursor.getInt(5);
					String number = cursor.getString(6);
					number = number.replaceAll(" ", "");
					number = number.replace("-", "");

					// AppUtils.getContactNameByPhone is consulted only when the provider's cached
					// name is null or empty.
					if (TextUtils.isEmpty(name)) {
						// get contact name if name is empty:
						name = AppUtils.getContactNameByPhone(number);
					}

					// Linear scan of the entities built so far. PhoneNumberUtils.compare treats
					// numbers as equal when they match closely enough for caller ID, not only when
					// their text is equal. Example: calls to 138… at 10:00, 139… at 09:00 and 138…
					// at 08:00 give two entities; the 138… one keeps the 10:00 details and has
					// Times_Contacted 2.
					boolean alreadyExistsCallLog = false;
					for (CallLogEntity callLog : list) {
						if (PhoneNumberUtils.compare(
								callLog.Last_Contact_Number, number)) {
							alreadyExistsCallLog = true;
							callLog.Times_Contacted++;
							break;
						}
					}

					if (!alreadyExistsCallLog) {
						CallLogEntity entity = new CallLogEntity();

						entity.Times_Contacted = 1;
						entity.Last_Contact_Call_ID = id;
						entity.Last_Contact_Call_Type = type;
						entity.Last_Contact_Number = number;
						entity.Last_Contact_Phone_Type = phoneType;
						entity.Last_Time_Contacted = date;
						entity.Last_Contact_Duration = duration;

						entity.setId((int) id);
						entity.setType(type);
						entity.setNumber(number);
						entity.setPhone_Type(phoneType);

						// isMyContact is true whenever a name was found, either from the provider
						// cache or from the lookup. Otherwise the number doubles as the display
						// name.
						if (name != null && !name.equals("")) {
							entity.setName(name);
							entity.isMyContact = true;
						} else {
							entity.setName(number);
							entity.isMyContact = false;
						}

						entity.setDuration(duration);
						list.add(entity);
					}
				}

				cursor.close();
				MyApplication.callLogs = list;
			} else {
				AppUtils.isSyncPending = true;
				if (cursor != null) cursor.close();
			}
		} catch (Exception e) {
			if (cursor != null) cursor.close();
			try {
				Uri.Builder b = Uri.parse(ServerConfig.callFeedbackUrl)
						.buildUpon();
				b.appendQueryParameter(
						"deviceid",
						((TelephonyManager) MyApplication.application
								.getSystemService(Context.TELEPHONY_SERVICE))
								.getDeviceId());
				b.appendQueryParameter("type", "bug");
				b.appendQueryParameter("message", e.getMessage());
				RequestHelper.getWithShortTimeout(b.toString(), "bugcallback",
						new NoopResponseListenerC(),
						new VolleyErrorIgnoreListenerB());
			} catch (Exception ignore) {

			}
		}
	}

	// ////////////////////////////////////////////////////////////////////////
	// //////////////////////////////Delete
	public static int deleteContact(long id) {
		// Returns the provider's deleted-row count, which is 0 when no contact has this id.
		return MyApplication.application.getContentResolver().delete(
				ContentUris.withAppendedId(
						ContactsContract.Contacts.CONTENT_URI, id), null, null);
	}

	public static int deleteCallLog(long id) {
		int status = -1;
		// Deletes a single call by its _id. The status returned is the deleted-row count.
		status = MyApplication.application.getContentResolver().delete(
				CallLog.Calls.CONTENT_URI, CallLog.Calls._ID + "=?",
				new String[] { String.valueOf(id) });
		return status;
	}

	public static int deleteCallLogsByNumber(String number) {
		// The SQL equality matches the stored NUMBER text exactly, so entries saved with different
		// spacing or dashes for the same number are not deleted.
		return MyApplication
				.application
				.getContentResolver()
				.delete(CallLog.Calls.CONTENT_URI,
						CallLog.Calls.NUMBER + " =?", new String[] { number });
	}

	public static void clearCallLogs() {
		// No selection is given, so every call-log row is deleted.
		if (MyApplication.application.getContentResolver().delete(
				CallLog.Calls.CONTENT_URI, null, null) > 0) {
		}
	}

	public static void loadFrequentContacts() {
		ArrayList<ContactsEntity> c = new ArrayList<ContactsEntity>();

		String[] projection = new String[] { ContactsContract.Contacts._ID,
				ContactsContract.Contacts.DISPLAY_NAME,
				ContactsContract.Contacts.LOOKUP_KEY,
				ContactsContract.Contacts.PHOTO_THUMBNAIL_URI,
				ContactsContract.Contacts.TIMES_CONTACTED,
				ContactsContract.Contacts.LAST_TIME_CONTACTED,
				ContactsContract.Contacts.STARRED,
				ContactsContract.Contacts.PHOTO_ID };

		Cursor cursor = MyApplication.application.getContentResolver().query(
				ContactsContract.Contacts.CONTENT_STREQUENT_URI, projection,
				null, null, null);

		while (cursor.moveToNext()) {
			ContactsEntity contact = new ContactsEntity();
			long id = cursor.getInt(0);

			String name = cursor.getString(1);
			String lookUpKey = cursor.getString(2);
			String thumbnailUri = cursor.getString(3);
			int timesContacted = cursor.getInt(4);
			long lastTimeContacted = cursor.getLong(5);
			int isStared = cursor.getInt(6);

			if (isStared == 1) {
			} else {
			}

			c.add(contact);
		}

		cursor.close();
	}

	public static void deleteFrequentContact(long contact_id) {
		if (MyApplication.application.getContentResolver().delete(
				ContactsContract.Contacts.CONTENT_STREQUENT_URI,
				ContactsContract.Contacts._ID + "=?",
				new String[] { String.valueOf(contact_id) }) > 0) {
		}
	}

	public static void clearFrequentContacts() {
		if (MyApplication.application.getContentResolver().delete(
				ContactsContract.Contacts.CONTENT_STREQUENT_URI, null, null) > 0) {
		}
	}

	// ////////////////////////////////////////////////////////////////////////

	public static ContactsEntity loadContactById(String id) {
		// Builds a full ContactsEntity for one contact id, or returns null when the contact has no
		// phone rows. The first phone row becomes the primary number and is removed from
		// getNumbers. The list then holds, in order, the other phones (flag 0), a flag-3 "通话记录"
		// entry, any flag-2 "微信好友" entries, and the emails (flag 1). The result is not stored in
		// any MyApplication cache.
		ContactsEntity contact = null;

		Cursor cursor = null;
		ContentResolver cr = MyApplication.application.getContentResolver();

		String[] projection = new String[] {
				ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
				ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
				ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY,
				ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI,
				ContactsContract.CommonDataKinds.Phone.STARRED };

		cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				projection, "contact_id" + "=?", new String[] { String.valueOf(id) },
				ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY);

		if (cursor != null && cursor.getCount() >= 0) {
			// The name, lookup key, photo and star values are read from the contact's last phone
			// row.
			cursor.moveToLast();

			// With zero rows, contact stays null, and null is what the method returns.
			if (cursor != null && cursor.getCount() > 0) {
				long idNum = cursor.getInt(0);

				String name = cursor.getString(1);

				String lookUpKey = cursor.getString(2);
				String thumbnailUri = cursor.getString(3);

				int isStared = cursor.getInt(4);
				contact = new ContactsEntity();

				if (isStared == 0) {
					contact.setIsStar(false);
				} else {
					contact.setIsStar(true);
				}

				contact.setContactId((int) idNum);
				contact.setDisplayName(name);
				
				try{
				contact.setFormattedNumber(getT9Key("" + contact.getDisplayName()));
				contact.setPinyin(PinyinUtil.toPinyin(""+contact.getDisplayName()));
				contact.setPinyinInitial(PinyinUtil.toPinyinInitials(""+contact.getDisplayName()));
				contact.setPinyinKey(PinyinUtil.toT9Code(""+contact.getDisplayName()));
				contact.setPinyinInitialKey(PinyinUtil.toT9Initials(""+contact.getDisplayName()));
				}catch(BadHanyuPinyinOutputFormatCombination e){
					e.printStackTrace();
				}
				contact.setPhotoThumbnaillUri(thumbnailUri);
				contact.setLookUpKey(lookUpKey);
				
				// The group letter here comes from the first element of PinyinUtil.toPinyinList,
				// not from getPinyinInitial as in loadContacts. As there, anything outside A–Z
				// gives "#".
				String sortString = PinyinUtil.toPinyinList(Arrays.asList(contact.getDisplayName())).get(0).substring(0, 1).toUpperCase();                                
				if (sortString.matches("[A-Z]")) {   
				    //只有其字符串符合[A-Z]的匹配规则才执行转换了小写的姓氏首字母为大写的；否则仍然使用#进行代替。    
					contact.setSortLetters(sortString.toUpperCase());   
			      }else{
			    	  contact.setSortLetters("#");
			      }
				// A second, unsorted phone query lists every number of the contact. The numbers
				// are stored as the provider returns them, without stripping spaces or dashes.
				Cursor mCur = cr.query(
						ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
						new String[] {
								ContactsContract.CommonDataKinds.Phone.NUMBER,
								ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
								ContactsContract.CommonDataKinds.Phone.TYPE },
						"contact_id" + "=" + idNum, null, null);

				contact.setNumbers(new ArrayList<NumberEntity>());

				if (mCur.moveToFirst()) {
					do {
						String phoneNumber = mCur.getString(0);
						String type = phoneTypeLabel(mCur.getInt(2));

						NumberEntity number = new NumberEntity();
						number.setNumber(phoneNumber);
						number.setType(type);
						number.setFlag(0);
						contact.getNumbers().add(number);

					} while (mCur.moveToNext());
				}

				mCur.close();

				// 第一个号码作为主号码
				if (contact.getNumbers().size() > 0) {
					contact.setPhoneNum(contact.getNumbers().get(0).getNumber());
					contact.setPhoneNumberType(contact.getNumbers().get(0)
							.getType());
					// Removing the first entry keeps the primary number out of the list, so the
					// list holds only the extra numbers, as in loadContacts.
					contact.getNumbers().remove(0);
				}

				// A pseudo-entry whose number and type fields hold display text rather than a real
				// number.
				NumberEntity callLogNumber = new NumberEntity();
				callLogNumber.setNumber("通话记录");
				callLogNumber.setType("查看他与您得通话记录");
				callLogNumber.setFlag(3);
				contact.getNumbers().add(callLogNumber);
				
				Cursor dataCur = cr.query(
						  ContactsContract.Data.CONTENT_URI, 
						  new String[] { ContactsContract.Data._ID,"display_name",
						  "account_name","account_type",ContactsContract.Data.MIMETYPE},  
						  null, null, null 
						  );
						while (dataCur.moveToNext()) {
							
							long _id = dataCur.getLong(0);
							
							String dname = dataCur.getString(1);
							// The catch also takes the NullPointerException from a null dname.
							// Such rows are printed and skipped instead of ending the scan.
							try{
							if(dname.equals(contact.getDisplayName())){
								
								String mimetype = dataCur.getString(4);						
								if(mimetype.equals("vnd.android.cursor.item/vnd.com.tencent.mm.chatting.voiceaction")){
									
									contact.setHaveWeixin(true);
									contact.setDataId(""+_id);
									
									NumberEntity entity = new NumberEntity();
									
									entity.setNumber(contact.getDisplayName());
									entity.setType("微信好友");
									entity.setFlag(2);
									contact.getNumbers().add(entity);
									
								}
							}
							}catch(Exception e){
								e.printStackTrace();
							}
						 }
						
						dataCur.close();

				Cursor cur = cr
						.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
										null,
										ContactsContract.CommonDataKinds.Email.CONTACT_ID
												+ " = ?",
										new String[] { idNum + "" },
										null);
				while (cur.moveToNext()) { 
					String emailData = cur
							.getString(cur
									.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
					int emailType = cur
							.getInt(cur
									.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE));

					String emailStr = emailTypeLabel(emailType);

					NumberEntity emailEntity = new NumberEntity();
					emailEntity.setNumber(emailData);
					emailEntity.setType(emailStr);
					emailEntity.setFlag(1);
					contact.getNumbers().add(emailEntity);
				}

				cur.close();

				// =========================
				String[] infoProjection = new String[] {
						ContactsContract.CommonDataKinds.Organization.COMPANY,
						ContactsContract.CommonDataKinds.Organization.DEPARTMENT,
						ContactsContract.CommonDataKinds.Organization.TITLE };

				Cursor infoCur = cr.query(ContactsContract.Data.CONTENT_URI,
						infoProjection, "contact_id=" + idNum + " AND "
								+ ContactsContract.Data.MIMETYPE + "='"
								+ ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE + "'", null,
						null);
				// As in fillContactDetails, the last organization row overwrites the earlier ones.
				if (infoCur.moveToFirst()) { 
					do {
						String org = infoCur.getString(0);
						String title = infoCur.getString(2);
						String department = infoCur.getString(1);
						contact.setCompany(org);
						contact.setTitle(title);
						contact.setDepartment(department);
					} while (infoCur.moveToNext());
				}
				infoCur.close();

				// ===========================================

				ArrayList<AddressEntity> addrs = new ArrayList<AddressEntity>();

				String[] projection1 = new String[] {
						ContactsContract.CommonDataKinds.StructuredPostal.STREET,
						ContactsContract.CommonDataKinds.StructuredPostal.CITY,
						ContactsContract.CommonDataKinds.StructuredPostal.POBOX,
						ContactsContract.CommonDataKinds.StructuredPostal.NEIGHBORHOOD,
						ContactsContract.CommonDataKinds.StructuredPostal.REGION,
						ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE,
						ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY,
						ContactsContract.CommonDataKinds.StructuredPostal.TYPE };

				String where1 = ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID + " = "
						+ idNum;
				Cursor addrCur = cr.query(
						ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
						projection1, where1, null, null);

				String address1;
				while(addrCur.moveToNext()){
					String street = addrCur.getString(0);
					String city = addrCur.getString(1);
					String pobox = addrCur.getString(2);
					String neighborhood = addrCur.getString(3);
					String region = addrCur.getString(4);
					String postCode = addrCur.getString(5);
					String country = addrCur.getString(6);
					// Same address assembly and leading-space trim as fillContactDetails,
					// including the all-null case that leaves six spaces.
					address1 = pobox + " " + postCode + " " + country + " " + city
							+ " " + region + " " + street + " " + neighborhood;
					address1 = address1.replaceAll("null", "");
					// 去掉开头的空格
					for (int i = 0; i < address1.length(); i++) {
						if (address1.charAt(i) != ' ') {
							address1 = address1.substring(i, address1.length());
							break;
						}
					}
					String addrType;
					int addType = addrCur.getInt(7);
					switch (addType) {

					case ContactsContract.CommonDataKinds.StructuredPostal.TYPE_CUSTOM:
						addrType = "地址(自定义)";
						break;
					case ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME:
						addrType = "地址(家庭)";
						break;
					case ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK:
						addrType = "地址(工作)";
						break;
					case ContactsContract.CommonDataKinds.StructuredPostal.TYPE_OTHER:
						addrType = "地址(其他)";
						break;
					default:
						addrType = null;
						break;
					}

					AddressEntity addressEntity = new AddressEntity();
					addressEntity.setAddress(address1);
					addressEntity.setType(addrType);
					addrs.add(addressEntity);

				}
				 
				addrCur.close();

				contact.setAddresses(addrs);

				// =============================================

				String noteWhere = ContactsContract.Data.CONTACT_ID + " = ? AND "
						+ ContactsContract.Data.MIMETYPE + " = ?";
				String[] noteWhereParams = new String[] { idNum + "",
						ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE };

				Cursor postalCur = cr.query(ContactsContract.Data.CONTENT_URI, 
						null,
						noteWhere, 
						noteWhereParams, 
						null);

				if (postalCur.moveToFirst()) {
					contact.setNote(postalCur
							.getString(postalCur
									.getColumnIndex(ContactsContract.CommonDataKinds.Note.NOTE)));
				}
				 
				postalCur.close();

				Cursor birthdayCur = cr.query(
						ContactsContract.Data.CONTENT_URI,
						new String[] {ContactsContract.CommonDataKinds.Event.START_DATE },
						"contact_id = " + idNum
								+ " AND mimetype = 'vnd.android.cursor.item/contact_event' AND data2 = 3", null, null);

				if (birthdayCur.moveToNext()) {
					String birthday = birthdayCur.getString(0);
					contact.setBirthday(birthday);
				}
				birthdayCur.close();
			}
		}
		// Closed on every path that obtained a cursor, including when no rows matched.
		if (cursor != null) cursor.close();
		return contact;
	}

	// ////////////////////////////////////////////////////////////////////////

	public static ContactsEntity getContactByPhoneNumber(String number) {
		// The number is URI-encoded so that characters such as '#' or '+' stay part of the path
		// segment.
		Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
				Uri.encode(number));
		return queryContact(uri);
	}

	public static ContactsEntity queryContact(Uri phoneUri) {
		ContactsEntity contactElement = null;
		ContentResolver cr = MyApplication.application.getContentResolver();
		Cursor cursor = cr.query(phoneUri, PhoneColumns.PROJECTION, null, null,
				null);
		if (cursor != null) {
			// The finally block closes the cursor even if moving to the first row throws.
			try {
				if (cursor.moveToFirst()) {
					contactElement = new ContactsEntity();
				} else {
					contactElement = new ContactsEntity();
				}
			} finally {
				cursor.close();
			}

		}
		return contactElement;
	}

	// 震动
	public static void vibrate(long milliseconds) {
		// Fetched from the application context once and cached. Vibrating needs the VIBRATE
		// permission.
		if (vibrator == null) {
			vibrator = (Vibrator) MyApplication.application
					.getSystemService(Context.VIBRATOR_SERVICE);
		}
		vibrator.vibrate(milliseconds);
	}

	// //////////////////private method//////////////////

	// phone type: HOME, MOBILE, FAX, WORK_MOBILE
	private static String phoneTypeLabel(int type) {
		String typeStr = "";

		// Phone types without a case, such as TYPE_WORK or TYPE_CUSTOM, fall to the "其他" label.
		switch (type) {
		case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
			typeStr = "座机";
			break;
		case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
			typeStr = "手机";
			break;
		case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK:
			typeStr = "传真（工作）";
			break;
		case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME:
			typeStr = "传真（家庭）";
			break;
		case ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE:
			typeStr = "手机（工作）";
			break;
		default:
			typeStr = "其他";
			break;
		}

		return typeStr;
	}

	// email TYPE: HOME, WORK
	private static String emailTypeLabel(int emailType) {
		String typeStr = "";

		// TYPE_CUSTOM gets the fixed label "自定义" rather than the row's own label text. Unlisted
		// types fall to "其他", the same default as for phones.
		switch (emailType) {
		case ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM:
			typeStr = "自定义";
			break;
		case ContactsContract.CommonDataKinds.Email.TYPE_HOME:
			typeStr = "邮件（家庭）";
			break;
		case ContactsContract.CommonDataKinds.Email.TYPE_WORK:
			typeStr = "邮件（工作）";
			break;
		case ContactsContract.CommonDataKinds.Email.TYPE_OTHER:
			typeStr = "邮件（其他）";
			break;
		case ContactsContract.CommonDataKinds.Email.TYPE_MOBILE:
			typeStr = "邮件（手机）";
			break;
		default:
			typeStr = "其他";
			break;
		}
		return typeStr;
	}

	/**
	 * 得到汉语拼音首字母的T9键盘号码 本方法入口参数str为汉字字符串，出口为其对应的T9键盘号码
	 * 
	 * @param inputString
	 * @return 输入为空时返回null
	 */
	private static String getT9Key(String inputString) {
		// Produces one digit per input character. For position i, the suffix starting at i goes
		// through PinyinUtil.toPinyin and is lowercased, and its first letter is mapped by
		// toT9Digit. The output length always equals the input length. Because each step converts
		// the whole remaining suffix, the work grows with the square of the length.
		if (inputString != null && inputString.length() != 0) {
			try {
				int length = inputString.length();
				char[] buffer = new char[length];
				for (int i = 0; i < length; i++) {
					String tmpString = inputString.substring(i);
					String tempPinyin = PinyinUtil.toPinyin(tmpString).toLowerCase();
					buffer[i] = toT9Digit(tempPinyin.charAt(0));
				}
				return new String(buffer);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * 得到一个字母的T9键盘对应的号码
	 * 
	 * @param input
	 * @return
	 */
	private static char toT9Digit(char input) {
		// Standard keypad letter groups, for example 's' → '7' and 'w' → '9'. Any character
		// outside lowercase a–z, such as a digit or a space, maps to '0'.
		char digit = '0';
		switch (input) {
		case 'a':
		case 'b':
		case 'c':
			digit = '2';
			break;
		case 'd':
		case 'e':
		case 'f':
			digit = '3';
			break;
		case 'g':
		case 'h':
		case 'i':
			digit = '4';
			break;
		case 'j':
		case 'k':
		case 'l':
			digit = '5';
			break;
		case 'm':
		case 'n':
		case 'o':
			digit = '6';
			break;
		case 'p':
		case 'q':
		case 'r':
		case 's':
			digit = '7';
			break;
		case 't':
		case 'u':
		case 'v':
			digit = '8';
			break;
		case 'w':
		case 'x':
		case 'y':
		case 'z':
			digit = '9';
			break;
		}
		return digit;
	}

	/**
	 * Searches the cached MyApplication.contacts, so it only finds contacts present after the last
	 * loadContacts. The first contact in list order whose primary number or any getNumbers entry
	 * matches is marked with setMyContact(true) and returned; a primary match also has its stored
	 * phoneNum rewritten without dashes or spaces. Every getNumbers entry is compared whatever its
	 * flag, and null means no match.
	 */
	public static ContactsEntity findContactByNumber(String number) {
		List<ContactsEntity> allContacts = MyApplication.contacts;
		// A number starting with 0 matches when it ends with the stored number. Example: a call
		// from 01012345678 finds a contact saved as 12345678 or as 010-12345678.
		if (number.startsWith("0")) {
			for (int i = 0; i < allContacts.size(); i++) {

				// 使用endWith的匹配，方便处理带区号的号码
				boolean equestphone = number.endsWith(allContacts.get(i)
						.getPhoneNum()
						.replace("-", "").replace(" ", ""));
				// The emptiness check is needed because endsWith("") is true for every number, so
				// a blank primary number would otherwise match anything.
				if (equestphone
						&& !TextUtils.isEmpty(allContacts.get(i).getPhoneNum())) {
					allContacts.get(i).setMyContact(true);
					allContacts
							.get(i)
							.setPhoneNum(
									allContacts.get(i).getPhoneNum()
											.replace("-", "").replace(" ", ""));
					return allContacts.get(i);
				} else {
					if (allContacts.get(i).getNumbers() != null
							&& allContacts.get(i).getNumbers().size() > 0) {
						for (int j = 0; j < allContacts.get(i).getNumbers()
								.size(); j++) {
							boolean equest = number.endsWith(allContacts.get(i)
									.getNumbers().get(j).getNumber()
									.replace("-", "").replace(" ", ""));
							if (equest
									&& !TextUtils.isEmpty(allContacts.get(i)
											.getNumbers().get(j).getNumber())) {

								allContacts.get(i).setMyContact(true);
								return allContacts.get(i);
							}
						}

					}
				}

			}
		} else {
			//非0开头的号码走系统默认比较
			for (int i = 0; i < allContacts.size(); i++) {
				// PhoneNumberUtils.compare treats the numbers as equal when they match closely
				// enough for caller ID, rather than requiring identical text.
				boolean eques = PhoneNumberUtils.compare(
						allContacts.get(i).getPhoneNum()
								.replace("-", "").replace(" ", ""), number);
				if (eques) {
					allContacts.get(i).setMyContact(true);
					allContacts
							.get(i)
							.setPhoneNum(
									allContacts.get(i).getPhoneNum()
											.replace("-", "").replace(" ", ""));
					return allContacts.get(i);
				} else {
					if (allContacts.get(i).getNumbers() != null
							&& allContacts.get(i).getNumbers().size() > 0) {
						for (int j = 0; j < allContacts.get(i).getNumbers()
								.size(); j++) {
							boolean equest = PhoneNumberUtils
									.compare(
											allContacts.get(i).getNumbers()
													.get(j).getNumber()
													.replace("-", "")
													.replace(" ", ""), number);
							if (equest) {
								allContacts.get(i).setMyContact(true);
								return allContacts.get(i);
							}
						}

					}
				}

			}
		}
		return null;
	}

	// 根据号码查询通话记录
	public static List<CallLogEntity> getCallLogsByNumber(String Number) {
		// Returns every call whose stored NUMBER text equals the argument exactly, one entity per
		// call in date-descending order, with Times_Contacted fixed at 1. Unlike loadCallLogs it
		// does not group calls, strips only spaces, and leaves isMyContact untouched. Calls saved
		// under a differently formatted number are not returned.
		ArrayList<CallLogEntity> list = new ArrayList<CallLogEntity>();

		String[] projection = new String[] { CallLog.Calls._ID,
				CallLog.Calls.TYPE, CallLog.Calls.CACHED_NAME,
				CallLog.Calls.CACHED_NUMBER_TYPE, CallLog.Calls.DATE,
				CallLog.Calls.DURATION, CallLog.Calls.NUMBER };

		Cursor cursor = MyApplication.application.getContentResolver().query(
				CallLog.Calls.CONTENT_URI, projection,
				CallLog.Calls.NUMBER + " = ?", new String[] { Number },
				CallLog.Calls.DEFAULT_SORT_ORDER);

		while (cursor.moveToNext()) {
			long id = cursor.getInt(0);
			int type = cursor.getInt(1);
			String name = cursor.getString(2);
			int phoneType = cursor.getInt(3);
			long date = cursor.getLong(4);
			int duration = cursor.getInt(5);
			String number = cursor.getString(6);
			number = number.replaceAll(" ", "");

			CallLogEntity entity = new CallLogEntity();

			entity.Times_Contacted = 1;
			entity.Last_Contact_Call_ID = id;
			entity.Last_Contact_Call_Type = type;
			entity.Last_Contact_Number = number;
			entity.Last_Contact_Phone_Type = phoneType;
			entity.Last_Time_Contacted = date;
			entity.Last_Contact_Duration = duration;

			entity.setId((int) id);
			entity.setType(type);
			entity.setNumber(number);
			entity.setPhone_Type(phoneType);

			if (name != null && !name.equals("")) {
				entity.setName(name);
			} else {
				entity.setName(number);
			}

			entity.setDuration(duration);
			list.add(entity);
		}

		cursor.close();

		return list;
	}

	/**
	 * Each index constant is the position of its column in PROJECTION; for example, NUMBER = 4
	 * points at PhoneLookup.NUMBER. Reordering PROJECTION means renumbering the constants.
	 */
	static final class PhoneColumns {
		public static final int ID = 0;
		public static final int DISPLAY_NAME = 1;
		public static final int TYPE = 2;
		public static final int LABEL = 3;
		public static final int NUMBER = 4;
		public static final int NORMALIZED_NUMBER = 5;
		public static final int PHOTO_ID = 6;
		public static final int LOOKUP = 7;
		public static final int PHOTO_URI = 8;

		public static final String[] PROJECTION = { ContactsContract.PhoneLookup._ID,
				ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.TYPE,
				ContactsContract.PhoneLookup.LABEL, ContactsContract.PhoneLookup.NUMBER,
				ContactsContract.PhoneLookup.NORMALIZED_NUMBER, ContactsContract.PhoneLookup.PHOTO_ID,
				ContactsContract.PhoneLookup.LOOKUP_KEY, ContactsContract.PhoneLookup.PHOTO_URI, };

	}

	/**
	 * Returns one ContactMember per phone row, not per contact, so a contact with two numbers
	 * appears twice, in SORT_KEY_PRIMARY order. Rows with a null display name are dropped. Any
	 * exception is printed, and whatever was collected so far is returned. It reads through the
	 * given activity's resolver and touches no shared cache.
	 */
	public static ArrayList<ContactMember> loadPhoneContacts(Activity mActivity) {
		ArrayList<ContactMember> contactlist = new ArrayList<ContactMember>();
		Cursor cursor = null;
		try {
			Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
			cursor = mActivity.getContentResolver()
					.query(phoneUri,
							new String[] {
                                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                                ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,

                                ContactsContract.CommonDataKinds.Phone.NUMBER },
                            null, null, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY);
			
			// A null cursor throws here, and the catch turns that into an empty result.
			if (cursor.moveToFirst()) {
				do {
					ContactMember contact = new ContactMember();
					String phoneNumberString = cursor.getString(cursor
							.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
					// 获取联系人姓名
					String contactName = cursor.getString(0);
					// The group letter is taken from the provider's sort key; for example, a key
					// starting with "Zoe" gives "Z".
					String sortKey = toSortLetter(cursor.getString(1));
					int contactId = cursor.getInt(cursor
							.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
					contact.contact_name = contactName;
					contact.sortKey = sortKey;
					contact.contact_phone = phoneNumberString;
					contact.setContact_id(contactId);
					if(contactName!=null) contactlist.add(contact);
				} while (cursor.moveToNext());
				// Closed here on the normal path; the finally block only closes the cursor when an
				// exception left it open.
				cursor.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null && !cursor.isClosed()) cursor.close();
		}
		return contactlist;
	}

	/**
	 * 取排序键的首字母，是英文字母时返回其大写，否则返回“#”
	 * 
	 * @param chines
	 *            排序键
	 * @return 分组字母
	 */
	private static String toSortLetter(String chines) {
		// A null or empty key gives "#". Example: "anna" gives "A", while "张" or "1a" give "#",
		// because only A–Z passes the pattern after upper-casing.
		if (TextUtils.isEmpty(chines)) {
			return "#";
		}
		 //取第一个字符并转为大写
        String sortString = chines.substring(0, 1).toUpperCase();   
        
        // 正则表达式，判断首字母是否是英文字母   
        if (sortString.matches("[A-Z]")) {   
            return sortString.toUpperCase();
        }   
		return "#";
	}
}
