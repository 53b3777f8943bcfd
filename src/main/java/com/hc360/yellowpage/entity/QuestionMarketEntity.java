/*
 * Holds one marketing question's title, score and content. The fields start as empty strings and
 * zero, so getters return non-null values until a setter passes null.
 */
package com.hc360.yellowpage.entity;

/**
 * 市场营销问题
 */

public class QuestionMarketEntity {
    private String tittle = "";
    private float socre = 0;
    private String connect = "";

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public void setSocre(float socre) {
        this.socre = socre;
    }

    public void setConnect(String connect) {
        this.connect = connect;
    }

    public String getTittle() {
        return tittle;
    }

    public float getSocre() {
        return socre;
    }

    public String getConnect() {
        return connect;
    }
}
