package com.hc360.yellowpage.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class QualificationCorpInfoDao extends AbstractDao<QualificationCorpInfo, Long> {

    public static final String TABLENAME = "QUALIFICATION_CORP_INFO";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CorpId = new Property(1, String.class, "corpId", false, "CORP_ID");
        public final static Property CorpName = new Property(2, String.class, "corpName", false, "CORP_NAME");
        public final static Property RegistrationAddress = new Property(3, String.class, "registrationAddress", false, "REGISTRATION_ADDRESS");
        public final static Property CreateTime = new Property(4, String.class, "createTime", false, "CREATE_TIME");
        public final static Property MainProducts = new Property(5, String.class, "mainProducts", false, "MAIN_PRODUCTS");
        public final static Property MainArea = new Property(6, String.class, "mainArea", false, "MAIN_AREA");
        public final static Property UserName = new Property(7, String.class, "UserName", false, "USER_NAME");
        public final static Property PublicTime = new Property(8, String.class, "PublicTime", false, "PUBLIC_TIME");
        public final static Property Capital = new Property(9, String.class, "Capital", false, "CAPITAL");
        public final static Property Text = new Property(10, String.class, "Text", false, "TEXT");
        public final static Property CapitalUnit = new Property(11, String.class, "CapitalUnit", false, "CAPITAL_UNIT");
        public final static Property Fohcbu = new Property(12, String.class, "fohcbu", false, "FOHCBU");
        public final static Property Years = new Property(13, String.class, "years", false, "YEARS");
        public final static Property SpecialMarket = new Property(14, String.class, "specialMarket", false, "SPECIAL_MARKET");
    }

    public QualificationCorpInfoDao(DaoConfig config) {
        super(config);
    }

    public QualificationCorpInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'QUALIFICATION_CORP_INFO' (" + "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "'CORP_ID' TEXT,"
                + "'CORP_NAME' TEXT,"
                + "'REGISTRATION_ADDRESS' TEXT,"
                + "'CREATE_TIME' TEXT,"
                + "'MAIN_PRODUCTS' TEXT,"
                + "'MAIN_AREA' TEXT,"
                + "'USER_NAME' TEXT,"
                + "'PUBLIC_TIME' TEXT,"
                + "'CAPITAL' TEXT,"
                + "'TEXT' TEXT,"
                + "'CAPITAL_UNIT' TEXT,"
                + "'FOHCBU' TEXT,"
                + "'YEARS' TEXT,"
                + "'SPECIAL_MARKET' TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'QUALIFICATION_CORP_INFO'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, QualificationCorpInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String v;
        if ((v = entity.getCorpId()) != null) stmt.bindString(2, v);
        if ((v = entity.getCorpName()) != null) stmt.bindString(3, v);
        if ((v = entity.getRegistrationAddress()) != null) stmt.bindString(4, v);
        if ((v = entity.getCreateTime()) != null) stmt.bindString(5, v);
        if ((v = entity.getMainProducts()) != null) stmt.bindString(6, v);
        if ((v = entity.getMainArea()) != null) stmt.bindString(7, v);
        if ((v = entity.getUserName()) != null) stmt.bindString(8, v);
        if ((v = entity.getPublicTime()) != null) stmt.bindString(9, v);
        if ((v = entity.getCapital()) != null) stmt.bindString(10, v);
        if ((v = entity.getText()) != null) stmt.bindString(11, v);
        if ((v = entity.getCapitalUnit()) != null) stmt.bindString(12, v);
        if ((v = entity.getFohcbu()) != null) stmt.bindString(13, v);
        if ((v = entity.getYears()) != null) stmt.bindString(14, v);
        if ((v = entity.getSpecialMarket()) != null) stmt.bindString(15, v);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public QualificationCorpInfo readEntity(Cursor cursor, int offset) {
        QualificationCorpInfo entity = new QualificationCorpInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QualificationCorpInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCorpId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCorpName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRegistrationAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMainProducts(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMainArea(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPublicTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCapital(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setText(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCapitalUnit(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFohcbu(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setYears(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSpecialMarket(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    @Override
    protected Long updateKeyAfterInsert(QualificationCorpInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QualificationCorpInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
