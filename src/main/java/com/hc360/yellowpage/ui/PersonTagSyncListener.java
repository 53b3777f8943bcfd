/*
 * Restores the user's tagged customers from a sync reply into local tables through the DAO
 * classes. A reply that parses as a JSON object with an integer code is only logged. Anything else
 * is treated as hex-encoded RC4 ciphertext: it is decrypted with ServerConfig.fullAppId,
 * URL-decoded and parsed into PersonTag objects. Each tag becomes a CustomerManage row and its
 * contacts become CustomerNum rows; its actions and remarks become Action rows of type "1" and
 * "2", attached to a contact found by cmid and name. The first exception ends the import, and rows
 * already added stay in place.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.PersonTag;
import com.hc360.yellowpage.entity.PersonTagAction;
import com.hc360.yellowpage.entity.PersonTagRemark;
import com.hc360.yellowpage.ormlite.Action;
import com.hc360.yellowpage.ormlite.ActionDao;
import com.hc360.yellowpage.ormlite.CustomerManage;
import com.hc360.yellowpage.ormlite.CustomerManageDao;
import com.hc360.yellowpage.ormlite.CustomerNum;
import com.hc360.yellowpage.ormlite.CustomerNumDao;
import com.hc360.yellowpage.utils.RC4Utils;
import com.hc360.yellowpage.utils.ServerConfig;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// 客户标签同步
class PersonTagSyncListener implements Response.Listener<String> {

    final LoginActivity activity;

    PersonTagSyncListener(LoginActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onResponse(String response) {
        handleSyncResponse(response);
    }

    public void handleSyncResponse(String response) {
        try {
            // A missing or non-integer code also throws JSONException, so such JSON is sent down
            // the decrypt path as well.
            JSONObject object = new JSONObject(response);
            int code = object.getInt("code");
            Log.d("lvtie", "");
        } catch (JSONException je) {
            // 不是带code的JSON时，按加密的标签数据处理
            try {
                // An empty or null body stores nothing.
                if (!TextUtils.isEmpty(response)) {
                    Log.d("lvtie", response);

                    Gson gson = new Gson();
                    List<PersonTag> list = new ArrayList<PersonTag>();

                    // The order is fixed: hex-decode and decrypt, then URL-decode as UTF-8, then
                    // parse. Changing it would hand ciphertext or percent escapes to Gson.
                    String decodeResp = RC4Utils.decryptFromHex(response,
                            ServerConfig.fullAppId);
                    String decodeResp_utf8 = URLDecoder.decode(
                            decodeResp, "UTF-8");
                    // Decoded text of JSON null leaves list null, so list.size() throws and the
                    // catch ends the import.
                    list = gson.fromJson(decodeResp_utf8,
                            new PersonTagListTypeToken2(this).getType());

                    CustomerNumDao dao = new CustomerNumDao(activity);
                    CustomerManageDao customerdao = new CustomerManageDao(
                            activity);
                    // Within each tag, the CustomerManage is added before its contacts, and every
                    // CustomerNum is pointed at that same object.
                    for (int i = 0; i < list.size(); i++) {
                        CustomerManage manage = new CustomerManage();
                        manage.setName(list.get(i).getName());
                        manage.setTagphone(list.get(i).getTagphone());
                        manage.setTag(list.get(i).getTag());
                        manage.setTagdate(list.get(i).getTagdate());
                        manage.setAlarmdate(list.get(i).getAlarmdate());
                        manage.setCmid(list.get(i).getCmid());
                        manage.setCorpid(list.get(i).getCorpid());
                        // callTime starts out as the tag date.
                        manage.setCallTime(list.get(i).getTagdate());
                        manage.setSelfdata1(list.get(i).getSelfdata1());
                        manage.setSelfdata2(list.get(i).getSelfdata2());
                        customerdao.add(manage);
                        // 数据存入contact表中
                        for (int j = 0; j < list.get(i).getNewcontact().size(); j++) {
                            CustomerNum num = new CustomerNum();
                            num.setCreatetime(list.get(i).getNewcontact()
                                    .get(j).getCreatetime());
                            num.setManage(manage);
                            num.setPhone(list.get(i).getNewcontact().get(j)
                                    .getPhone());
                            num.setName(list.get(i).getNewcontact().get(j)
                                    .getName());
                            num.setPhone(list.get(i).getNewcontact().get(j)
                                    .getPhone());
                            num.setCreatetime(list.get(i).getNewcontact()
                                    .get(j).getCreatetime());
                            dao.add(num);
                        }
                        // 将action内的数据存内action表
                        if (list.get(i).getAction() != null) {
                            if (list.get(i).getAction().size() > 0) {
                                for (int ii = 0; ii < list.get(i).getAction()
                                        .size(); ii++) {
                                    // New DAO instances are built for every action, so lookups see
                                    // the rows already added earlier in this loop.
                                    CustomerManageDao manageDao = new CustomerManageDao(
                                            activity);
                                    CustomerNumDao changdao = new CustomerNumDao(
                                            activity);
                                    PersonTagAction action = list.get(i)
                                            .getAction().get(ii);
                                    ActionDao addaction = new ActionDao(activity);
                                    List<CustomerManage> managelist = null;
                                    if (!TextUtils.isEmpty(action.getCmid())) {
                                        // 根据外关联ID查询customer的ID
                                        managelist = manageDao
                                                .getCustomerByid(action.getCmid());
                                    }
                                    if (managelist != null && managelist.size() > 0) {
                                        // 根据cmid和名字查询CustomerNum对象
                                        List<CustomerNum> numlist2 = changdao.getNumListByCmidandname(action.getCmid(),action.getName());
                                        CustomerNum customernum = numlist2.get(0);
                                        // The found contact is linked to the first customer with
                                        // that cmid before the Action is saved with it.
                                        customernum.setManage(managelist.get(0));
                                        Action aa = new Action();
                                        aa.setNum(customernum);
                                        aa.setTime(action.getCreatetime());
                                        aa.setType("1");
                                        aa.setContent(action.getAction());
                                        aa.setCmid(action.getCmid());
                                        aa.setAlarmdate(action.getAlarmdate());
                                        aa.setName(action.getName());
                                        addaction.addAction(aa);
                                    }
                                }
                            }
                        }

                        // 将remark内的数据存入action表中
                        if (list.get(i).getNewremark() != null) {
                            if (list.get(i).getNewremark().size() > 0) {
                                for (int ii = 0; ii < list.get(i).getNewremark()
                                        .size(); ii++) {
                                    CustomerManageDao manageDao = new CustomerManageDao(
                                            activity);
                                    CustomerNumDao changdao = new CustomerNumDao(
                                            activity);
                                    PersonTagRemark remark = list.get(i)
                                            .getNewremark().get(ii);
                                    ActionDao addaction = new ActionDao(activity);

                                    List<CustomerManage> managelist = manageDao
                                            .getCustomerByid(remark.getCmid());
                                    List<CustomerNum> numlist3 = changdao.getNumListByCmidandname(remark.getCmid(),remark.getName());
                                    CustomerNum customernum = numlist3.get(0);
                                    customernum.setManage(managelist.get(0));
                                    Action aa = new Action();
                                    aa.setNum(customernum);
                                    aa.setTime(remark.getCreatetime());
                                    aa.setType("2");
                                    aa.setContent(remark.getTagremark());
                                    aa.setCmid(remark.getCmid());
                                    aa.setName(remark.getName());
                                    addaction.addAction(aa);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                je.printStackTrace();
            }
        }
    }
}
