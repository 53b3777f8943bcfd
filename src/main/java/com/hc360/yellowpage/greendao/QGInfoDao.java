/*
 * Maps QGInfo objects to the QGINFO table for greenDAO. It holds the column list, the SQL that
 * creates or drops the table, and the conversions between an entity and a bound statement or a
 * cursor row. bindValues, readKey and both readEntity methods follow the Properties ordinals (id,
 * flag, key, data), so any column change must be made in all of them at once. An insert writes
 * SQLite's new row id back into the entity.
 */
package com.hc360.yellowpage.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table QGINFO.
 */
public class QGInfoDao extends AbstractDao<QGInfo, Long> {

	/**
	 * greenDAO uses this name for queries, and the SQL below repeats it as a literal, so both must
	 * change together.
	 */
	public static final String TABLENAME = "QGINFO";

	/**
	 * Properties of entity QGInfo.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * Ordinal 0 is the primary key; each ordinal is the column's position in the rows this DAO
		 * binds and reads.
		 */
		public final static Property Id = new Property(0, Long.class, "id",
				true, "_id");
		public final static Property QgFlag = new Property(1, Integer.class,
				"qgFlag", false, "QG_FLAG");
		public final static Property Qgkey = new Property(2, String.class,
				"qgkey", false, "QGKEY");
		public final static Property Qgdata1 = new Property(3,
				String.class, "qgdata1", false, "QGDATA1");
	}

	public QGInfoDao(DaoConfig config) {
		super(config);
	}

	public QGInfoDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// true produces CREATE TABLE IF NOT EXISTS 'QGINFO'; false makes execSQL throw if the
		// table is already there.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE "
				+ constraint
				+ "'QGINFO' ("
				+ "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ,"
				+ "'QG_FLAG' INTEGER,"
				+ "'QGKEY' TEXT,"
				+ "'QGDATA1' TEXT);");
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "")
				+ "'QGINFO'";
		db.execSQL(sql);
	}

	/** @inheritdoc */
	@Override
	protected void bindValues(SQLiteStatement stmt, QGInfo entity) {
		// Clearing stops a reused statement from carrying an earlier entity's value into a field
		// that is null now.
		stmt.clearBindings();

		Long id = entity.getId();
		// Bind index is ordinal plus one; an unbound id lets SQLite choose the row id.
		if (id != null) {
			stmt.bindLong(1, id);
		}

		Integer qgFlag = entity.getQgFlag();
		if (qgFlag != null) {
			// The Integer flag is widened to long for bindLong.
			stmt.bindLong(2, qgFlag);
		}

		String qgkey = entity.getQgkey();
		if (qgkey != null) {
			stmt.bindString(3, qgkey);
		}

		String qgdata1 = entity.getQgdata1();
		if (qgdata1 != null) {
			stmt.bindString(4, qgdata1);
		}
	}

	/** @inheritdoc */
	@Override
	public Long readKey(Cursor cursor, int offset) {
		// offset marks where this entity's columns start in the cursor; a NULL key is returned as
		// null.
		return cursor.isNull(offset + 0) ? null : cursor
				.getLong(offset + 0);
	}

	/** @inheritdoc */
	@Override
	public QGInfo readEntity(Cursor cursor, int offset) {
		// With offset 0, columns 0 to 3 give id, qgFlag, qgkey and qgdata1 in that order.
		QGInfo entity = new QGInfo( //
				cursor.isNull(offset + 0) ? null : cursor // id
						.getLong(offset + 0), //
				cursor.isNull(offset + 1) ? null : cursor // qgFlag
						.getInt(offset + 1), //
				cursor.isNull(offset + 2) ? null : cursor // qgkey
						.getString(offset + 2), //
				cursor.isNull(offset + 3) ? null : cursor
						.getString(offset + 3) // qgdata1
		);
		return entity;
	}

	/** @inheritdoc */
	@Override
	public void readEntity(Cursor cursor, QGInfo entity, int offset) {
		// Overwrites every field of an existing object, in the same column order as the
		// constructing version.
		entity.setId(cursor.isNull(offset + 0) ? null : cursor
				.getLong(offset + 0));
		entity.setQgFlag(cursor.isNull(offset + 1) ? null : cursor
				.getInt(offset + 1));
		entity.setQgkey(cursor.isNull(offset + 2) ? null : cursor
				.getString(offset + 2));
		entity.setQgdata1(cursor.isNull(offset + 3) ? null : cursor
				.getString(offset + 3));
	}

	/** @inheritdoc */
	@Override
	protected Long updateKeyAfterInsert(QGInfo entity, long rowId) {
		// Writes the generated row id into the entity so later key-based calls find its row.
		entity.setId(rowId);
		return rowId;
	}

	/** @inheritdoc */
	@Override
	public Long getKey(QGInfo entity) {
		// A null entity yields a null key instead of throwing.
		if (entity != null) {
			return entity.getId();
		} else {
			return null;
		}
	}

	/** @inheritdoc */
	@Override
	protected boolean isEntityUpdateable() {
		// true allows UPDATE statements for QGInfo rows.
		return true;
	}

}
