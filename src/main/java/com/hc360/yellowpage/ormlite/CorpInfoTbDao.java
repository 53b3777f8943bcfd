/*
 * Stores company profiles through an ORMLite Dao fetched from the shared DatabaseHelper, and
 * treats add as replace-by-corpId: a row with the same corpId is deleted before the new one is
 * created.
 */
package com.hc360.yellowpage.ormlite;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CorpInfoTbDao {
	private Context context;
	private Dao<CorpInfoTb, Integer> CorpInfoTbDaoOpe;
	private DatabaseHelper helper;

	public CorpInfoTbDao(Context context) {
		this.context = context;
		try {
			helper = DatabaseHelper.getHelper(context);
			CorpInfoTbDaoOpe = helper.getDao(CorpInfoTb.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void add(CorpInfoTb corpinfo) {
		try {
			// Only the first matching row is deleted; if the lookup failed and returned null, the
			// new row is created without deleting anything.
			List<CorpInfoTb> corpinfolist = getCustomerByid(corpinfo.getCorpId());
			if (corpinfolist != null && corpinfolist.size() > 0) {
				CorpInfoTbDaoOpe.delete(corpinfolist.get(0));
			}
			CorpInfoTbDaoOpe.create(corpinfo);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	private List<CorpInfoTb> getCustomerByid(long corpid) {
		List<CorpInfoTb> corpinfolist = null;
		try {
			List<CorpInfoTb> tempcorpinfolist = new ArrayList<CorpInfoTb>();
			// Any Exception here is printed and the method returns null.
			corpinfolist = CorpInfoTbDaoOpe.queryForEq("corpId", corpid);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return corpinfolist;
	}

}
