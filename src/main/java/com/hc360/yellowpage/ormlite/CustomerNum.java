package com.hc360.yellowpage.ormlite;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "tb_CustomerNum")
public class CustomerNum {
    @DatabaseField(generatedId = true, columnName = "id")
    private int id;
    @DatabaseField(columnName = "cmid", foreign = true, foreignAutoRefresh = true)
    private CustomerManage manage;
    @DatabaseField(columnName = "name")
    private String name;
    @DatabaseField(columnName = "phone")
    private String phone;
    @DatabaseField(columnName = "createtime")
    private String createtime;
    @DatabaseField(columnName = "tagremark")
    private String tagremark;

    public String getCreatetime() { return createtime; }
    public void setCreatetime(String createtime) { this.createtime = createtime; }
    public int getId() { return id; }
    public CustomerManage getManage() { return manage; }
    public void setManage(CustomerManage manage) { this.manage = manage; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
}
