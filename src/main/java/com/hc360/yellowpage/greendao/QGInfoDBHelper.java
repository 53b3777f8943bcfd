/*
 * Offers insert, load, count and delete operations on QGINFO rows through one lazily built
 * instance. getInstance must be called first: it takes the session's QGInfoDao from MyApplication
 * using the first Context passed in, and Contexts from later calls are not used. Lookups filter
 * either by qgFlag or by qgkey.
 */
package com.hc360.yellowpage.greendao;

import android.content.Context;

import com.hc360.yellowpage.MyApplication;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.List;

public class QGInfoDBHelper {

	private static QGInfoDBHelper instance;

	/**
	 * Keeps the first Context given; it is read only while the instance is being created.
	 */
	private static Context mContext;

	private QGInfoDao qgInfoDao;

	private QGInfoDBHelper() {
	}

	/**
	 * The DAO is fetched only when the instance is first built; every later call returns that
	 * instance unchanged.
	 */
	public static QGInfoDBHelper getInstance(Context context) {
		if (instance == null) {
			instance = new QGInfoDBHelper();
			if (mContext == null) {
				mContext = context;
			}
			DaoSession daoSession = MyApplication.getDaoSession(mContext);
			instance.qgInfoDao = daoSession.getQGInfoDao();
		}
		return instance;
	}

	public void addQGInfoTable(QGInfo bean) {
		// The DAO writes the generated row id back into bean when its id was null.
		qgInfoDao.insert(bean);
	}
	
	public List<QGInfo> getQGInfoAll() {
		return qgInfoDao.loadAll();
	}
	
	/**
	 * Same result as getQGInfoAll: every row of the table.
	 */
	public List<QGInfo> getCropInfo6() {
		return qgInfoDao.loadAll();
	}

	public List<QGInfo> getCropInfoBytype(int qgFlag) {
		QueryBuilder<QGInfo> queryBuilder = qgInfoDao.queryBuilder();
		// getCropInfoBytype(3) lists every row whose QG_FLAG is 3, or an empty list if there is
		// none.
		queryBuilder.where(QGInfoDao.Properties.QgFlag.eq(qgFlag),
				new WhereCondition[]{});
		return queryBuilder.list();
	}

	public boolean isSaved(String qgkey) {
		QueryBuilder<QGInfo> queryBuilder = qgInfoDao.queryBuilder();
		queryBuilder.where(QGInfoDao.Properties.Qgkey.eq(qgkey),
				new WhereCondition[]{});
		queryBuilder.buildCount().count();

		// Counts the rows with this key; true as soon as at least one exists, so several rows with
		// the same key also give true.
		long counts = queryBuilder.buildCount().count();
		return counts > 0;
	}
	
	public boolean haveSaved(String qgFlag) {
		QueryBuilder<QGInfo> queryBuilder = qgInfoDao
				.queryBuilder();
		queryBuilder.where(
				QGInfoDao.Properties.QgFlag.eq(qgFlag),
				new WhereCondition[]{});
		queryBuilder.buildCount().count();

		// Counts rows matching the flag alone; true when any exists.
		long counts = queryBuilder.buildCount().count();
		return counts > 0;
	}

	public void deleteCropInfoList(String qgkey) {
		// Removes every row with this key from the table, but QGInfo objects already in the
		// session's identity scope are left there.
		qgInfoDao.queryBuilder()
				.where(QGInfoDao.Properties.Qgkey.eq(qgkey), new WhereCondition[]{})
				.buildDelete().executeDeleteWithoutDetachingEntities();
	}

	public void clearCropInfo() {
		qgInfoDao.deleteAll();
	}

}
