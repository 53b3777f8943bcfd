package com.hc360.yellowpage.ormlite;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "tb_Action")
public class Action {
    @DatabaseField(generatedId = true, columnName = "id")
    private int id;
    @DatabaseField(columnName = "num_id", foreign = true, foreignAutoRefresh = true)
    private CustomerNum num;
    @DatabaseField(columnName = "cmid")
    private String cmid;
    @DatabaseField(columnName = "name")
    private String name;
    @DatabaseField(columnName = "phone")
    private String phone;
    @DatabaseField(columnName = "type")
    private String type;
    @DatabaseField(columnName = "content")
    private String content;
    @DatabaseField(columnName = "time")
    private String time;
    @DatabaseField(columnName = "alarmdate")
    private String alarmdate;
    @DatabaseField(columnName = "tagremark")
    private String tagremark;

    public String getAlarmdate() { return alarmdate; }
    public void setAlarmdate(String alarmdate) { this.alarmdate = alarmdate; }
    public String getCmid() { return cmid; }
    public void setCmid(String cmid) { this.cmid = cmid; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public int getId() { return id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public void setNum(CustomerNum num) { this.num = num; }
    public void setPhone(String phone) { this.phone = phone; }
}
