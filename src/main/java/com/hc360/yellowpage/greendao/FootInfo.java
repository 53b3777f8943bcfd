/*
 * Holds one FOOT_INFO row, filled and read by FootInfoDao. Every field is boxed, so a NULL column
 * comes back as null rather than 0 or an empty string. A null id before insert lets SQLite assign
 * the key, which the DAO then writes back through setId.
 */
package com.hc360.yellowpage.greendao;

public class FootInfo {

    private Long id;
    private Integer footFlag;
    private String footMarkElements;
    private String footMarkLink;

    /**
     * All fields stay null until set; FootInfoDao leaves null fields unbound on insert, so they
     * are stored as NULL.
     */
    public FootInfo() {
    }

    public FootInfo(Long id) {
        this.id = id;
    }

    public FootInfo(Long id, Integer footFlag, String footMarkElements, String footMarkLink) {
        this.id = id;
        this.footFlag = footFlag;
        this.footMarkElements = footMarkElements;
        this.footMarkLink = footMarkLink;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getFootFlag() {
        return footFlag;
    }

    public void setFootFlag(Integer footFlag) {
        this.footFlag = footFlag;
    }

    public String getFootMarkElements() {
        return footMarkElements;
    }

    public void setFootMarkElements(String footMarkElements) {
        this.footMarkElements = footMarkElements;
    }

    public String getFootMarkLink() {
        return footMarkLink;
    }

    public void setFootMarkLink(String footMarkLink) {
        this.footMarkLink = footMarkLink;
    }

}
