/*
 * Wraps an ORMLite Dao for Action rows, which the constructor fetches once from the shared
 * DatabaseHelper and every method then uses. Lookups filter on one or two columns and return the
 * matches in the reverse of the order the query produced. Writes are single creates, deletes or
 * column updates. Every method catches SQLException, prints it and carries on, so void methods do
 * nothing on failure and lookups return an empty list.
 */
package com.hc360.yellowpage.ormlite;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ActionDao {
	private Context context;
	private Dao<Action, Integer> ActionDaoOpe;
	private DatabaseHelper helper;

	public ActionDao(Context context) {
		this.context = context;
		try {
			helper = DatabaseHelper.getHelper(context);
			// If getDao throws, the exception is only printed and ActionDaoOpe stays null for the
			// life of this object.
			ActionDaoOpe = helper.getDao(Action.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void addAction(Action action) {
		try {
			ActionDaoOpe.create(action);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns rows whose id column equals id, reversed, so a query yielding [A, B, C] comes back
	 * as [C, B, A]. It returns null only if the query itself returned null, and an empty list if
	 * the query throws.
	 */
	public List<Action> GetActionByCmid(int id) {
		List<Action> actionlist = new ArrayList<Action>();
		List<Action> tempActionlist = new ArrayList<Action>();
		try {
			actionlist = ActionDaoOpe.queryBuilder().where().eq("id", id)
					.query();
			if (actionlist != null) {
				int size = actionlist.size();
				// Walks from the last index down, so i - 1 runs from size - 1 to 0; for size 0 the
				// body never runs and an empty list is returned.
				for (int i = size; i > 0; i--) {
					Action action = actionlist.get(i - 1);
					tempActionlist.add(action);
				}
				return tempActionlist;
			} else {
				return null;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return tempActionlist;
	}

	/**
	 * Same reversal as the int overload, matching the cmid column instead.
	 */
	public List<Action> GetActionByCmid(String cmid) {
		List<Action> actionlist = new ArrayList<Action>();
		List<Action> tempActionlist = new ArrayList<Action>();
		try {
			actionlist = ActionDaoOpe.queryBuilder().where().eq("cmid", cmid)
					.query();
			if (actionlist != null) {
				int size = actionlist.size();
				for (int i = size; i > 0; i--) {
					Action action = actionlist.get(i - 1);
					tempActionlist.add(action);
				}
				return tempActionlist;
			} else {
				return null;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return tempActionlist;
	}

	public List<Action> GetActionByPhone(String phone) {
		List<Action> actionlist = new ArrayList<Action>();
		List<Action> tempActionlist = new ArrayList<Action>();
		try {
			actionlist = ActionDaoOpe.queryBuilder().where()
					.eq("phone", phone).query();
			if (actionlist != null) {
				int size = actionlist.size();
				for (int i = size; i > 0; i--) {
					Action action = actionlist.get(i - 1);
					tempActionlist.add(action);
				}
				return tempActionlist;
			} else {
				return null;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return tempActionlist;
	}

	/**
	 * Both conditions must hold, because name and cmid are joined with AND.
	 */
	public List<Action> GetActionByName(String name, String cmid) {
		List<Action> actionlist = new ArrayList<Action>();
		List<Action> tempActionlist = new ArrayList<Action>();
		try {
			actionlist = ActionDaoOpe.queryBuilder().where().eq("name", name)
					.and().eq("cmid", cmid).query();
			if (actionlist != null) {
				int size = actionlist.size();
				for (int i = size; i > 0; i--) {
					Action action = actionlist.get(i - 1);
					tempActionlist.add(action);
				}
				return tempActionlist;
			} else {
				return null;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return tempActionlist;
	}

	public ArrayList<Action> get() {
		ArrayList<Action> Actionlist = new ArrayList<Action>();
		try {
			// Returns the rows in the order queryForAll gives them, without the reversal used by
			// the lookups above.
			Actionlist = (ArrayList<Action>) ActionDaoOpe.queryForAll();
			return Actionlist;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return Actionlist;
	}

	public void delectAction(Action action) {
		try {
			ActionDaoOpe.delete(action);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 修改客户标签和备注
	 * 
	 * @param id
	 * @param tagRemark
	 */
	public void updataCustomByCmid(int id, String tagRemark) {
		try {
			UpdateBuilder<Action, Integer> builder = ActionDaoOpe
					.updateBuilder();
			// Filters on the id column, not cmid, and sets tagremark on each matching row; when no
			// row matches, nothing changes.
			builder.updateColumnValue("tagremark", tagRemark).where()
					.eq("id", id);
			builder.update();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 修改动作内容和时间
	 * 
	 * @param content
	 * @param time
	 * @param id
	 * @param name
	 */
	public void updataCustomByCmid(String content, String time, String id,
			String name) {
		try {
			UpdateBuilder<Action, Integer> builder = ActionDaoOpe
					.updateBuilder();
			// Sets content and time in one statement on rows matching both id and name; id arrives
			// as a String and is compared against the id column as given.
			builder.updateColumnValue("content", content)
					.updateColumnValue("time", time).where().eq("id", id)
					.and().eq("name", name);
			builder.update();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除action表中所有数据
	 */
	public void delectAll() {
		try {
			// A DeleteBuilder with no where clause deletes every row in the Action table.
			ActionDaoOpe.deleteBuilder().delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
