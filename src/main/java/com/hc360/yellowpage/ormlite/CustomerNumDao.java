/*
 * Keeps phone numbers attached to customers through an ORMLite Dao fetched once from the shared
 * DatabaseHelper. add refuses a second row for the same cmid and phone pair by first calling
 * getNumListByCmidandphone. Every lookup returns its matches in the reverse of the query's order.
 * Deletes and updates work by primary key, by phone, by object or on the whole table.
 * SQLExceptions are printed and swallowed, so failed lookups give an empty list and failed writes
 * leave the table unchanged.
 */
package com.hc360.yellowpage.ormlite;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CustomerNumDao {
	private Context context;
	private Dao<CustomerNum, Integer> CustomerNumDaoOpe;
	private DatabaseHelper helper;

	public CustomerNumDao(Context context) {
		this.context = context;
		try {
			helper = DatabaseHelper.getHelper(context);
			CustomerNumDaoOpe = helper.getDao(CustomerNum.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 添加电话号码
	 * 
	 * @param customerNum
	 */
	public void add(CustomerNum customerNum) {
		try {
			// getManage() must not return null: only SQLException is caught, so a missing customer
			// link throws NullPointerException to the caller.
			String cmid = customerNum.getManage().getCmid();
			String num = customerNum.getPhone();
			List<CustomerNum> list = getNumListByCmidandphone(cmid, num);
			// A pair already present is skipped, but the same phone may still be stored under a
			// different cmid.
			if (list == null || list.size() <= 0) {
				CustomerNumDaoOpe.create(customerNum);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据id查询电话列表
	 * 
	 * @param id
	 * @return
	 */
	public List<CustomerNum> getNumListByCmid(String id) {
		// The caller receives this initial empty list if the query throws, because the assignment
		// below never completes.
		List<CustomerNum> CustomerNumlist = new ArrayList<CustomerNum>();
		try {
			CustomerNumlist = CustomerNumDaoOpe.queryBuilder().where()
					.eq("cmid", id).query();
			if (CustomerNumlist != null) {
				int size = CustomerNumlist.size();
				List<CustomerNum> tempCustomerNumlist = new ArrayList<CustomerNum>();
				// Copies from the last element to the first, so query results [N1, N2, N3] become
				// [N3, N2, N1], and an empty result stays empty.
				for (int i = size; i > 0; i--) {
					CustomerNum action = CustomerNumlist.get(i - 1);
					tempCustomerNumlist.add(action);
				}
				return tempCustomerNumlist;
			} else {
				return null;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return CustomerNumlist;
	}

	/**
	 * 根据名字和客户id查询
	 * 
	 * @param name
	 * @param cmid
	 * @return
	 */
	public List<CustomerNum> getNumListByName(String name, String cmid) {
		List<CustomerNum> CustomerNumlist = new ArrayList<CustomerNum>();
		try {
			CustomerNumlist = CustomerNumDaoOpe.queryBuilder().where()
					.eq("name", name).and().eq("cmid", cmid).query();
			if (CustomerNumlist != null) {
				int size = CustomerNumlist.size();
				List<CustomerNum> tempCustomerNumlist = new ArrayList<CustomerNum>();
				for (int i = size; i > 0; i--) {
					CustomerNum action = CustomerNumlist.get(i - 1);
					tempCustomerNumlist.add(action);
				}
				return tempCustomerNumlist;
			} else {
				return null;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return CustomerNumlist;
	}

	/**
	 * add uses this as its duplicate check, and a non-empty result means the pair already exists.
	 */
	public List<CustomerNum> getNumListByCmidandphone(String cmid, String num) {
		List<CustomerNum> CustomerNumlist = new ArrayList<CustomerNum>();
		try {
			CustomerNumlist = CustomerNumDaoOpe.queryBuilder().where()
					.eq("cmid", cmid).and().eq("phone", num).query();
			if (CustomerNumlist != null) {
				int size = CustomerNumlist.size();
				List<CustomerNum> tempCustomerNumlist = new ArrayList<CustomerNum>();
				for (int i = size; i > 0; i--) {
					CustomerNum action = CustomerNumlist.get(i - 1);
					tempCustomerNumlist.add(action);
				}
				return tempCustomerNumlist;
			} else {
				return null;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return CustomerNumlist;
	}

	/**
	 * Same matching as getNumListByName with the two conditions in the other order; both require
	 * an AND match.
	 */
	public List<CustomerNum> getNumListByCmidandname(String cmid, String name) {
		List<CustomerNum> CustomerNumlist = new ArrayList<CustomerNum>();
		try {
			CustomerNumlist = CustomerNumDaoOpe.queryBuilder().where()
					.eq("cmid", cmid).and().eq("name", name).query();
			if (CustomerNumlist != null) {
				int size = CustomerNumlist.size();
				List<CustomerNum> tempCustomerNumlist = new ArrayList<CustomerNum>();
				for (int i = size; i > 0; i--) {
					CustomerNum action = CustomerNumlist.get(i - 1);
					tempCustomerNumlist.add(action);
				}
				return tempCustomerNumlist;
			} else {
				return null;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return CustomerNumlist;
	}

	/**
	 * (输入一个电话号码)判断输入的号码在表中是否存在
	 * 
	 * @param phone
	 * @return
	 */
	public List<CustomerNum> getNumListByNum(String phone) {
		List<CustomerNum> CustomerNumlist = new ArrayList<CustomerNum>();
		try {
			// Matches the phone across all customers, so a non-empty result means the number is
			// stored under at least one cmid.
			CustomerNumlist = CustomerNumDaoOpe.queryBuilder().where()
					.eq("phone", phone).query();
			if (CustomerNumlist != null) {
				int size = CustomerNumlist.size();
				List<CustomerNum> tempCustomerNumlist = new ArrayList<CustomerNum>();
				for (int i = size; i > 0; i--) {
					CustomerNum action = CustomerNumlist.get(i - 1);
					tempCustomerNumlist.add(action);
				}
				return tempCustomerNumlist;
			} else {
				return null;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return CustomerNumlist;
	}

	/**
	 * 根据CustomerNum的主键进行删除
	 * 
	 * @param id
	 */
	public void delectCustomerById(int id) {
		try {
			CustomerNumDaoOpe.deleteById(id);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据CustomerNum中customerNum.getPhone()进行删除
	 * 
	 * @param num
	 */
	public void delectCustomerByNum(String num) {
		try {
			DeleteBuilder<CustomerNum, Integer> deleteBuilder = CustomerNumDaoOpe
					.deleteBuilder();
			// Deletes every row with this phone, whichever customer it belongs to.
			deleteBuilder.where().eq("phone", num);
			deleteBuilder.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据CustomerNum对象进行删除
	 * 
	 * @param customerNum
	 */
	public void delectCustomerNum(CustomerNum customerNum) {
		try {
			// ORMLite deletes by the id field of the passed object.
			CustomerNumDaoOpe.delete(customerNum);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void delectAll() {
		try {
			// Deletes all rows with a single statement.
			CustomerNumDaoOpe.deleteBuilder().delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据id修改号码和备注
	 * 
	 * @param id
	 * @param num
	 * @param remark
	 */
	public void updataphoneandnameByid(int id, String num, String remark) {
		try {
			UpdateBuilder<CustomerNum, Integer> builder = CustomerNumDaoOpe
					.updateBuilder();
			// Sets tagremark and phone in one statement on the row whose id matches; the new phone
			// is not checked against the cmid and phone duplicate rule that add applies.
			builder.updateColumnValue("tagremark", remark)
					.updateColumnValue("phone", num).where().eq("id", id);
			builder.update();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据id修改号码
	 * 
	 * @param id
	 * @param num
	 */
	public void updatanameByid(int id, String num) {
		try {
			UpdateBuilder<CustomerNum, Integer> builder = CustomerNumDaoOpe
					.updateBuilder();
			// Changes only the phone column and leaves tagremark as it was.
			builder.updateColumnValue("phone", num).where().eq("id", id);
			builder.update();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
