/*
 * Registers the three DAO classes of schema version 1001 and creates or drops their tables as one
 * set. The constructor's registerDaoClass calls fill the inherited daoConfigMap, and each
 * newSession passes that map to a DaoSession, which clones the configs it needs. The
 * SQLiteOpenHelper subclasses tie table creation to the database lifecycle: onCreate builds all
 * tables, and DevOpenHelper answers a version change by dropping and recreating every table, so
 * rows stored under the old version are lost.
 */
package com.hc360.yellowpage.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1001): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
	
    /**
     * Passed to both SQLiteOpenHelper and AbstractDaoMaster; raising it makes Android call
     * onUpgrade on a database created under a lower number.
     */
    public static final int SCHEMA_VERSION = 1001;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, a table that already exists makes execSQL throw instead of being
        // skipped.
        QualificationCorpInfoDao.createTable(db, ifNotExists);
        FootInfoDao.createTable(db, ifNotExists);        
        QGInfoDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        QualificationCorpInfoDao.dropTable(db, ifExists);
        FootInfoDao.dropTable(db, ifExists);
        QGInfoDao.dropTable(db, ifExists);
    }
    
    /**
     * Only creation is handled here; onUpgrade is left to subclasses, which is why the class is
     * abstract.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate runs only for a new database file, so no table can exist yet and false is
            // passed.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true lets the drop go through even when a table is absent, so the onCreate
            // that follows always starts from no tables.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds a DaoConfig keyed by DAO class to daoConfigMap; DaoSession looks
        // configs up by these same classes.
        registerDaoClass(QualificationCorpInfoDao.class);
        registerDaoClass(FootInfoDao.class);        
        registerDaoClass(QGInfoDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches entities by key for the life of the returned session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
