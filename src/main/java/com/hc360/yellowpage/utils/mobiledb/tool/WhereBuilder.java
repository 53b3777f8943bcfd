package com.hc360.yellowpage.utils.mobiledb.tool;

import java.util.ArrayList;
import java.util.List;

/** Conditions joined with AND; each value becomes a "?" parameter. */
public class WhereBuilder {
    final StringBuilder where = new StringBuilder();
    final List<String> args = new ArrayList<String>();

    public static WhereBuilder b() {
        return new WhereBuilder();
    }

    public WhereBuilder and(String column, String op, Object value) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append(column).append(' ').append(op).append(" ?");
        args.add(String.valueOf(value));
        return this;
    }

    String[] argArray() {
        return args.toArray(new String[args.size()]);
    }
}
