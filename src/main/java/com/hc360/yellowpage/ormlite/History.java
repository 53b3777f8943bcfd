package com.hc360.yellowpage.ormlite;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "tb_History")
public class History {
    @DatabaseField(generatedId = true, columnName = "id")
    private int id;
}
