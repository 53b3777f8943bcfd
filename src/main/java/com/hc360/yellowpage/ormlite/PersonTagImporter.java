package com.hc360.yellowpage.ormlite;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hc360.yellowpage.entity.PersonTag;
import com.hc360.yellowpage.entity.PersonTagAction;
import com.hc360.yellowpage.entity.PersonTagRemark;
import com.hc360.yellowpage.utils.RC4Utils;
import com.hc360.yellowpage.utils.ServerConfig;

import java.net.URLDecoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the reply of ServerConfig.downPersonTagUrl in the customer tables: the user's customer
 * tags (CustomerManage), their numbers (CustomerNum), and their earlier follow-up records and
 * remarks (Action, types "1" and "2"). The reply is RC4 hex (key ServerConfig.fullAppId) of the
 * URL-encoded JSON list of PersonTag; a plain JSON reply ({code, ...}) carries no data.
 */
public final class PersonTagImporter {

    private PersonTagImporter() {
    }

    public static void importReply(Context context, String reply) {
        try {
            JSONObject object = new JSONObject(reply);
            int code = object.getInt("code");
        } catch (JSONException e) {
            try {
                if (!TextUtils.isEmpty(reply)) {
                    Gson gson = new Gson();
                    List<PersonTag> Tags = gson.fromJson(URLDecoder.decode(RC4Utils.decryptFromHex(reply, ServerConfig.fullAppId), "UTF-8"), new TypeToken<List<PersonTag>>() {
                    }.getType());
                    CustomerNumDao numdao = new CustomerNumDao(context);
                    CustomerManageDao managedao = new CustomerManageDao(context);
                    for (int i = 0; i < Tags.size(); i++) {
                        // 存储客户标记信息
                        CustomerManage manage = new CustomerManage();
                        manage.setName(Tags.get(i).getName());
                        manage.setTagphone(Tags.get(i).getTagphone());
                        manage.setTag(Tags.get(i).getTag());
                        manage.setTagdate(Tags.get(i).getTagdate());
                        manage.setAlarmdate(Tags.get(i).getAlarmdate());
                        manage.setCmid(Tags.get(i).getCmid());
                        manage.setCorpid(Tags.get(i).getCorpid());
                        manage.setCallTime(Tags.get(i).getTagdate());
                        manage.setSelfdata1(Tags.get(i).getSelfdata1());
                        manage.setSelfdata2(Tags.get(i).getSelfdata2());

                        managedao.add(manage);
                        // 跟进号码信息
                        for (int j = 0; j < Tags.get(i).getNewcontact().size(); j++) {
                            CustomerNum num = new CustomerNum();
                            num.setCreatetime(Tags.get(i).getNewcontact().get(j).getCreatetime());
                            num.setManage(manage);
                            num.setPhone(Tags.get(i).getNewcontact().get(j).getPhone());
                            num.setName(Tags.get(i).getNewcontact().get(j).getName());

                            numdao.add(num);
                        }

                        // 以前的跟进记录
                        if (Tags.get(i).getAction() != null && Tags.get(i).getAction().size() > 0) {
                            for (int k2 = 0; k2 < Tags.get(i).getAction().size(); k2++) {
                                CustomerManageDao managedao2 = new CustomerManageDao(context);
                                CustomerNumDao numdao2 = new CustomerNumDao(context);
                                PersonTagAction action = Tags.get(i).getAction().get(k2);
                                List<CustomerManage> messageManages = null;
                                ActionDao actionDao = new ActionDao(context);
                                if (!TextUtils.isEmpty(action.getCmid())) {
                                    messageManages = managedao2.getCustomerByid(action.getCmid());
                                }
                                if (messageManages != null && messageManages.size() > 0) {
                                    List<CustomerNum> customerNums = numdao2.getNumListByCmidandname(action.getCmid(), action.getName());
                                    CustomerNum customerNum = customerNums.get(0);
                                    customerNum.setManage(messageManages.get(0));

                                    Action a = new Action();
                                    a.setNum(customerNum);
                                    a.setTime(action.getCreatetime());
                                    a.setType("1");
                                    a.setContent(action.getAction());
                                    a.setCmid(action.getCmid());
                                    a.setAlarmdate(action.getAlarmdate());
                                    a.setName(action.getName());
                                    actionDao.addAction(a);
                                }
                            }
                        }
                        // 以前的联系记录
                        if (Tags.get(i).getNewremark() != null && Tags.get(i).getNewremark().size() > 0) {
                            for (int k2 = 0; k2 < Tags.get(i).getNewremark().size(); k2++) {
                                CustomerManageDao managedao2 = new CustomerManageDao(context);
                                CustomerNumDao numdao2 = new CustomerNumDao(context);
                                PersonTagRemark remark = Tags.get(i).getNewremark().get(k2);
                                ActionDao actionDao = new ActionDao(context);
                                List<CustomerManage> manage2 = managedao2.getCustomerByid(remark.getCmid());
                                List<CustomerNum> customerNums = numdao2.getNumListByCmidandname(remark.getCmid(), remark.getName());
                                CustomerNum customerNum = customerNums.get(0);
                                customerNum.setManage(manage2.get(0));

                                Action a = new Action();
                                a.setNum(customerNum);
                                a.setTime(remark.getCreatetime());
                                a.setType("2");
                                a.setContent(remark.getTagremark());
                                a.setCmid(remark.getCmid());
                                a.setName(remark.getName());
                                actionDao.addAction(a);
                            }
                        }
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }
}
