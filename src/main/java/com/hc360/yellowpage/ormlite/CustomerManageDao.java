/*
 * Reads and writes customer records through an ORMLite Dao fetched once from the shared
 * DatabaseHelper. Records are keyed by the cmid column in practice. add skips a cmid that is
 * already present, and each update method sets one or two columns on every row with a given cmid.
 * Lookups return what the query returns, except getCustomerList, which reverses it. SQLExceptions
 * are printed and swallowed, so failures show up only as null results or unchanged rows.
 */
package com.hc360.yellowpage.ormlite;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CustomerManageDao {
	private Context context;
	private Dao<CustomerManage, Integer> CustomerManageDaoOpe;
	private DatabaseHelper helper;

	public CustomerManageDao(Context context) {
		this.context = context;
		try {
			helper = DatabaseHelper.getHelper(context);
			CustomerManageDaoOpe = helper.getDao(CustomerManage.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void add(CustomerManage customerManage) {
		try {
			// Insert-if-absent: a record whose cmid is already present is ignored, not merged, so
			// changes to an existing customer must go through the update methods below. A null
			// lookup, which happens when the query throws, counts as absent.
			List<CustomerManage> list = getCustomerByid(customerManage.getCmid());
			if (list == null || list.size() <= 0) {
				CustomerManageDaoOpe.create(customerManage);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void delectCustomerById(int id) {
		try {
			// Deletes by the Integer primary key, a different column from the String cmid.
			CustomerManageDaoOpe.deleteById(id);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns all rows in the reverse of queryForAll's order; the result is null if queryForAll
	 * returned null and an empty list if it throws.
	 */
	public List<CustomerManage> getCustomerList() {
		List<CustomerManage> customerlist = null;
		List<CustomerManage> tempcustomerlist = new ArrayList<CustomerManage>();
		try {
			customerlist = CustomerManageDaoOpe.queryForAll();
			if (customerlist != null) {
				int size = customerlist.size();
				for (int i = size; i > 0; i--) {
					CustomerManage manage = customerlist.get(i - 1);
					tempcustomerlist.add(manage);
				}
			} else {
				tempcustomerlist = null;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tempcustomerlist;
	}

	public List<CustomerManage> getCustomerByid(String cmid) {
		List<CustomerManage> customerlist = null;
		try {
			// Returns null when the query throws, which add treats as no match.
			customerlist = CustomerManageDaoOpe.queryForEq("cmid", cmid);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return customerlist;
	}

	public List<CustomerManage> getCustomerByTag(String tag) {
		List<CustomerManage> customerlist = null;
		try {
			customerlist = CustomerManageDaoOpe.queryForEq("tag", tag);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return customerlist;
	}

	public List<CustomerManage> getNoTagCustomer() {
		List<CustomerManage> customerlist = null;
		try {
			customerlist = CustomerManageDaoOpe.queryForEq("tag", "");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return customerlist;
	}

	public void delectCustomerByCmid(CustomerManage customerManage) {
		try {
			// ORMLite deletes by the id field of the passed object, so that field must be set.
			CustomerManageDaoOpe.delete(customerManage);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 修改客户标签和提醒日期
	 * 
	 * @param cmid
	 * @param tags
	 * @param alarmdata
	 */
	public void updataCustomByCmid(String cmid, String tags, String alarmdata) {
		try {
			UpdateBuilder<CustomerManage, Integer> builder = CustomerManageDaoOpe
					.updateBuilder();
			// Both columns are written in one UPDATE, so tag and alarmdate change together for the
			// given cmid.
			builder.updateColumnValue("tag", tags)
					.updateColumnValue("alarmdate", alarmdata).where()
					.eq("cmid", cmid);
			builder.update();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void updataSelfDataByCmid(String cmid, String selfData) {
		try {
			UpdateBuilder<CustomerManage, Integer> builder = CustomerManageDaoOpe
					.updateBuilder();
			builder.updateColumnValue("selfdata2", selfData).where()
					.eq("cmid", cmid);
			builder.update();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 修改客户标签
	 * 
	 * @param cmid
	 * @param tag
	 */
	public void updataCustomTagByCmid(String cmid, String tag) {
		try {
			UpdateBuilder<CustomerManage, Integer> builder = CustomerManageDaoOpe
					.updateBuilder();
			builder.updateColumnValue("tag", tag).where().eq("cmid", cmid);
			builder.update();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public void InsertSucessflage(String cmid,boolean issucess){
		try {
			UpdateBuilder<CustomerManage, Integer> builder = CustomerManageDaoOpe
					.updateBuilder();
			// Stores the boolean in the issucess column of every row with this cmid; when no row
			// matches, nothing changes.
			builder.updateColumnValue("issucess", issucess).where().eq("cmid", cmid);
			builder.update();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 修改闹钟提醒
	 * 
	 * @param cmid
	 * @param alarmstring
	 * @param alarmtime
	 */
	public void updataCustomAlarmByCmid(String cmid, String alarmstring,
			String alarmtime) {
		try {
			UpdateBuilder<CustomerManage, Integer> builder = CustomerManageDaoOpe
					.updateBuilder();
			// Writes the alarm text and alarmdate together; updataCustomByCmid also writes
			// alarmdate, so whichever call runs last decides its value.
			builder.updateColumnValue("alarm", alarmstring)
					.updateColumnValue("alarmdate", alarmtime).where()
					.eq("cmid", cmid);
			builder.update();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除Custom表中所有数据
	 */
	public void delectAll() {
		try {
			// Deletes all rows with a single statement.
			CustomerManageDaoOpe.deleteBuilder().delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
