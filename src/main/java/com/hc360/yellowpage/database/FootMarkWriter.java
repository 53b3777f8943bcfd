/*
 * Records one footprint on a background thread, holding the DAO's lock so it never shares the
 * DAO's handle with a synchronized DAO method. It reuses the DAO's db field and closes it when it
 * is done.
 */
package com.hc360.yellowpage.database;

import android.database.Cursor;

import com.hc360.yellowpage.entity.FootMark;

class FootMarkWriter implements Runnable {

	final YellowPageDao dao;
	final FootMark mark;

	FootMarkWriter(YellowPageDao dao, FootMark mark) {
		this.dao = dao;
		this.mark = mark;
	}

	@Override
	public void run() {
		synchronized (dao) {
			dao.db = dao.helper.getWritableDatabase();
			YellowPageDao.openCount++;
			String footMarkLink = mark.getFootMarkLink();
			Cursor cursor = dao.db
			.rawQuery("select * from footInfo where footMarkElements = ? and footFlag =?", new String[] {
			footMarkLink, "" + mark.getType() });
			// An existing row with the same link and type is deleted first, so the insert that
			// follows gives it a new, higher Id and it sorts as the newest footprint.
			if (cursor != null && cursor.getCount() > 0) {
				dao.db.execSQL("delete from footInfo where footMarkElements = ? and footFlag = ?", new String[] {
				footMarkLink, mark.getType() + "" });
			}
			dao.db.execSQL("insert into footInfo(footFlag,footMarkElements) values(?,?)", new Object[] { mark.getType(),
			mark.getFootMarkLink() });
			cursor.close();
			dao.closeDatabase();
		}
	}

}
