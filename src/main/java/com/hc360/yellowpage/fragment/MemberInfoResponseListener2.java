/*
 * Parses the member-info JSON into the five lists on IndustrialCreditFragment and writes their
 * sizes into its count labels. Each of stock, members, branch, investment and bchange is a string
 * of records split by ";" with fields split by ":". Each switch falls through from its highest
 * field count down, so a shorter record fills only its leading fields. Records with more fields
 * than the switch handles are dropped. Entries are appended to the lists, which are never cleared
 * here, so a second reply would add to the first. The labels are updated even when parsing fails.
 */
package com.hc360.yellowpage.fragment;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hc360.yellowpage.entity.MemberInfoEntity;
import com.hc360.yellowpage.entity.YellowPageChangeEntity;
import com.hc360.yellowpage.entity.YellowPageMainMemberEntity;
import com.hc360.yellowpage.entity.YellowPageShareholderEntity;

class MemberInfoResponseListener2 implements Response.Listener {
    final IndustrialCreditFragment fragment;

    MemberInfoResponseListener2(IndustrialCreditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        // The cast expects the request to deliver its body as a String.
        parseMemberInfo((String) response);
    }


    /***
     * 解析公司信息
     */
    public void parseMemberInfo(String json) {
        Gson gson = new Gson();
        MemberInfoEntity memberInfoEntity = null;
        // A malformed body is swallowed and leaves memberInfoEntity null, so the sections are
        // skipped and the labels show the current list sizes.
        try {
            memberInfoEntity = gson.fromJson(json, MemberInfoEntity.class);
        } catch (JsonSyntaxException e) {
        }
        if (memberInfoEntity != null) {
            //股东信息
            if (memberInfoEntity.getStock() != null) {
                // With "A:100:2010;B:50" this gives two records: A with money 100 and time 2010,
                // and B with money 50 and no time.
                String[] shareholderInfo = memberInfoEntity.getStock().split(";");
                for (int i = 0; i < shareholderInfo.length; i++) {
                    if (shareholderInfo[i] != null) {
                        // An empty record such as the middle of "A;;B" splits to one empty field,
                        // so an entry with user "" is still added.
                        String[] item = shareholderInfo[i].split(":");
                        try {
                            YellowPageShareholderEntity entity = new YellowPageShareholderEntity();
                            // Fields are user, money and time in that order. Four or more fields,
                            // as in "A:1:2:3", hit default and the record is skipped.
                            switch (item.length) {
                                case 3:
                                    entity.setTime(item[2]);
                                case 2:
                                    entity.setMoney(item[1]);
                                case 1:
                                    entity.setUser(item[0]);
                                    fragment.shareholders.add(entity);
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            }

            //主要人员
            if (memberInfoEntity.getMembers() != null) {
                // Members are position first, then name: "P:N" gives position P and name N, and a
                // bare "P" gives a position only.
                String[] eyes = memberInfoEntity.getMembers().split(";");
                for (int i = 0; i < eyes.length; i++) {
                    if (eyes[i] != null) {
                        String[] sub = eyes[i].split(":");
                        try {
                            YellowPageMainMemberEntity yellowPageMainMemberEntity = new YellowPageMainMemberEntity();
                            switch (sub.length) {
                                case 2:
                                    yellowPageMainMemberEntity.setName(sub[1]);
                                case 1:
                                    yellowPageMainMemberEntity.setPosition(sub[0]);
                                    fragment.mainMembers.add(yellowPageMainMemberEntity);
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            }


            //分支机构
            if (memberInfoEntity.getBranch() != null) {
                // Branches reuse the shareholder entity, with the name as user and the second
                // field as time; three or more fields drop the record.
                String[] eyes = memberInfoEntity.getBranch().split(";");
                for (int i = 0; i < eyes.length; i++) {
                    if (eyes[i] != null) {
                        String[] sub = eyes[i].split(":");
                        try {
                            YellowPageShareholderEntity yellowPageShareholderEntity = new YellowPageShareholderEntity();
                            switch (sub.length) {
                                case 2:
                                    yellowPageShareholderEntity.setTime(sub[1]);
                                case 1:
                                    yellowPageShareholderEntity.setUser(sub[0]);
                                    fragment.branches.add(yellowPageShareholderEntity);
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            }


            //对外投资
            if (memberInfoEntity.getInvestment() != null) {
                // Investment order is user, time, money, unlike stock where money comes second:
                // "C:2012:300" gives user C, time 2012, money 300.
                String[] eyes = memberInfoEntity.getInvestment().split(";");
                for (int i = 0; i < eyes.length; i++) {
                    if (eyes[i] != null) {
                        String[] sub = eyes[i].split(":");
                        try {
                            YellowPageShareholderEntity investment = new YellowPageShareholderEntity();
                            switch (sub.length) {
                                case 3:
                                    investment.setMoney(sub[2]);
                                case 2:
                                    investment.setTime(sub[1]);
                                case 1:
                                    investment.setUser(sub[0]);
                                    fragment.investments.add(investment);
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }

            //变更记录
            if (memberInfoEntity.getBchange() != null) {
                // Change records are title, before, after, time. A value holding its own ":", such
                // as a time "10:30", adds a field, and five or more fields drop the record.
                String[] eyes = memberInfoEntity.getBchange().split(";");
                for (int i = 0; i < eyes.length; i++) {
                    if (eyes[i] != null) {
                        String[] sub = eyes[i].split(":");
                        try {
                            YellowPageChangeEntity change = new YellowPageChangeEntity();
                            switch (sub.length) {
                                case 4:
                                    change.setTime(sub[3]);
                                case 3:
                                    change.setAfter(sub[2]);
                                case 2:
                                    change.setBefore(sub[1]);
                                case 1:
                                    change.setTitle(sub[0]);
                                    fragment.changes.add(change);
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }


        }
        // Each label shows its list's total size, "0" for a list that nothing was added to.
        fragment.shareholderTv.setText(fragment.shareholders.size() + "");
        fragment.mainMemberTv.setText(fragment.mainMembers.size() + "");
        fragment.investmentOutTv.setText(fragment.investments.size() + "");
        fragment.branchTv.setText(fragment.branches.size() + "");
        fragment.changeRecordTv.setText(fragment.changes.size() + "");
    }
}
