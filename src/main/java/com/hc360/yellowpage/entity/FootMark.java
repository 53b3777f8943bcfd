/*
 * Describes one footmark entry: a link, a list of element strings and a type that says which of
 * three kinds it is. All members are plain accessors.
 */
package com.hc360.yellowpage.entity;

import java.util.List;

public class FootMark {
    public enum FootMarkType {
        SearchFootMark(1), //流水: xx关键字搜索
        IndustryFootMark(2),//流水: 行业
        SpecialMarktFootMark(3);//流水: 特色市场
        private int code;

        private FootMarkType(int code) {
            this.code = code;
        }

        /**
         * Returns the numeric code as text, not the constant name: IndustryFootMark gives "2", so
         * use name() to get the constant name.
         */
        @Override
        public String toString() {
            return code + "";
        }
    }

    //流水链接
    private String FootMarkLink;

    private FootMarkType type;


    public FootMarkType getType() {
        return type;
    }

    public void setType(FootMarkType type) {
        this.type = type;
    }

    public String getFootMarkLink() {
        return FootMarkLink;
    }

    public void setFootMarkLink(String footMarkLink) {
        FootMarkLink = footMarkLink;
    }

    //流水元素
    public List<String> getFootMarkElments() {
        return FootMarkElments;
    }

    public void setFootMarkElments(List<String> footMarkElments) {
        FootMarkElments = footMarkElments;
    }

    private List<String> FootMarkElments;

}
