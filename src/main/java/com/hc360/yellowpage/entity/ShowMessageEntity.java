/*
 * Models a response about one spoken post: a status code, message, balance and id at the top, and
 * a MsgBodyBean holding the post itself. The body nests a UserBean for the author, a list of
 * UserNreplysBean replies and a list of UserPraisesBean praises, and each reply holds its own
 * UserPraisesBean list. Every method is a plain getter or setter that derives, validates and
 * copies nothing. Counts such as praiseCnt and replyCnt are therefore stored apart from the lists
 * they describe, and the code that fills or updates an instance must keep them in step.
 */
package com.hc360.yellowpage.entity;

import java.util.List;

/**
 * 功能：真实说说 实体类
 */

public class ShowMessageEntity {

    /**
     * The top-level fields are independent of each other and of msgBody. No accessor ties code to
     * message or checks anything, so reading the body needs a null check on getMsgBody first.
     */
    private int code;
    private String message;
    private int balance;
    private int id;
    /**
     * Null until setMsgBody is called; the object passed in is kept by reference, so changes to it
     * show through this entity.
     */
    private MsgBodyBean msgBody;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public MsgBodyBean getMsgBody() {
        return msgBody;
    }

    public void setMsgBody(MsgBodyBean msgBody) {
        this.msgBody = msgBody;
    }

    /**
     * Static nested class, so a body can be built without an outer instance, as new
     * ShowMessageEntity.MsgBodyBean(), and then passed to setMsgBody.
     */
    public static class MsgBodyBean {
        /**
         * Flags such as isTop, isPraise, isConcern and isShowName are ints rather than booleans.
         * Each reads 0 until set, and any test on them must compare int values.
         */
        private int isTop;
        private String title;
        private int id;
        private int userid;
        /**
         * audioUrl and timeLength are set separately, so nothing here keeps the length in step
         * with the audio the URL points to.
         */
        private String audioUrl;
        private String content;
        private int timeLength;
        private int isPraise;
        /**
         * Counts are plain fields, not list sizes. Appending a praiser to userPraises leaves
         * praiseCnt unchanged, so a list of 2 entries can sit beside praiseCnt 5 until
         * setPraiseCnt is called.
         */
        private int praiseCnt;
        private int concernCnt;
        private int replyCnt;
        private int isConcern;
        private int isShowName;
        /**
         * Kept as text with no date conversion here, so sorting or comparing posts by time must
         * parse it first.
         */
        private String createtime;
        private UserBean user;
        /**
         * Both lists are null until set and are stored by reference, so callers must null-check
         * them, and later edits to the passed list show here.
         */
        private List<UserNreplysBean> userNreplys;
        private List<UserPraisesBean> userPraises;

        /**
         * Accessors are in no particular order and each touches only its own field, so calling the
         * setters in any order gives the same state.
         */
        public void setReplyCnt(int replyCnt) {
            this.replyCnt = replyCnt;
        }

        public int getReplyCnt() {
            return replyCnt;
        }

        public void setConcernCnt(int concernCnt) {
            this.concernCnt = concernCnt;
        }

        public int getConcernCnt() {
            return concernCnt;
        }

        public void setIsTop(int isTop) {
            this.isTop = isTop;
        }

        public void setIsConcern(int isConcern) {
            this.isConcern = isConcern;
        }

        public int getIsConcern() {
            return isConcern;
        }

        public int getIsTop() {
            return isTop;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public int getPraiseCnt() {
            return praiseCnt;
        }

        public void setPraiseCnt(int praiseCnt) {
            this.praiseCnt = praiseCnt;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public int getIsShowName() {
            return isShowName;
        }

        public void setIsShowName(int isShowName) {
            this.isShowName = isShowName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getTimeLength() {
            return timeLength;
        }

        public void setTimeLength(int timeLength) {
            this.timeLength = timeLength;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<UserNreplysBean> getUserNreplys() {
            return userNreplys;
        }

        public void setUserNreplys(List<UserNreplysBean> userNreplys) {
            this.userNreplys = userNreplys;
        }

        public List<UserPraisesBean> getUserPraises() {
            return userPraises;
        }

        public void setUserPraises(List<UserPraisesBean> userPraises) {
            this.userPraises = userPraises;
        }

        /**
         * Author of the post. It repeats the accountid, ismodify, sex, headerimg and enable fields
         * of SpeakPersonEntity.UserListBean and adds nickname and corpname, but the two classes
         * are unrelated types and nothing here converts between them.
         */
        public static class UserBean {

            /**
             * accountid, sex, ismodify and enable are ints that read 0 until set, so a missing
             * value cannot be told apart from a real 0.
             */
            private int accountid;
            private String nickname;
            private String headerimg;
            private int sex;
            private int ismodify;
            private String corpname;
            private int enable;

            public String getHeaderimg() {
                return headerimg;
            }

            public void setHeaderimg(String headerimg) {
                this.headerimg = headerimg;
            }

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

            public String getCorpname() {
                return corpname;
            }

            public void setCorpname(String corpname) {
                this.corpname = corpname;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public int getEnable() {
                return enable;
            }

            public void setEnable(int enable) {
                this.enable = enable;
            }
        }

        /**
         * One reply under the post. Besides its own text, audio and counts, it holds a praiseList
         * of UserPraisesBean, the same type the body uses for its own praises, so one post can
         * carry praises at two levels.
         */
        public static class UserNreplysBean {

            private String headerimg;
            private String nickname;
            /**
             * labelids and labelnames are each a single string; this class neither splits them nor
             * checks that they match each other.
             */
            private String labelids;
            private String labelnames;
            /**
             * linkid, userid and replyid are separate int ids with 0 as the unset value; linkname
             * is a string set on its own, not looked up from linkid.
             */
            private int linkid;
            private int userid;
            private String audioUrl;
            private String content;
            private int timeLength;
            private String createtime;
            private String linkname;
            private int replyCnt;
            private int replyid;
            /**
             * Exposed through getUserPraises and setUserPraises rather than accessors named after
             * the field. Code that works by field name sees praiseList, while code that works by
             * accessor name sees userPraises.
             */
            private List<UserPraisesBean> praiseList;
            private int isPraise;
            private int userType;
            /**
             * praiseCnt is stored apart from praiseList, as in the body, so adding to the list
             * does not change the count; isPraise is an int flag that reads 0 until set.
             */
            private int praiseCnt;

            public List<UserPraisesBean> getUserPraises() {
                return praiseList;
            }

            public void setUserPraises(List<UserPraisesBean> praiseList) {
                this.praiseList = praiseList;
            }

            public void setReplyCnt(int replyCnt) {
                this.replyCnt = replyCnt;
            }

            public int getReplyCnt() {
                return replyCnt;
            }

            public void setIsPraise(int isPraise) {
                this.isPraise = isPraise;
            }

            public int getIsPraise() {
                return isPraise;
            }

            public int getLinkid() {
                return linkid;
            }

            public void setLinkid(int linkid) {
                this.linkid = linkid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            public int getUserid() {
                return userid;
            }

            public void setHeaderimg(String headerimg) {
                this.headerimg = headerimg;
            }

            public String getHeaderimg() {
                return headerimg;
            }

            public void setLabelnames(String labelnames) {
                this.labelnames = labelnames;
            }

            public String getLabelnames() {
                return labelnames;
            }

            public String getAudioUrl() {
                return audioUrl;
            }

            public void setAudioUrl(String audioUrl) {
                this.audioUrl = audioUrl;
            }

            public void setLinkname(String linkname) {
                this.linkname = linkname;
            }

            public String getLinkname() {
                return linkname;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }


            public int getReplyid() {
                return replyid;
            }

            public void setReplyid(int replyid) {
                this.replyid = replyid;
            }

            public int getUserType() {
                return userType;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            public String getLabelids() {
                return labelids;
            }

            public void setLabelids(String labelids) {
                this.labelids = labelids;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }


            public int getTimeLength() {
                return timeLength;
            }

            public void setTimeLength(int timeLength) {
                this.timeLength = timeLength;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public int getPraiseCnt() {
                return praiseCnt;
            }

            public void setPraiseCnt(int praiseCnt) {
                this.praiseCnt = praiseCnt;
            }
        }

        /**
         * One praising user. The same type fills both MsgBodyBean.userPraises and
         * UserNreplysBean.praiseList, so a field added here appears in both places.
         */
        public static class UserPraisesBean {

            private int userid;
            private String nickname;
            private String headerimg;
            private String labelids;
            private String createtime;

            public int getUserid() {
                return userid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHeaderimg() {
                return headerimg;
            }

            public void setHeaderimg(String headerimg) {
                this.headerimg = headerimg;
            }

            public String getLabelids() {
                return labelids;
            }

            public void setLabelids(String labelids) {
                this.labelids = labelids;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }
        }
    }
}
