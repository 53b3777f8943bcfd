package com.hc360.yellowpage.ormlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.hc360.yellowpage.entity.PersonTagContact;
import com.hc360.yellowpage.utils.RC4Utils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.utils.AppInfo;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;


public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
	private static final String TABLE_NAME = "sqlite_main.db";
	Context mContext;

	private DatabaseHelper(Context context) {
		super(context, TABLE_NAME, null, 8);
		mContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
		try {
			// create tables
			TableUtils.createTable(connectionSource, History.class);
			TableUtils.createTable(connectionSource, CustomerManage.class);
			TableUtils.createTable(connectionSource, CustomerNum.class);
			TableUtils.createTable(connectionSource, Action.class);
			TableUtils.createTable(connectionSource, CorpInfoTb.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {
		try {
			TableUtils.dropTable(connectionSource, History.class, true);
			TableUtils.dropTable(connectionSource, CustomerManage.class, true);
			TableUtils.dropTable(connectionSource, CustomerNum.class, true);
			onCreate(sqLiteDatabase, connectionSource);
			getCustomerData();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	private static DatabaseHelper instance;

	public static synchronized DatabaseHelper getHelper(Context context) {
		context = context.getApplicationContext();
		if (instance == null) {
			synchronized (DatabaseHelper.class) {
				if (instance == null)
					instance = new DatabaseHelper(context);
			}
		}

		return instance;
	}

	@SuppressWarnings("unchecked")
	private Map<String, Dao> daos = new HashMap<String, Dao>();

	@Override
	@SuppressWarnings("unchecked")
	public synchronized Dao getDao(Class clazz) throws SQLException {
		Dao dao = null;
		String className = clazz.getSimpleName();
		if (daos.containsKey(className)) {
			dao = daos.get(className);
		}
		if (dao == null) {
			dao = super.getDao(clazz);
			daos.put(className, dao);
		}
		return dao;
	}

	@Override
	public void close() {
		super.close();
		for (String key : daos.keySet()) {
			Dao dao = daos.get(key);
			dao = null;
		}
	}

	public void getCustomerData() {
		Uri.Builder customeruriBuilder = Uri.parse(ServerConfig.downPersonTagUrl).buildUpon();
		customeruriBuilder.appendQueryParameter("phone", RC4Utils.encrypt(AppInfo.deviceId));
		Log.d("tester", "下载" + customeruriBuilder.toString());
		RequestHelper.getWithMediumTimeout(customeruriBuilder.toString(), "getcustomerData", new Response.Listener<String>() {
			// 返回值s 客户标记和联系记录组成的集合
			@Override
			public void onResponse(String s) {
				PersonTagImporter.importReply(mContext, s);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
			}
		});
	}
}
