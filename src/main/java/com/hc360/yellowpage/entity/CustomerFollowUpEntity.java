/*
 * Carries one customer in the follow-up list: contact name, phone number, name initials, a
 * CustomerManage record, a list of Action records, the id and name of a business opportunity, and
 * a customer-management id. Every method is a plain getter or setter over a single field, with no
 * validation, defaults or derived values, so all fields read as null until set.
 */
package com.hc360.yellowpage.entity;

import com.hc360.yellowpage.ormlite.Action;
import com.hc360.yellowpage.ormlite.CustomerManage;

import java.util.List;

/**
 * 功能：客户跟进 客户 实体类
 */
public class CustomerFollowUpEntity {

    //客户姓名
    private String name;
    //客户手机号
    private String phonenum;
    //客户姓名的拼音首字母
    private String pinYin;
    //商机共有
    private CustomerManage mManage;
    /**
     * Stored by reference: setActions keeps the caller's list, so later changes to that list show
     * through getActions.
     */
    private List<Action> mActions;
    //商机id
    private String cropid;
    //客户管理ID
    private String cmid;
    //商机名称
    private String cropName;

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public void setManage(CustomerManage manage) {
        mManage = manage;
    }

    public CustomerManage getManage() {
        return mManage;
    }

    public void setActions(List<Action> actions) {
        mActions = actions;
    }

    public List<Action> getActions() {
        return mActions;
    }

    public void setCropid(String cropid) {
        this.cropid = cropid;
    }

    public String getCropid() {
        return cropid;
    }

    public void setCmid(String cmid) {
        this.cmid = cmid;
    }

    public String getCmid() {
        return cmid;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }
}
