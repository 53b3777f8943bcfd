/*
 * Keeps the app's ORMLite SQLite database and refills the customer tables from the server. One
 * shared helper, created lazily through getHelper with the application context, creates five
 * tables on first open and caches one DAO per entity class in getDao. On any schema version change
 * onUpgrade drops and recreates the tables, then calls getCustomerData. getCustomerData sends a
 * Volley request whose reply is handled by customerDataListener. The listener decrypts the reply
 * into PersonTag objects and writes customers, their numbers, and then their action and remark
 * history, in that order.
 */
package com.hc360.yellowpage.ormlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hc360.yellowpage.entity.PersonTag;
import com.hc360.yellowpage.entity.PersonTagAction;
import com.hc360.yellowpage.entity.PersonTagContact;
import com.hc360.yellowpage.entity.PersonTagRemark;
import com.hc360.yellowpage.utils.RC4Utils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.utils.AppInfo;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.net.URLDecoder;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
	/**
	 * This is the SQLite database file name handed to the open helper; all five tables live in
	 * this one file.
	 */
	private static final String TABLE_NAME = "sqlite_main.db";
	Context mContext;

	private DatabaseHelper(Context context) {
		// The open helper compares version 8 with the version stored in the file; any difference
		// runs onUpgrade, which wipes and rebuilds every table.
		super(context, TABLE_NAME, null, 8);
		mContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
		// A failure on one table is only printed: the tables after it in the list are not created,
		// and no exception reaches the caller.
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
			TableUtils.dropTable(connectionSource, Action.class, true);
			TableUtils.dropTable(connectionSource, CorpInfoTb.class, true);
			onCreate(sqLiteDatabase, connectionSource);
			// The refill comes back later through customerDataListener, so the tables are empty
			// when onUpgrade returns.
			getCustomerData();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	private static DatabaseHelper instance;

	/**
	 * Returns one helper for the whole process. The argument is swapped for its application
	 * context first, so the singleton does not keep an Activity or Service that was passed in;
	 * only the first caller's context is ever stored.
	 */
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

	/**
	 * DAOs created so far, filled lazily by getDao and keyed by the entity's simple class name.
	 */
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

	/**
	 * Requests this device's saved tags by sending RC4Utils.encrypt(AppInfo.deviceId) as the phone
	 * query parameter on downPersonTagUrl. The error listener is empty, so a failed download
	 * leaves the tables unchanged and reports nothing.
	 */
	public void getCustomerData() {
		Uri.Builder customeruriBuilder = Uri.parse(ServerConfig.downPersonTagUrl).buildUpon();
		customeruriBuilder.appendQueryParameter("phone", RC4Utils.encrypt(AppInfo.deviceId));
		Log.d("tester", "下载" + customeruriBuilder.toString());
		RequestHelper.getWithMediumTimeout(customeruriBuilder.toString(), "getcustomerData", customerDataListener(), new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
			}
		});
	}

	/** Stores the downloaded customer tags, numbers and records; the login screens hand their downloads to it too. */
	public Response.Listener<String> customerDataListener() {
		return new Response.Listener<String>() {
			// 返回值response 客户标记和联系记录组成的集合
			@Override
			public void onResponse(String response) {
				// A reply that parses as a JSON object with an integer code is read and then
				// ignored. Only a body that throws JSONException, including an object with no code
				// field, reaches the store path below.
				try {
					JSONObject object = new JSONObject(response);
					int code = object.getInt("code");

				} catch (JSONException e) {
					try {
						if (!TextUtils.isEmpty(response)) {
							Gson gson = new Gson();
							 List<PersonTagAction> personTagActions=new ArrayList<PersonTagAction>();
							// The body is treated as hex text and decrypted with
							// ServerConfig.fullAppId. The result is URL-decoded as UTF-8 and
							// parsed by Gson as a JSON array of PersonTag.
							List<PersonTag> Tags = gson.fromJson(URLDecoder.decode(RC4Utils.decryptFromHex(response, ServerConfig.fullAppId), "UTF-8"), new TypeToken<List<PersonTag>>() {
							}.getType());
							// These two DAOs are reused for every tag, and each row is added on
							// its own with no transaction here. An exception part-way through
							// keeps the rows already written and skips all the rest.
							CustomerNumDao numdao = new CustomerNumDao(mContext);
							CustomerManageDao managedao = new CustomerManageDao(mContext);
							for (int i = 0; i < Tags.size(); i++) {
								// 存储客户标记信息
								CustomerManage manage = new CustomerManage();
								manage.setName(Tags.get(i).getName());
								manage.setTagphone(Tags.get(i).getTagphone());
								manage.setTag(Tags.get(i).getTag());
								manage.setTagdate(Tags.get(i).getTagdate());
								manage.setAlarmdate(Tags.get(i).getAlarmdate());
								manage.setCmid(Tags.get(i).getCmid());
								manage.setCorpid(Tags.get(i).getCorpid());
								manage.setCallTime(Tags.get(i).getTagdate());
								manage.setSelfdata1(Tags.get(i).getSelfdata1());
								manage.setSelfdata2(Tags.get(i).getSelfdata2());
								
								// The customer row is written before its numbers and history
								// because the lookups below find it again in the database by cmid.
								managedao.add(manage);
								// 跟进号码信息
								for (int j = 0; j < Tags.get(i).getNewcontact().size(); j++) {
									CustomerNum num = new CustomerNum();
									num.setCreatetime(Tags.get(i).getNewcontact().get(j).getCreatetime());
									// Pointing each number at the customer just stored is what
									// links the CustomerNum row to that customer.
									num.setManage(manage);
									num.setPhone(Tags.get(i).getNewcontact().get(j).getPhone());
									num.setName(Tags.get(i).getNewcontact().get(j).getName());
									num.setPhone(Tags.get(i).getNewcontact().get(j).getPhone());
									num.setCreatetime(Tags.get(i).getNewcontact().get(j).getCreatetime());
									
									numdao.add(num);

								}

								// 以前的跟进记录
								if (Tags.get(i).getAction() != null && Tags.get(i).getAction().size() > 0) {
									for (int k2 = 0; k2 < Tags.get(i).getAction().size(); k2++) {
										CustomerManageDao managedao2 = new CustomerManageDao(mContext);
										CustomerNumDao numdao2 = new CustomerNumDao(mContext);
										PersonTagAction action = Tags.get(i).getAction().get(k2);
										List<CustomerManage> messageManages = null;
										ActionDao actionDao = new ActionDao(mContext);
										if (!TextUtils.isEmpty(action.getCmid())) {
											messageManages = managedao2.getCustomerByid(action.getCmid());
										}
										if (messageManages != null && messageManages.size() > 0) {
											List<CustomerNum> customerNums = numdao2.getNumListByCmidandname(action.getCmid(), action.getName());
											if (customerNums == null || customerNums.isEmpty()) {
												continue;
											}
											CustomerNum customerNum = customerNums.get(0);
											// The customer loaded from the database is attached to
											// the number before that number becomes the action's
											// reference.
											customerNum.setManage(messageManages.get(0));

											Action a = new Action();
											a.setNum(customerNum);
											a.setTime(action.getCreatetime());
											a.setType("1");
											a.setContent(action.getAction());
											a.setCmid(action.getCmid());
											a.setAlarmdate(action.getAlarmdate());
											a.setName(action.getName());
											actionDao.addAction(a);
										}
									}
								}
								// 以前的联系记录
								if (Tags.get(i).getNewremark() != null && Tags.get(i).getNewremark().size() > 0) {
									for (int k2 = 0; k2 < Tags.get(i).getNewremark().size(); k2++) {
										CustomerManageDao managedao2 = new CustomerManageDao(mContext);
										CustomerNumDao numdao2 = new CustomerNumDao(mContext);
										PersonTagRemark remark = Tags.get(i).getNewremark().get(k2);
										ActionDao actionDao = new ActionDao(mContext);
										List<CustomerManage> manage2 = managedao2.getCustomerByid(remark.getCmid());
										List<CustomerNum> customerNums = numdao2.getNumListByCmidandname(remark.getCmid(), remark.getName());
										if (manage2 == null || manage2.isEmpty() || customerNums == null || customerNums.isEmpty()) {
											continue;
										}
										CustomerNum customerNum = customerNums.get(0);
										customerNum.setManage(manage2.get(0));

										Action a = new Action();
										a.setNum(customerNum);
										a.setTime(remark.getCreatetime());
										a.setType("2");
										a.setContent(remark.getTagremark());
										a.setCmid(remark.getCmid());
										a.setName(remark.getName());
										actionDao.addAction(a);
									}
								}
							}
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			}
		};
	}
}
