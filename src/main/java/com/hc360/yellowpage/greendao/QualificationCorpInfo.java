/*
 * Holds one company record: a Long id and fourteen text fields, with no logic beyond getters and
 * setters. The full constructor takes all fifteen values positionally, in the same order as the
 * fields, from id to specialMarket. Because every argument after id is a String, two swapped
 * arguments still compile, so callers must match the order exactly. The id-only and empty
 * constructors leave every other field null. QualificationDBHelper looks records up and deletes
 * them by corpName.
 */
package com.hc360.yellowpage.greendao;

public class QualificationCorpInfo {

    /**
     * Boxed so a record can exist before it has a key; stays null until set.
     */
    private Long id;
    private String corpId;
    private String corpName;
    private String registrationAddress;
    /**
     * Times, capital and years are held as text, so nothing here parses or checks their format.
     */
    private String createTime;
    private String mainProducts;
    private String mainArea;
    /**
     * Several fields start with a capital letter; their accessors still follow bean naming, so
     * UserName is reached through getUserName and setUserName.
     */
    private String UserName;
    private String PublicTime;
    private String Capital;
    private String Text;
    private String CapitalUnit;
    private String fohcbu;
    private String years;
    private String specialMarket;

    public QualificationCorpInfo() {
    }

    public QualificationCorpInfo(Long id) {
        this.id = id;
    }

    /**
     * Parameters come in field order; with id given as null, the record has no key yet.
     */
    public QualificationCorpInfo(Long id, String corpId, String corpName, String registrationAddress, String createTime, String mainProducts, String mainArea, String UserName, String PublicTime, String Capital, String Text, String CapitalUnit, String fohcbu, String years, String specialMarket) {
        this.id = id;
        this.corpId = corpId;
        this.corpName = corpName;
        this.registrationAddress = registrationAddress;
        this.createTime = createTime;
        this.mainProducts = mainProducts;
        this.mainArea = mainArea;
        this.UserName = UserName;
        this.PublicTime = PublicTime;
        this.Capital = Capital;
        this.Text = Text;
        this.CapitalUnit = CapitalUnit;
        this.fohcbu = fohcbu;
        this.years = years;
        this.specialMarket = specialMarket;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCorpId() {
        return corpId;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getRegistrationAddress() {
        return registrationAddress;
    }

    public void setRegistrationAddress(String registrationAddress) {
        this.registrationAddress = registrationAddress;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMainProducts() {
        return mainProducts;
    }

    public void setMainProducts(String mainProducts) {
        this.mainProducts = mainProducts;
    }

    public String getMainArea() {
        return mainArea;
    }

    public void setMainArea(String mainArea) {
        this.mainArea = mainArea;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        // The parameter shadows the field, so the this. prefix is what stores the value instead of
        // assigning the parameter to itself.
        this.UserName = UserName;
    }

    public String getPublicTime() {
        return PublicTime;
    }

    public void setPublicTime(String PublicTime) {
        this.PublicTime = PublicTime;
    }

    public String getCapital() {
        return Capital;
    }

    public void setCapital(String Capital) {
        // Same shadowing as UserName: without this., the field would keep its old value.
        this.Capital = Capital;
    }

    public String getText() {
        return Text;
    }

    public void setText(String Text) {
        this.Text = Text;
    }

    public String getCapitalUnit() {
        return CapitalUnit;
    }

    public void setCapitalUnit(String CapitalUnit) {
        this.CapitalUnit = CapitalUnit;
    }

    public String getFohcbu() {
        return fohcbu;
    }

    public void setFohcbu(String fohcbu) {
        this.fohcbu = fohcbu;
    }

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public String getSpecialMarket() {
        return specialMarket;
    }

    public void setSpecialMarket(String specialMarket) {
        this.specialMarket = specialMarket;
    }

}
