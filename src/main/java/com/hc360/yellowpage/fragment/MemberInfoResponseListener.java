/*
 * Fills a BusinessArchivesFragment's five record lists from one member-info response. Gson maps
 * the JSON to MemberInfoEntity, and each non-null string field (stock, members, branch,
 * investment, bchange) is cut into records and fields. Each record becomes an entity appended to
 * the matching fragment list. Finally each list's size is written to its summary TextView. The
 * lists are appended to and never cleared here, so calls add to what earlier calls stored.
 */
package com.hc360.yellowpage.fragment;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hc360.yellowpage.entity.MemberInfoEntity;
import com.hc360.yellowpage.entity.YellowPageChangeEntity;
import com.hc360.yellowpage.entity.YellowPageMainMemberEntity;
import com.hc360.yellowpage.entity.YellowPageShareholderEntity;

class MemberInfoResponseListener implements Response.Listener{
    final BusinessArchivesFragment fragment;
    MemberInfoResponseListener(BusinessArchivesFragment owner){fragment=owner;}

    @Override
    public void onResponse(Object response) {
        this.parseMemberInfo((String) response);
    }
    // records are separated by ';' and their fields by ':'
    public void parseMemberInfo(String response) {
        Gson mGson = new Gson();
        MemberInfoEntity memberInfoEntity = null;
        try {
            // Malformed JSON is caught and leaves the entity null, so all parsing is skipped, but
            // the counts below are still written from whatever the lists already hold.
            memberInfoEntity = mGson.fromJson(response, MemberInfoEntity.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        if (memberInfoEntity != null) {
            if (memberInfoEntity.getStock() != null) {
                // String.split drops trailing empty strings, so a string ending in ';' adds no
                // empty record at the end, while an empty string gives one empty record.
                String[] shareholdersData = memberInfoEntity.getStock().split(";");
                for (int i = 0; i < shareholdersData.length; i++) {
                    if (shareholdersData[i] != null) {
                        String[] sing_shareholders = shareholdersData[i].split(":");
                        try {
                            YellowPageShareholderEntity tempEntity = new YellowPageShareholderEntity();
                            // The cases fall through on purpose: a longer record fills its extra
                            // fields and then the shared ones. For example, "A:100:2010" sets time
                            // "2010", money "100" and user "A". A record with more than three
                            // fields reaches default, whose continue moves the outer for loop to
                            // the next record, so nothing is added.
                            switch (sing_shareholders.length) {
                                case 3: {
                                    tempEntity.setTime(sing_shareholders[2]);
                                }
                                case 2: {
                                    tempEntity.setMoney(sing_shareholders[1]);
                                }
                                case 1: {
                                    tempEntity.setUser(sing_shareholders[0]);
                                }
                                break;
                                default:
                                    continue;
                            }

                            // Any exception while building or adding is swallowed, and only that
                            // record is lost.
                            fragment.shareholders.add(tempEntity);
                        } catch (Exception ignored) {
                        }
                    }
                }
            }

            if (memberInfoEntity.getMembers() != null) {
                String[] mainMembersData = memberInfoEntity.getMembers().split(";");
                for (int i = 0; i < mainMembersData.length; i++) {
                    if (mainMembersData[i] != null) {
                        String[] sing_mainMember = mainMembersData[i].split(":");
                        try {
                            YellowPageMainMemberEntity tempEntity = new YellowPageMainMemberEntity();
                            // The member field order is position first, then name; "Director:B"
                            // sets position "Director" and name "B". Three or more fields skip the
                            // record.
                            switch (sing_mainMember.length) {
                                case 2: {
                                    tempEntity.setName(sing_mainMember[1]);
                                }
                                case 1: {
                                    tempEntity.setPosition(sing_mainMember[0]);
                                }
                                break;
                                default:
                                    continue;
                            }

                            fragment.mainMembers.add(tempEntity);
                        } catch (Exception ignored) {
                        }
                    }
                }
            }

            if (memberInfoEntity.getBranch() != null) {
                String[] branchData = memberInfoEntity.getBranch().split(";");
                for (int i = 0; i < branchData.length; i++) {
                    if (branchData[i] != null) {
                        // Trailing empty fields vanish in the split, so "A:" has length 1 and sets
                        // only the user.
                        String[] sing_branch = branchData[i].split(":");
                        try {
                            YellowPageShareholderEntity tempEntity = new YellowPageShareholderEntity();
                            // Branch records reuse the shareholder entity, with index 0 as the
                            // user and index 1 as the time.
                            switch (sing_branch.length) {
                                case 2: {
                                    tempEntity.setTime(sing_branch[1]);
                                }
                                case 1: {
                                    tempEntity.setUser(sing_branch[0]);
                                }
                                break;
                                default:
                                    continue;
                            }

                            fragment.branches.add(tempEntity);
                        } catch (Exception ignored) {
                        }
                    }
                }
            }

            if (memberInfoEntity.getInvestment() != null) {
                String[] investmentData = memberInfoEntity.getInvestment().split(";");
                for (int i = 0; i < investmentData.length; i++) {
                    if (investmentData[i] != null) {
                        String[] sing_investment = investmentData[i].split(":");
                        try {
                            YellowPageShareholderEntity tempEntity = new YellowPageShareholderEntity();
                            // Investment fields run user, time, money, unlike stock, where money
                            // comes before time; "C:2015:50" sets money "50", time "2015" and user
                            // "C".
                            switch (sing_investment.length) {
                                case 3: {
                                    tempEntity.setMoney(sing_investment[2]);
                                }
                                case 2: {
                                    tempEntity.setTime(sing_investment[1]);
                                }
                                case 1: {
                                    tempEntity.setUser(sing_investment[0]);
                                }
                                break;
                                default:
                                    continue;
                            }

                            fragment.investmentOuts.add(tempEntity);
                        } catch (Exception ignored) {
                        }
                    }
                }
            }

            if (memberInfoEntity.getBchange() != null) {
                String[] changeRecordData = memberInfoEntity.getBchange().split(";");
                for (int i = 0; i < changeRecordData.length; i++) {
                    if (changeRecordData[i] != null) {
                        String[] sing_changeRecord = changeRecordData[i].split(":");
                        try {
                            YellowPageChangeEntity tempEntity = new YellowPageChangeEntity();
                            // Change records hold up to four fields, title, before, after and
                            // time; "T:x:y:2018" fills all four, and five or more skip the record.
                            switch (sing_changeRecord.length) {
                                case 4: {
                                    tempEntity.setTime(sing_changeRecord[3]);
                                }
                                case 3: {
                                    tempEntity.setAfter(sing_changeRecord[2]);
                                }
                                case 2: {
                                    tempEntity.setBefore(sing_changeRecord[1]);
                                }
                                case 1: {
                                    tempEntity.setTitle(sing_changeRecord[0]);
                                }
                                break;
                                default:
                                    continue;
                            }

                            fragment.changeRecords.add(tempEntity);
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }

        // This runs even when the response failed to parse, so the views then show the sizes of
        // the lists as they already stood.
        fragment.shareholderText.setText(fragment.shareholders.size() + "");
        fragment.mainMemberText.setText(fragment.mainMembers.size() + "");
        fragment.investmentOutText.setText(fragment.investmentOuts.size() + "");
        fragment.branchText.setText(fragment.branches.size() + "");
        fragment.changeRecordText.setText(fragment.changeRecords.size() + "");
    }
}
