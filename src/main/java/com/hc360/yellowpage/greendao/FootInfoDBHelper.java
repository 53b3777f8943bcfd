/*
 * Offers insert, load, existence checks and deletes on FOOT_INFO rows through one lazily created
 * instance that wraps the session's FootInfoDao. getInstance must run before any other method: it
 * takes the DaoSession from MyApplication using the first Context it is given, and later calls
 * return the same instance whatever Context they pass. Lookups filter by footFlag and
 * footMarkLink, and conditions given together are combined with AND.
 */
package com.hc360.yellowpage.greendao;

import android.content.Context;

import com.hc360.yellowpage.MyApplication;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.List;

public class FootInfoDBHelper {

	/**
	 * Created by the first getInstance call and kept for the rest of the process.
	 */
	private static FootInfoDBHelper instance; 

	/**
	 * Keeps the first Context passed in; Contexts from later calls are not stored.
	 */
	private static Context mContext;

	private FootInfoDao footInfoDao;

	private FootInfoDBHelper() {
	}
	public static FootInfoDBHelper getInstance(Context context) {
		if (instance == null) {
			instance = new FootInfoDBHelper();
			if (mContext == null) {
				mContext = context;
			}
			DaoSession daoSession = MyApplication.getDaoSession(mContext);
			instance.footInfoDao = daoSession.getFootInfoDao();
		}
		return instance;
	}
	public void addToFootInfoTable(FootInfo bean) {
		// A bean with a null id gets the new row id written into it by the DAO once the insert
		// returns.
		footInfoDao.insert(bean);
	}
	public List<FootInfo> getCropInfo() {
		return footInfoDao.loadAll();
	}

	public List<FootInfo> getCropInfoBytype(int footFlag) {
		QueryBuilder<FootInfo> queryBuilder = footInfoDao
				.queryBuilder();
		// The empty array adds no further conditions, so getCropInfoBytype(2) returns every row
		// whose FOOT_FLAG is 2, or an empty list if there is none.
		queryBuilder.where(FootInfoDao.Properties.FootFlag.eq(footFlag),
				new WhereCondition[]{});
		return queryBuilder.list();
	}

	public boolean isSaved(String footFlag) {
		QueryBuilder<FootInfo> queryBuilder = footInfoDao
				.queryBuilder();
		queryBuilder.where(
				FootInfoDao.Properties.FootFlag.eq(footFlag),
				new WhereCondition[]{});
		queryBuilder.buildCount().count();

		// The count comes from the same builder, so it counts only rows matching the flag; any
		// match at all gives true.
		long counts = queryBuilder.buildCount().count();
		return counts > 0;
	}

	public boolean haveSaved(String footFlag,String footMarkLink) {
		QueryBuilder<FootInfo> queryBuilder = footInfoDao
				.queryBuilder();
		queryBuilder.where(
				FootInfoDao.Properties.FootFlag.eq(footFlag),
				new WhereCondition[]{});
		// A second where is ANDed with the first, so only rows matching both the flag and the link
		// are counted.
		queryBuilder.where(
				FootInfoDao.Properties.FootMarkLink.eq(footMarkLink),
				new WhereCondition[]{});
		queryBuilder.buildCount().count();

		long counts = queryBuilder.buildCount().count();
		return counts > 0;
	}	
	public void deleteCropInfoList(String footMarkLink) {
		// Rows are removed directly in the table; FootInfo objects already held in the session's
		// identity scope stay there.
		footInfoDao
				.queryBuilder()
				.where(FootInfoDao.Properties.FootMarkLink
						.eq(footMarkLink), new WhereCondition[]{})
				.buildDelete().executeDeleteWithoutDetachingEntities();
	}
	public void deleteCropInfo(String footMarkLink,String footFlag) {
		// Two conditions passed to one where are ANDed, so only rows with both this link and this
		// flag are deleted.
		footInfoDao
				.queryBuilder()
				.where(FootInfoDao.Properties.FootMarkLink
						.eq(footMarkLink), FootInfoDao.Properties.FootFlag
								.eq(footFlag))
				.buildDelete().executeDeleteWithoutDetachingEntities();
	}
	
	public void clearCropInfo(){
		footInfoDao.deleteAll();
	}

}
