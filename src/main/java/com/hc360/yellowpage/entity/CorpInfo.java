/*
 * Holds one company's registration and contact profile as a serializable bean: name, legal person,
 * addresses, registration date and number, industry, contacts, website, products, capital and
 * area. Every descriptive value, including dates, the years count and the capital, is kept as a
 * String, so nothing here parses or checks it. Only corpId is numeric. Values move only through
 * plain getters and setters with no validation or defaults, so any unset field stays null and
 * corpId stays 0.
 */
package com.hc360.yellowpage.entity;

import java.io.Serializable;

public class CorpInfo implements Serializable {
    /**
     * 公司名称
     */
    private String  corpName;

    /**
     * 法定人
     */
    private String  legalPeron;

    /**
     * 地址
     */
    private String  address;

    /**
     * 成立时间
     */
    private String  registrationDate;

    /**
     * 已成立 年
     */
    private String  years;

    /**
     * 所属行业
     */
    private String duty;

    /**
     * 联系人
     */
    private String corpLinkman;
    /**
     * 公司负责人手机号码
     */
    private String corpLinkmanPhone;
    /**
     * 手机号码
     */
    private String mobilephone;

    /**
     * 公司网站
     */
    private String webSite;

    /**
     * 主要产品
     */
    private String mainProduct;

    /**
     * 注册资本
     */
    private String registrationCapital;

    /**
     * 注册号
     */
    private String registrationNo;

    /**
     * 注册地址
     */
    private String registrationAddress;

    /**
     * 主要地区
     */
    private String mainArea;

    /**
     * Fixed stream version for Java serialization. Changing it makes instances written under the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 公司注册信息关联id Id
     */
    private long corpId;

    /**
     * 获取公司注册信息关联id Id
     * @return corp_id 公司注册信息关联id Id
     */
    public long getCorpId() {
        return corpId;
    }

    /**
     * 设置公司注册信息关联id Id
     * @param corpId 公司注册信息关联id Id
     */
    public void setCorpId(long corpId) {
        this.corpId = corpId;
    }

    /**
     * Kept separate from mobilephone. Each has its own getter and setter, and neither falls back
     * to the other when empty.
     */
    public String getCorpLinkmanPhone() {
        return corpLinkmanPhone;
    }

    public void setCorpLinkmanPhone(String corpLinkmanPhone) {
        this.corpLinkmanPhone = corpLinkmanPhone;
    }

    /**
     * Declared among the methods but still a plain String with a getter and setter. No format is
     * imposed, so it holds whatever text the caller stored.
     */
    private String createTime;

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getLegalPeron() {
        return legalPeron;
    }

    public void setLegalPeron(String legalPeron) {
        this.legalPeron = legalPeron;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    /**
     * years is stored as given and is not derived from registrationDate. Setting one never updates
     * the other.
     */
    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCorpLinkman() {
        return corpLinkman;
    }

    public void setCorpLinkman(String corpLinkman) {
        this.corpLinkman = corpLinkman;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public String getMainProduct() {
        return mainProduct;
    }

    public void setMainProduct(String mainProduct) {
        this.mainProduct = mainProduct;
    }

    /**
     * Capital is text, so any unit or currency wording stays as written and no arithmetic is done
     * on it.
     */
    public String getRegistrationCapital() {
        return registrationCapital;
    }

    public void setRegistrationCapital(String registrationCapital) {
        this.registrationCapital = registrationCapital;
    }

    public String getRegistrationNo() {
        return registrationNo;
    }

    public void setRegistrationNo(String registrationNo) {
        this.registrationNo = registrationNo;
    }

    public String getRegistrationAddress() {
        return registrationAddress;
    }

    public void setRegistrationAddress(String registrationAddress) {
        this.registrationAddress = registrationAddress;
    }

    public String getMainArea() {
        return mainArea;
    }

    public void setMainArea(String mainArea) {
        this.mainArea = mainArea;
    }


}
