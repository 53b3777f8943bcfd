/*
 * Holds company member information as six independent strings: shareholders, members, branches,
 * outward investment, enterprise changes and the company itself. Accessors store and return values
 * unchanged, with no parsing, so any structure inside these strings is left to the code that reads
 * them.
 */
package com.hc360.yellowpage.entity;

/**
 * 说明：会员信息
 */

public class MemberInfoEntity {
    //股 东
    private String stock;
    //成 员
    private String members;
    //分 支
    private String branch;
    //对 外 投 资
    private String investment;
    //企 业 变 更
    private String bchange;

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getMembers() {
        return members;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public String getBchange() {
        return bchange;
    }

    public void setBchange(String bchange) {
        this.bchange = bchange;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getInvestment() {
        return investment;
    }

    public void setInvestment(String investment) {
        this.investment = investment;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    /**
     * Declared after the accessors, which Java permits; it starts null like the other fields.
     */
    private String company;
}
