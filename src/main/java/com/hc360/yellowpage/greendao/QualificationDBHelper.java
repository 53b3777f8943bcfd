/*
 * Offers insert, load, existence check and deletes on company records through one lazily created
 * instance that wraps the session's QualificationCorpInfoDao. getInstance must be called first: it
 * takes the DaoSession from MyApplication with the first Context it sees, and later calls return
 * the same instance. Lookups and deletes filter by the corpName property.
 */
package com.hc360.yellowpage.greendao;

import android.content.Context;

import com.hc360.yellowpage.MyApplication;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.List;

public class QualificationDBHelper {
	
	/**
	 * Built by the first getInstance call and reused by every later call.
	 */
	private static QualificationDBHelper instance; 
	
	private static Context mContext;

	private QualificationCorpInfoDao QualificationDao;

	private QualificationDBHelper() {
	}
	/**
	 * The DAO is taken from the session only when the instance is first created.
	 */
	public static QualificationDBHelper getInstance(Context context) {
		if (instance == null) {
			instance = new QualificationDBHelper();
			if (mContext == null) {
				mContext = context;
			}
			DaoSession daoSession = MyApplication.getDaoSession(mContext);
			instance.QualificationDao = daoSession
					.getQualificationCorpInfoDao();
		}
		return instance;
	}

	public void addToCropInfoTable(QualificationCorpInfo bean) {
		// Inserts the record as a new row; nothing here checks whether the same corpName is
		// already stored.
		QualificationDao.insert(bean);
	}

	public List<QualificationCorpInfo> getCropInfo() {
		return QualificationDao.loadAll();
	}

	public boolean isSaved(String corpName) {
		QueryBuilder<QualificationCorpInfo> queryBuilder =
				QualificationDao.queryBuilder();
		// isSaved("X") counts the rows whose corpName is X and returns true when there is at least
		// one.
		queryBuilder.where(QualificationCorpInfoDao.Properties.CorpName.eq(corpName),
				new WhereCondition[]{});
		queryBuilder.buildCount().count();

		long counts = queryBuilder.buildCount().count();
		return counts > 0;
	}

	public void deleteCropInfoList(String corpName) {
		// Deletes every row with this corpName in the table; cached QualificationCorpInfo objects
		// in the session are not detached.
		QualificationDao
				.queryBuilder()
				.where(QualificationCorpInfoDao.Properties.CorpName
						.eq(corpName),new WhereCondition[]{})
				.buildDelete().executeDeleteWithoutDetachingEntities();
	}

	public void clearCropInfo(){
		// Deletes every row in the table.
		QualificationDao.deleteAll();
	}

}
