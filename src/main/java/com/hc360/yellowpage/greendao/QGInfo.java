/*
 * Holds one QGINFO row, filled and read by QGInfoDao. Boxed fields let NULL columns come back as
 * null.
 */
package com.hc360.yellowpage.greendao;

public class QGInfo {

    private Long id;
    private Integer qgFlag;
    private String qgkey;
    private String qgdata1;

    /**
     * A null id on insert lets SQLite assign the key, which the DAO then stores through setId.
     */
    public QGInfo() {
    }

    public QGInfo(Long id) {
        this.id = id;
    }

    public QGInfo(Long id, Integer qgFlag, String qgkey, String qgdata1) {
        this.id = id;
        this.qgFlag = qgFlag;
        this.qgkey = qgkey;
        this.qgdata1 = qgdata1;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getQgFlag() {
        return qgFlag;
    }

    public void setQgFlag(Integer qgFlag) {
        this.qgFlag = qgFlag;
    }

    public String getQgkey() {
        return qgkey;
    }

    public void setQgkey(String qgkey) {
        this.qgkey = qgkey;
    }

    public String getQgdata1() {
        return qgdata1;
    }

    public void setQgdata1(String qgdata1) {
        this.qgdata1 = qgdata1;
    }

}
