package com.hc360.yellowpage.utils.mobiledb.tool;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads rows of a SQLite file into objects: the table is the class's simple name, and each field
 * takes the column of the same name. The database is opened read-only for each query.
 */
public class DbUtils {
    final String path;

    DbUtils(String path) {
        this.path = path;
    }

    public static DbUtils create(Context context, String dir, String name) {
        return new DbUtils(new File(dir, name).getAbsolutePath());
    }

    public <T> T queryFrist(Class<T> type, WhereBuilder where) {
        List<T> list = query(type, where.where.toString(), where.argArray(), "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> List<T> queryList(Class<T> type, WhereBuilder where) {
        return query(type, where.where.toString(), where.argArray(), null);
    }

    public <T> T load(Class<T> type, Object id) {
        return queryFrist(type, WhereBuilder.b().and("id", "=", id));
    }

    <T> List<T> query(Class<T> type, String where, String[] args, String limit) {
        List<T> list = new ArrayList<T>();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = null;
        try {
            cursor = db.query(type.getSimpleName(), null, where, args, null, null, null, limit);
            while (cursor.moveToNext()) {
                T row = type.newInstance();
                for (Field field : type.getDeclaredFields()) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index < 0 || Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    field.setAccessible(true);
                    if (field.getType() == int.class) {
                        field.setInt(row, cursor.getInt(index));
                    } else {
                        field.set(row, cursor.getString(index));
                    }
                }
                list.add(row);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return list;
    }
}
