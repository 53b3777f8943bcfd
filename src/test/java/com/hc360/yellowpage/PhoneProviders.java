package com.hc360.yellowpage;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.hc360.yellowpage.service.T9Service;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The phone's contacts and call log for Robolectric: rows that the app queries, stars and deletes. */
public final class PhoneProviders {
	private PhoneProviders() {
	}

	/** Creates the T9Service that the application asked to start, which loads the phone book from these rows. */
	public static void startT9Service() {
		Screens.settle(100);
		Intent started;
		while ((started = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			if (T9Service.class.getName().equals(started.getComponent().getClassName())) {
				Robolectric.buildService(T9Service.class, started).create();
			}
		}
	}

	/** Registers the contacts' phone rows: contact_id, display_name, lookup, photo_thumb_uri, data1 (number), data2 (type), starred. */
	public static Rows contacts(Object[]... rows) {
		Rows provider = new Rows("/data/phones", "/contacts/", Phone.CONTACT_ID, ContactsContract.Contacts.CONTENT_URI,
				new String[] {Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.LOOKUP_KEY, Phone.PHOTO_THUMBNAIL_URI, Phone.NUMBER,
						Phone.TYPE, Phone.STARRED}, rows);
		ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, provider);
		return provider;
	}

	/** Registers the call log: _id, type, name, numbertype, date, duration, number. */
	public static Rows callLog(Object[]... rows) {
		Rows provider = new Rows("/calls", "/calls/", CallLog.Calls._ID, CallLog.Calls.CONTENT_URI,
				new String[] {CallLog.Calls._ID, CallLog.Calls.TYPE, CallLog.Calls.CACHED_NAME, CallLog.Calls.CACHED_NUMBER_TYPE,
						CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.NUMBER}, rows);
		ShadowContentResolver.registerProviderInternal(CallLog.AUTHORITY, provider);
		return provider;
	}

	/** Registers the phone's calendar with no account on it. */
	public static Rows calendar() {
		Rows provider = new Rows("/calendars", "/calendars/", "_id", Uri.parse("content://com.android.calendar/calendars"),
				new String[] {"_id"});
		ShadowContentResolver.registerProviderInternal("com.android.calendar", provider);
		return provider;
	}

	/** One table: answers its path, and "col = ?" or "col=value" selections; an item path (prefix + id) picks by the id column. */
	public static final class Rows extends ContentProvider {
		private static final Pattern EQUALS = Pattern.compile("\\s*(\\w+)\\s*=\\s*(\\?|'?[^' ]*'?)\\s*");
		final String path;
		final String itemPrefix;
		final String idColumn;
		final Uri notify;
		final List<String> columns;
		public final List<Object[]> rows;

		Rows(String path, String itemPrefix, String idColumn, Uri notify, String[] columns, Object[]... rows) {
			this.path = path;
			this.itemPrefix = itemPrefix;
			this.idColumn = idColumn;
			this.notify = notify;
			this.columns = Arrays.asList(columns);
			this.rows = new ArrayList<Object[]>(Arrays.asList(rows));
		}

		/** The value of a column in a row. */
		public Object get(Object[] row, String column) {
			return row[columns.indexOf(column)];
		}

		private synchronized List<Object[]> matching(Uri uri, String selection, String[] args) {
			List<Object[]> out = new ArrayList<Object[]>();
			String column = null;
			String value = null;
			if (uri.getPath().startsWith(itemPrefix)) {
				column = idColumn;
				value = uri.getLastPathSegment();
			} else if (!path.equals(uri.getPath())) {
				return out;
			}
			if (selection != null) {
				Matcher m = EQUALS.matcher(selection);
				if (!m.matches() || column != null) {
					return out;
				}
				column = m.group(1);
				value = "?".equals(m.group(2)) ? args[0] : m.group(2).replace("'", "");
			}
			for (Object[] row : rows) {
				if (column == null || value.equals(String.valueOf(get(row, column)))) {
					out.add(row);
				}
			}
			return out;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			String[] asked = projection != null ? projection : columns.toArray(new String[0]);
			MatrixCursor cursor = new MatrixCursor(asked);
			for (Object[] row : matching(uri, selection, args)) {
				Object[] out = new Object[asked.length];
				for (int i = 0; i < asked.length; i++) {
					int at = columns.indexOf(asked[i]);
					out[i] = at < 0 ? null : row[at];
				}
				cursor.addRow(out);
			}
			return cursor;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			List<Object[]> gone = matching(uri, selection, args);
			synchronized (this) {
				rows.removeAll(gone);
			}
			changed();
			return gone.size();
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			List<Object[]> hit = matching(uri, selection, args);
			for (Object[] row : hit) {
				for (String key : values.keySet()) {
					if (columns.contains(key)) {
						row[columns.indexOf(key)] = values.get(key);
					}
				}
			}
			changed();
			return hit.size();
		}

		private void changed() {
			RuntimeEnvironment.getApplication().getContentResolver().notifyChange(notify, null);
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}
	}
}
