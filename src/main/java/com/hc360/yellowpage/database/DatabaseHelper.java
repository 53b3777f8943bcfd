/*
 * Defines the local SQLite schema for company details, company contacts, browsing footprints and a
 * local phone library, under the name and version from DbConstants. The first open runs onCreate,
 * and a stored version lower than dbVersion runs onUpgrade, which drops and rebuilds three of the
 * four tables.
 */
package com.hc360.yellowpage.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 创建、更新数据库
 * 
 */

public class DatabaseHelper extends SQLiteOpenHelper implements DbConstants {

	/**
	 * The cursor factory is null, so the default cursors are used.
	 */
	public DatabaseHelper(Context context) {
		super(context, dbName, null, dbVersion);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Every table gets an auto-increment Id; footprint queries sort by it to get the newest
		// rows first.
		String sql = "create table IF NOT EXISTS corpInfo(" + "Id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "corpId INTEGER,"
				+ "corpName varchar(50),"
				+ "updatetime varchar(50),"
				+ "legalPeron varchar(50),"
				+ "registrationAddress varchar(50),"
				+ "registrationDate varchar(50)," 
				+ "createTime varchar(50)," 
				+ "years varchar(50)," 
				+ "mainProducts varchar(50)," 
				+ "registrationNo varchar(50)," 
				+ "registrationCapital varchar(50)," 
				+ "saleAddress varchar(50)," 
				+ "main_area varchar(50))";
		db.execSQL(sql);

		sql = "create table IF NOT EXISTS corpLinkInfo(Id INTEGER PRIMARY KEY AUTOINCREMENT," 
				+ "corpId INTEGER,"
				+ "corpLinkman varchar(50)," 
				+ "duty varchar(50)," 
				+ "corpLinkmanPhone varchar(50)," 
				+ "mobilephone varchar(50),"
				+ "website varchar(50)," 
				+ "updatetime varchar(50))";
		db.execSQL(sql);

		sql = "create table IF NOT EXISTS footInfo(Id INTEGER PRIMARY KEY AUTOINCREMENT " + ",footFlag INTEGER"
				+ ",footMarkElements varchar(100))";
		db.execSQL(sql);
		sql = "create table IF NOT EXISTS locallibrary(Id INTEGER PRIMARY KEY AUTOINCREMENT " 
				+ ",name  varchar(100)"
				+ ",number1 varchar(20)"
				+ ",number2 varchar(20)"
				+ ",number3 varchar(20)"
				+ ",type INTEGER"
				+ ",data varchar(50)"
				+ ",data2 varchar(50)"
				+ ")";
		db.execSQL(sql);
	}

	/**
	 * corpLinkInfo is not dropped, so its rows survive an upgrade; the IF NOT EXISTS clauses let
	 * onCreate run again without error.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS corpInfo");
		db.execSQL("DROP TABLE IF EXISTS footInfo");
		db.execSQL("DROP TABLE IF EXISTS locallibrary");
		this.onCreate(db);
	}


}
