/*
 * Holds a summary of talk and exercise activity: a status code, the current user's own talk and
 * exercise counts, how many users talked or exercised, and two lists of those users as
 * UserListBean. All methods are plain accessors with no checks or derived values.
 */
package com.hc360.yellowpage.entity;

import java.util.List;

/**
 * 功能：说说达人实体类
 */

public class SpeakPersonEntity {

    /**
     * code : 0
     * myTalkCount : 1
     * myExerciseCount : 2
     * talkUserCount : 3
     * exerciseUserCount : 4
     * talkUserList : [{"accountid":1,"ismodify":1,"sex":1,"headerimg":"","enable":1}]
     * exerciseUserList : null
     */

    private int code;
    /**
     * Counts are not list sizes. In the sample above talkUserCount is 3 while talkUserList holds
     * one entry, so code must read the count field rather than the list length for totals.
     */
    private int myTalkCount;
    private int myExerciseCount;
    private int talkUserCount;
    private int exerciseUserCount;
    private List<UserListBean> talkUserList;
    /**
     * May be null, as the sample's exerciseUserList shows, so callers must check before iterating;
     * both lists share the UserListBean type.
     */
    private List<UserListBean> exerciseUserList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getMyTalkCount() {
        return myTalkCount;
    }

    public void setMyTalkCount(int myTalkCount) {
        this.myTalkCount = myTalkCount;
    }

    public int getMyExerciseCount() {
        return myExerciseCount;
    }

    public void setMyExerciseCount(int myExerciseCount) {
        this.myExerciseCount = myExerciseCount;
    }

    public int getTalkUserCount() {
        return talkUserCount;
    }

    public void setTalkUserCount(int talkUserCount) {
        this.talkUserCount = talkUserCount;
    }

    public int getExerciseUserCount() {
        return exerciseUserCount;
    }

    public void setExerciseUserCount(int exerciseUserCount) {
        this.exerciseUserCount = exerciseUserCount;
    }

    public List<UserListBean> getTalkUserList() {
        return talkUserList;
    }

    public void setTalkUserList(List<UserListBean> talkUserList) {
        this.talkUserList = talkUserList;
    }

    public List<UserListBean> getExerciseUserList() {
        return exerciseUserList;
    }

    public void setExerciseUserList(List<UserListBean> exerciseUserList) {
        this.exerciseUserList = exerciseUserList;
    }

    /**
     * A user in either list. Its fields are a subset of ShowMessageEntity.MsgBodyBean.UserBean,
     * without nickname or corpname, yet the two are separate types with no conversion between
     * them.
     */
    public static class UserListBean {
        /**
         * accountid : 1
         * ismodify : 1
         * sex : 1
         * headerimg :
         * enable : 1
         */

        private int accountid;
        private int ismodify;
        private int sex;
        /**
         * May be an empty string, as in the sample, so a null check alone does not tell whether
         * there is an image.
         */
        private String headerimg;
        private int enable;

        public int getAccountid() {
            return accountid;
        }

        public void setAccountid(int accountid) {
            this.accountid = accountid;
        }

        public int getIsmodify() {
            return ismodify;
        }

        public void setIsmodify(int ismodify) {
            this.ismodify = ismodify;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getHeaderimg() {
            return headerimg;
        }

        public void setHeaderimg(String headerimg) {
            this.headerimg = headerimg;
        }

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }
    }
}
