/*
 * Looks up a location and carrier label for a phone number in a local database held in the app's
 * files directory, then stores that label on a call log entry. doInBackground runs the query
 * through queryAreaName, and onPostExecute passes the result to setCallType on the main thread.
 * Numbers not starting with 0 go through an operator, number-segment and area chain. Numbers
 * starting with 0 are matched on a three- or four-character area code. An empty string means no
 * match.
 */
package com.hc360.yellowpage.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.hc360.yellowpage.entity.CallLogEntity;
import com.hc360.yellowpage.entity.ContactsEntity;
import com.hc360.yellowpage.utils.mobiledb.Area;
import com.hc360.yellowpage.utils.mobiledb.Number;
import com.hc360.yellowpage.utils.mobiledb.Operators;
import com.hc360.yellowpage.utils.mobiledb.tool.DbUtils;
import com.hc360.yellowpage.utils.mobiledb.tool.WhereBuilder;

import java.util.List;

final class CallLogAreaTask extends AsyncTask<Void, Void, String> {
        final String phone;
        final Context context;
        final CallLogEntity callLog;
        final ContactsEntity contact;

        CallLogAreaTask(String phone, Context context,
                        CallLogEntity callLog, ContactsEntity contact) {
            this.phone = phone;
            this.context = context;
            this.callLog = callLog;
            this.contact = contact;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected String queryAreaName(Void... params) {
            String areaName = "";
            // Both branches need a three-character prefix, so shorter input returns the empty
            // label before the database is opened and before any substring call could throw.
            if (TextUtils.isEmpty(phone) || phone.length() < 3) {
                return areaName;
            }

            DbUtils dbUtils = DbUtils.create(context, context.getFilesDir()
                    .getAbsolutePath(), ServerConfig.dbFileName);
            if (!phone.startsWith("0")) {

                WhereBuilder cond = WhereBuilder.b();
                // The first three digits pick the operator row; with no match the label stays
                // empty.
                cond.and("n1_3", "=", phone.substring(0, 3));
                Operators op = dbUtils.queryFrist(Operators.class, cond);
                if (op != null) {
                    Number num = null;
                    // Digits four to seven, together with the operator id, select a number
                    // segment. A shorter number, e.g. five digits, skips this step and gets the
                    // operator name alone.
                    if (phone.length() >= 7) {

                        cond = WhereBuilder.b();
                        cond.and("n4_7", "=", phone.substring(3, 7));
                        cond.and("operatorsId", "=", op.getId());
                        num = dbUtils.queryFrist(Number.class, cond);
                    }
                    Area area = null;
                    if (num != null) {
                        area = dbUtils.load(Area.class, num.getAreaId());
                    }
                    if (area != null) {
                        // Spaces are stripped only for this comparison, so a city that repeats its
                        // province name is shown once. The operator name is then appended after
                        // two spaces.
                        if (!area.getProvinces().replace(" ", "").equals(
                                area.getCity().replace(" ", ""))) {
                            areaName = area.getProvinces() + "  " + area.getCity();
                        } else {
                            areaName = area.getProvinces();
                        }
                        areaName = areaName + "  " + op.getName();

                    } else {
                        areaName = op.getName();
                    }
                }
            } else {
                WhereBuilder cond = WhereBuilder.b();
                // Here the leading characters are treated as an area code. Only the first matching
                // row is used, its parts are joined with a single space, and they are compared
                // without stripping spaces.
                cond.and("code", "=", phone.substring(0, 3));
                List<Area> list = dbUtils.queryList(Area.class, cond);
                if (list != null && list.size() > 0) {

                    if (!list.get(0).getProvinces()
                            .equals(list.get(0).getCity())) {
                        areaName = list.get(0).getProvinces() + " "
                                + list.get(0).getCity();
                    } else {
                        areaName = list.get(0).getProvinces();
                    }

                } else if (phone.length() > 3) {// 尝试使用4位

                    // Tried only when the three-character code matched nothing, so a
                    // three-character match always wins.
                    cond = WhereBuilder.b();
                    cond.and("code", "=", phone.substring(0, 4));
                    list = dbUtils.queryList(Area.class, cond);
                    if (list != null && list.size() > 0) {

                        if (!list.get(0).getProvinces()
                                .equals(list.get(0).getCity())) {
                            areaName = list.get(0).getProvinces() + " "
                                    + list.get(0).getCity();
                        } else {
                            areaName = list.get(0).getProvinces();
                        }

                    }
                }
            }
            return areaName;
        }

        @Override
        protected String doInBackground(Void... params) {
            return queryAreaName(params);
        }

        @Override
        protected void onPostExecute(String result) {
            setCallType(result);
        }

        /**
         * super.onPostExecute is the empty AsyncTask default. A null or empty result is stored as
         * an empty string, and only a non-null call log is updated.
         */
        protected void setCallType(String calltype) {
            super.onPostExecute(calltype);
            // 判定是联系人还是电话记录
            if (callLog != null) {
                if (TextUtils.isEmpty(calltype)) {
                    calltype = "";
                }
                callLog.calltype = calltype;
            } else if (contact != null) {
            }

        }

    }
