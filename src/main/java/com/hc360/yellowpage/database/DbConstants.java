/*
 * Database file name and schema version, which DatabaseHelper reads.
 */
package com.hc360.yellowpage.database;

public interface DbConstants {
	String dbName = "yellowPageDB";

	int dbVersion = 3;

	String tablePrefix = "yellowPage";

}
