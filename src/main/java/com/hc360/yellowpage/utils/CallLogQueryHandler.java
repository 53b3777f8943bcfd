/*
 * Turns call-log rows into CallLogEntity objects when an asynchronous query finishes. A query is
 * started through the inherited AsyncQueryHandler methods, and onQueryComplete later receives the
 * cursor, fills entities and closes the cursor.
 */
package com.hc360.yellowpage.utils;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.CallLog;

import com.hc360.yellowpage.entity.CallLogEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CallLogQueryHandler extends AsyncQueryHandler {
	/**
	 * Replaced with a new list only when the cursor has rows; otherwise it keeps its previous
	 * value, which starts as null.
	 */
	List entities;

	protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
		try {
		if ((null!=cursor)&&cursor.getCount() > 0) {
			entities = new ArrayList();
			// Dates are formatted with a two-digit year and a 24-hour clock.
			SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
			cursor.moveToFirst();

			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);

				Date date = new Date(cursor.getLong(cursor
						.getColumnIndex(CallLog.Calls.DATE)));
				String number = cursor.getString(cursor
						.getColumnIndex(CallLog.Calls.NUMBER));
				int type = cursor.getInt(cursor
						.getColumnIndex(CallLog.Calls.TYPE));
				String name = cursor.getString(cursor
						.getColumnIndex(CallLog.Calls.CACHED_NAME));
				int id = cursor.getInt(cursor.getColumnIndex(CallLog.Calls._ID));

				CallLogEntity entity = new CallLogEntity();
				entity.setId(id);
				entity.setNumber(number);
				entity.setName(name);
				// When the call log has no cached contact name, the number is shown as the name.
				if (name == null || "".equals(name)) {
					entity.setName(number);
				}
				entity.setType(type);
				entity.setDate(format.format(date));
				entities.add(entity);

			}
			if (entities.size() > 0) {
				
			}
		}
		} finally {
			// The cursor is closed in finally, so it is released even if reading a column throws.
			if (cursor != null) {
				cursor.close();
			}
		}

	}

	public CallLogQueryHandler(ContentResolver cr) {
		super(cr);
	}

}
