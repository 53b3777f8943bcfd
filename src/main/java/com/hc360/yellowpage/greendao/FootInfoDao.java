/*
 * Maps FootInfo objects to the FOOT_INFO table for greenDAO. It holds the column list, the SQL
 * that creates or drops the table, and the conversions between an entity and a bound statement or
 * a cursor row. The Properties ordinals fix the column order, and bindValues, readKey and both
 * readEntity methods use that same order (id, flag, elements, link), so a column that is added or
 * moved must be changed in all of them together. After an insert, the generated row id is written
 * back into the entity.
 */
package com.hc360.yellowpage.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table FOOT_INFO.
 */
public class FootInfoDao extends AbstractDao<FootInfo, Long> {

	/**
	 * greenDAO uses this name for queries, while createTable and dropTable repeat it as a literal,
	 * so the two must be changed together.
	 */
	public static final String TABLENAME = "FOOT_INFO";

	/**
	 * Properties of entity FootInfo.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * Arguments are ordinal, Java type, property name, primary-key flag and SQL column name;
		 * the ordinal is the column's position in every row read or written.
		 */
		public final static Property Id = new Property(0, Long.class, "id", true,
				"_id");
		public final static Property FootFlag = new Property(1, Integer.class,
				"footFlag", false, "FOOT_FLAG");
		public final static Property FootMarkElements = new Property(2, String.class,
				"footMarkElements", false, "FOOT_MARK_ELEMENTS");
		public final static Property FootMarkLink = new Property(3, String.class,
				"footMarkLink", false, "FOOT_MARK_LINK");
	}

	public FootInfoDao(DaoConfig config) {
		super(config);
	}

	public FootInfoDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// With ifNotExists true the SQL begins CREATE TABLE IF NOT EXISTS 'FOOT_INFO'; with false,
		// an existing table makes execSQL throw.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows.
		db.execSQL("CREATE TABLE "
				+ constraint
				+ "'FOOT_INFO' ("
				+ "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ,"
				+ "'FOOT_FLAG' INTEGER,"
				+ "'FOOT_MARK_ELEMENTS' TEXT,"
				+ "'FOOT_MARK_LINK' TEXT);");
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "")
				+ "'FOOT_INFO'";
		db.execSQL(sql);
	}

	/** @inheritdoc */
	@Override
	protected void bindValues(SQLiteStatement stmt, FootInfo entity) {
		// The statement is reused across inserts, so clearing first is what makes a null field
		// bind as NULL instead of keeping the previous entity's value.
		stmt.clearBindings();

		Long id = entity.getId();
		// Bind positions are ordinal plus one; a null id stays unbound, so SQLite assigns the next
		// row id.
		if (id != null) {
			stmt.bindLong(1, id);
		}

		Integer footFlag = entity.getFootFlag();
		if (footFlag != null) {
			// The Integer is widened to long because bindLong is the integer binding
			// SQLiteStatement offers.
			stmt.bindLong(2, footFlag);
		}

		String footMarkElements = entity.getFootMarkElements();
		if (footMarkElements != null) {
			stmt.bindString(3, footMarkElements);
		}

		String footMarkLink = entity.getFootMarkLink();
		if (footMarkLink != null) {
			stmt.bindString(4, footMarkLink);
		}

	}

	/** @inheritdoc */
	@Override
	public Long readKey(Cursor cursor, int offset) {
		// offset is where this entity's columns begin in the cursor; isNull is checked first so a
		// NULL key comes back as null, not as a number.
		return cursor.isNull(offset + 0) ? null : cursor
				.getLong(offset + 0);
	}

	/** @inheritdoc */
	@Override
	public FootInfo readEntity(Cursor cursor, int offset) {
		// Reads the columns from offset to offset + 3 in Property order; with offset 0, column 0
		// gives id and column 3 gives footMarkLink.
		FootInfo entity = new FootInfo( //
				cursor.isNull(offset + 0) ? null : cursor // id
						.getLong(offset + 0), //
				cursor.isNull(offset + 1) ? null : cursor // footFlag
						.getInt(offset + 1), //
				cursor.isNull(offset + 2) ? null : cursor // footMarkElements
						.getString(offset + 2), //
				cursor.isNull(offset + 3) ? null : cursor
						.getString(offset + 3) // footMarkLink
		);
		return entity;
	}

	/** @inheritdoc */
	@Override
	public void readEntity(Cursor cursor, FootInfo entity, int offset) {
		// Refills an existing object in place, using the same column order as the constructing
		// version above.
		entity.setId(cursor.isNull(offset + 0) ? null : cursor
				.getLong(offset + 0));
		entity.setFootFlag(cursor.isNull(offset + 1) ? null : cursor
				.getInt(offset + 1));
		entity.setFootMarkElements(cursor.isNull(offset + 2) ? null
				: cursor.getString(offset + 2));
		entity.setFootMarkLink(cursor.isNull(offset + 3) ? null : cursor
				.getString(offset + 3));
	}

	/** @inheritdoc */
	@Override
	protected Long updateKeyAfterInsert(FootInfo entity, long rowId) {
		// Stores SQLite's row id in the entity so that later update or delete calls can find the
		// row by key.
		entity.setId(rowId);
		return rowId;
	}

	/** @inheritdoc */
	@Override
	public Long getKey(FootInfo entity) {
		// A null entity gives a null key instead of a NullPointerException.
		if (entity != null) {
			return entity.getId();
		} else {
			return null;
		}
	}

	/** @inheritdoc */
	@Override
	protected boolean isEntityUpdateable() {
		// Returning true allows the DAO to run UPDATE statements for FootInfo rows.
		return true;
	}

}
