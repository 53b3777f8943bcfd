/*
 * Maps one company profile to a row of the tb_CorpInfoTb table through ORMLite annotations. corpId
 * is the primary key, and every other field is a text column named exactly like the field. Getters
 * and setters only read and write the fields, and ORMLite fills the fields itself when it reads
 * rows.
 */
package com.hc360.yellowpage.ormlite;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * No constructor is declared, so ORMLite builds instances through the implicit no-argument
 * constructor; adding a constructor with parameters would mean declaring a no-argument one as
 * well.
 */
@DatabaseTable(tableName = "tb_CorpInfoTb")
public class CorpInfoTb {
	/**
	 * Static and unannotated, so it is not mapped to any column.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * id = true makes corpId a key supplied by the caller rather than generated, so objects with
	 * the same corpId address the same row; CorpInfoTbDao.add looks rows up by this column to
	 * replace an existing company.
	 */
	@DatabaseField(id = true, columnName = "corpId")
	private long corpId;
	@DatabaseField(columnName = "corpLinkmanPhone")
	private String corpLinkmanPhone;
	@DatabaseField(columnName = "webSite")
	private String webSite;
	@DatabaseField(columnName = "corpName")
	private String corpName;
	/**
	 * The column name keeps this exact spelling, so any query built on it must use legalPeron.
	 */
	@DatabaseField(columnName = "legalPeron")
	private String legalPeron;
	@DatabaseField(columnName = "address")
	private String address;
	/**
	 * Dates, years and capital are stored as strings, so any comparison or sorting done in SQL on
	 * these columns is textual, not numeric or chronological.
	 */
	@DatabaseField(columnName = "registrationDate")
	private String registrationDate;
	@DatabaseField(columnName = "years")
	private String years;
	@DatabaseField(columnName = "createTime")
	private String createTime;
	@DatabaseField(columnName = "corpLinkman")
	private String corpLinkman;
	@DatabaseField(columnName = "duty")
	private String duty;
	@DatabaseField(columnName = "mobilephone")
	private String mobilephone;
	@DatabaseField(columnName = "mainProduct")
	private String mainProduct;
	@DatabaseField(columnName = "registrationCapital")
	private String registrationCapital;
	@DatabaseField(columnName = "registrationNo")
	private String registrationNo;
	@DatabaseField(columnName = "registrationAddress")
	private String registrationAddress;
	@DatabaseField(columnName = "mainArea")
	private String mainArea;

	/**
	 * Accessors carry no logic; queries must refer to the column names above, not to these method
	 * names.
	 */
	public long getCorpId() {
		return corpId;
	}

	public void setCorpId(long corpId) {
		this.corpId = corpId;
	}

	public String getCorpLinkmanPhone() {
		return corpLinkmanPhone;
	}

	public void setCorpLinkmanPhone(String corpLinkmanPhone) {
		this.corpLinkmanPhone = corpLinkmanPhone;
	}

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
