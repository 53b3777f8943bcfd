/*
 * Builds one DAO per entity from the master's config map and hands them out through getters. Each
 * config is cloned before its identity scope is set, so sessions made from the same DaoMaster keep
 * separate entity caches. Entity classes are registered with their DAOs so the inherited session
 * methods can route an object to the right table. clear empties all three caches and leaves the
 * table rows as they are.
 */
package com.hc360.yellowpage.greendao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * Session holding one DAO per entity of the schema.
*/
public class DaoSession extends AbstractDaoSession {
	
    /**
     * Per-session copies of the master's configs; each one carries the identity scope its DAO
     * caches entities in.
     */
    private final DaoConfig qualificationCorpInfoDaoConfig;
    private final DaoConfig footInfoDaoConfig;
    private final DaoConfig qGInfoDaoConfig;    
    private final QualificationCorpInfoDao qualificationCorpInfoDao;
    private final FootInfoDao footInfoDao;
    private final QGInfoDao qGInfoDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope keeps the scope off the master's shared config; get
        // returns null for a DAO class the master never registered.
        qualificationCorpInfoDaoConfig = daoConfigMap.get(QualificationCorpInfoDao.class).clone();
        qualificationCorpInfoDaoConfig.initIdentityScope(type);
        
        footInfoDaoConfig = daoConfigMap.get(FootInfoDao.class).clone();
        footInfoDaoConfig.initIdentityScope(type);
        
        qGInfoDaoConfig = daoConfigMap.get(QGInfoDao.class).clone();
        qGInfoDaoConfig.initIdentityScope(type);

        // The configs are fully set up first because each DAO takes its identity scope from the
        // config it is built with.
        qualificationCorpInfoDao = new QualificationCorpInfoDao(qualificationCorpInfoDaoConfig, this);
        footInfoDao = new FootInfoDao(footInfoDaoConfig, this);
        
        qGInfoDao = new QGInfoDao(qGInfoDaoConfig, this);
        
        // Maps each entity class to its DAO so inherited session calls on a FootInfo, QGInfo or
        // QualificationCorpInfo reach the matching table.
        registerDao(QualificationCorpInfo.class, qualificationCorpInfoDao);
        registerDao(FootInfo.class, footInfoDao);
        registerDao(QGInfo.class, qGInfoDao);
    }

    public void clear() {
        // Only in-memory caches are emptied; the database rows stay, and later loads read them
        // again into new objects.
        qualificationCorpInfoDaoConfig.getIdentityScope().clear();
        footInfoDaoConfig.getIdentityScope().clear();
        qGInfoDaoConfig.getIdentityScope().clear();                        
    }

    public QualificationCorpInfoDao getQualificationCorpInfoDao() {
        return qualificationCorpInfoDao;
    }
    public FootInfoDao getFootInfoDao() {
        return footInfoDao;
    }    
    public QGInfoDao getQGInfoDao() {
        return qGInfoDao;
    }
    
}
