/*
 * Shows the locally stored customers for follow-up and pushes customer changes to a server.
 * loadCustomers reads every CustomerManage row, joins each with its CustomerNum rows into a
 * CustomerFollowUpEntity, sorts the entities and binds them to the list. It runs when the view is
 * created and again when the detail screen, started with request code 200, returns. A
 * pull-to-refresh calls syncCustomers, which posts each group held in
 * ServerConfig.personTagGroups. The listener classes share followUpList and adapter: a tap opens
 * details, and a long press offers deletion, which calls uploadCustomer with the tag "del".
 */
package com.hc360.yellowpage.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.CustomerListAdapter;
import com.hc360.yellowpage.entity.CustomerFollowUpEntity;
import com.hc360.yellowpage.entity.PersonTag;
import com.hc360.yellowpage.entity.PersonTagAction;
import com.hc360.yellowpage.entity.PersonTagContact;
import com.hc360.yellowpage.entity.PersonTagRemark;
import com.hc360.yellowpage.ormlite.Action;
import com.hc360.yellowpage.ormlite.ActionDao;
import com.hc360.yellowpage.ormlite.CustomerManage;
import com.hc360.yellowpage.ormlite.CustomerManageDao;
import com.hc360.yellowpage.ormlite.CustomerNum;
import com.hc360.yellowpage.ormlite.CustomerNumDao;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.CustomerFollowUpComparator;
import com.hc360.yellowpage.utils.PinyinUtil;
import com.hc360.yellowpage.utils.RC4Utils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Implements OnRefreshListener so the swipe layout can call onRefresh; the listener itself is
 * attached inside loadCustomers, after the adapter exists.
 */
public class CustomerFollowUpFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private View rootView;
    private ListView listView;
    private CustomerManageDao customerManageDao;
    /**
     * Holds the DAO result only while loadCustomers builds entities; it is set back to null
     * afterwards.
     */
    private List<CustomerManage> customerList = new ArrayList<>();
    /**
     * Entities built by loadCustomers and handed to the adapter; the long-click and delete
     * listeners index into this list by row position.
     */
    List<CustomerFollowUpEntity> followUpList = new ArrayList<>();
    /**
     * Recreated on every loadCustomers; the delete listener calls notifyDataSetChanged on it after
     * removing a row.
     */
    CustomerListAdapter adapter;
    SwipeRefreshLayout refreshLayout;
    EditText searchEdit;
    /**
     * Created once per fragment instance and attached to searchEdit at the end of loadCustomers.
     */
    private TextWatcher searchWatcher = new ListSearchWatcher(this);
    int index ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews must run before loadCustomers, because loadCustomers uses listView,
        // refreshLayout and searchEdit, which initViews looks up in this layout.
        rootView = inflater.inflate(R.layout.fragment_followup, container, false);
        initViews();
        loadCustomers();
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews() {
        listView = (ListView) rootView.findViewById(R.id.lv_customer_followup_list);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        searchEdit= (EditText) rootView.findViewById(R.id.et_search);
        refreshLayout.setColorSchemeResources(R.color.ash_blue_pressed, R.color.common_color_grey_line, R.color.ash_blue_normal, R.color.white);
        // Both listeners receive this fragment so they can read followUpList and adapter and call
        // back into it.
        listView.setOnItemClickListener(new CustomerFollowUpItemClickListener(this));
        listView.setOnItemLongClickListener(new CustomerFollowUpLongClickListener(this));
    }

    /**
     * The dialog offers a single item, so its click index 0 means delete; the index parameter is
     * the list position that the delete listener later removes from followUpList.
     */
    public void showDeleteDialog(CustomerFollowUpEntity entity, int index) {
        String[] items = new String[]{"删除"};
        new AlertDialog.Builder(getActivity()).setIcon(R.drawable.ic_launcher).setItems(items, new DeleteCustomerClickListener(this,entity,index)).create().show();
    }

    private void loadCustomers() {
        // Clearing first lets a reload after returning from details replace the rows instead of
        // appending duplicates.
        if (followUpList != null && followUpList.size() > 0) {
            followUpList.clear();
        }
        CustomerManage customerManage = new CustomerManage();
        customerManageDao = new CustomerManageDao(getActivity());
        CustomerNumDao customerNumDao = new CustomerNumDao(getActivity());
        customerList = customerManageDao.getCustomerList();
        if (customerList != null) {
            for (int i = 0; i < customerList.size(); i++) {
                CustomerFollowUpEntity entity = new CustomerFollowUpEntity();
                entity.setCmid(customerList.get(i).getCmid());
                entity.setCropid(customerList.get(i).getCorpid());
                entity.setManage(customerList.get(i));
                // The display name is chosen as follows: with a corpid, the stored name is used;
                // without one, a non-empty selfdata2 wins, else the name again. For example, an
                // empty corpid, selfdata2 "Shop A" and name "Li" give "Shop A".
                if (!TextUtils.isEmpty(customerList.get(i).getCorpid())) {
                    entity.setCropName(customerList.get(i).getName());
                } else if (!TextUtils.isEmpty(customerList.get(i).getSelfdata2())) {
                    entity.setCropName(customerList.get(i).getSelfdata2());
                } else {
                    entity.setCropName(customerList.get(i).getName());
                }

                // The contact name comes from the first CustomerNum only, and only when at least
                // one number exists. Customers with neither corpid nor selfdata2 get the
                // placeholder "来自通讯录" (from contacts) instead. With no numbers the name stays
                // unset.
                List<CustomerNum> customerNumList = customerNumDao.getNumListByCmid(customerList.get(i).getCmid());
                if (customerNumList != null && customerNumList.size() > 0) {
                    if (!TextUtils.isEmpty(customerList.get(i).getCorpid())) {
                        entity.setName(customerNumList.get(0).getName());
                    } else if (!TextUtils.isEmpty(customerList.get(i).getSelfdata2())) {
                        entity.setName(customerNumList.get(0).getName());
                    } else {
                        entity.setName("来自通讯录");
                    }
                }
                if(!TextUtils.isEmpty(entity.getCropName())) {
                    try {
                        // Only the first character of the display name is turned into a pinyin
                        // initial; a format error is printed and the row is still added without
                        // one.
                        entity.setPinYin(PinyinUtil.toPinyinInitials(entity.getCropName().substring(0, 1)));
                    } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                        badHanyuPinyinOutputFormatCombination.printStackTrace();
                    }
                }
                followUpList.add(entity);
            }

        }
        // The raw DAO list is no longer needed once each entity holds its CustomerManage through
        // setManage.
        customerList = null;
        CustomerFollowUpComparator comparator = new CustomerFollowUpComparator();
        // Sorting happens before the adapter is built, so the positions the click listeners
        // receive refer to the sorted order.
        Collections.sort(followUpList, comparator);
        adapter = new CustomerListAdapter(getActivity(), followUpList);
        listView.setAdapter(adapter);
        // The refresh listener and empty view are attached only after the adapter is set on the
        // list.
        refreshLayout.setOnRefreshListener(this);
        listView.setEmptyView(rootView.findViewById(R.id.rl_empty_layout));
        searchEdit.addTextChangedListener(searchWatcher);
    }

    private void syncCustomers() {
        // With no groups pending, the sync ends at once: a toast "已完成数据同步" (sync finished) is
        // shown and the spinner is stopped. Otherwise one POST is sent per group with the tag
        // "add", and the spinner is not stopped here.
        if (ServerConfig.personTagGroups != null && ServerConfig.personTagGroups.size() > 0) {
            for (int i = 0; i < ServerConfig.personTagGroups.size(); i++) {
                Gson gson = new Gson();
                String personTag = null;
                try {
                    // Each group is serialized with Gson using the generic type from
                    // PersonTagListToken, then URL-encoded as UTF-8. If this throws, personTag
                    // stays null and the loop continues with it.
                    personTag = URLEncoder.encode(gson.toJson(ServerConfig.personTagGroups.get(i), new PersonTagListToken(this).getType()), "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String url=ServerConfig.newPersonTagUrl;
                Uri.Builder builder = Uri.parse(url).buildUpon();
                builder.appendQueryParameter("personTag", RC4Utils.encrypt(personTag));
                Map<String, String> paramsMap = new HashMap<>();
                // The server receives the URL-encoded JSON, RC4-encrypted, in the personTag form
                // field, posted with the label "customerupdata".
                paramsMap.put("personTag", RC4Utils.encrypt(personTag));
                paramsMap.put("tag", "add");
                RequestHelper.postWithParams( url, paramsMap, "customerupdata", new SyncSuccessListener(this), new SyncErrorListener(this));            }
        } else {
            Toast.makeText(getActivity(), "已完成数据同步", Toast.LENGTH_LONG).show();
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code used by CustomerFollowUpItemClickListener, so returning from the
        // detail screen reloads from the database whatever the result code.
        if (requestCode == 200) {
            loadCustomers();
        }
    }

    @Override
    public void onRefresh() {
        // A swipe only triggers the upload sync; the list itself is rebuilt from the database in
        // onActivityResult, not here.
        syncCustomers();
    }

    /**
     * Serializes one customer, with its phone numbers and follow-up actions, into a one-element
     * PersonTag list and posts it with the given tag; the delete dialog passes "del".
     */
    void uploadCustomer(CustomerManage m,String tag) {
        try {
            CustomerNumDao customerNumDao= new CustomerNumDao(getActivity());
            ActionDao actionDao=new ActionDao(getActivity());
            List<PersonTag> personTagList = new ArrayList<>();
            PersonTag personTag = new PersonTag();
            // The owner is identified by the device id cached in AppInfo; tagdate is turned into a
            // string by concatenation.
            personTag.setPhone(AppInfo.deviceId);
            personTag.setCorpid(m.getCorpid());
            personTag.setName(m.getName());
            personTag.setTagdate(m.getTagdate() + "");
            personTag.setTagphone(m.getTagphone());
            personTag.setTag(m.getTag());
            personTag.setCmid(m.getCmid());
            personTag.setSelfdata1(m.getSelfdata1());
            personTag.setSelfdata2(m.getSelfdata2());
            List<List<PersonTagContact>> listcontact = new ArrayList<>();
            List<PersonTagContact> personTagContactList = new ArrayList<>();
            List<CustomerNum> customerNumList =customerNumDao.getNumListByCmid(m.getCmid());
            // Each stored number becomes a contact carrying the customer's cmid and the number's
            // own id as cid.
            for (int i = 0; i < customerNumList.size(); i++) {
                PersonTagContact personTagContact = new PersonTagContact();
                personTagContact.setCmid(m.getCmid());
                personTagContact.setCreatetime(customerNumList.get(i).getCreatetime());
                personTagContact.setCid(customerNumList.get(i).getId());
                personTagContact.setName(customerNumList.get(i).getName());
                personTagContact.setPhone(customerNumList.get(i).getPhone());
                personTagContactList.add(personTagContact);
            }
            personTag.setNewcontact(personTagContactList);
            List<PersonTagAction> personTagActionList = new ArrayList<>();
            List<PersonTagRemark>personTagRemarkList=new ArrayList<>();
            List<Action> actionList = actionDao.GetActionByCmid(m.getCmid());
            // Actions are sent with their time and id converted to strings and the state fixed to
            // "0"; the remark list is sent empty.
            for (int i = 0; i < actionList.size(); i++) {
                PersonTagAction personTagAction = new PersonTagAction();
                personTagAction.setCreatetime(actionList.get(i).getTime() + "");
                personTagAction.setCid(actionList.get(i).getId() + "");
                personTagAction.setCmid(m.getCmid());
                personTagAction.setName(actionList.get(i).getName());
                personTagAction.setAction(actionList.get(i).getContent());
                personTagAction.setAlarmdate(actionList.get(i).getAlarmdate());
                personTagAction.setState("0");
                personTagActionList.add(personTagAction);
            }
            personTag.setNewremark(personTagRemarkList);
            personTag.setAction(personTagActionList);
            personTagList.add(personTag);
            Gson gson = new Gson();
            // The type from CustomerTagListToken tells Gson the element type of the generic list.
            // The JSON is URL-encoded before RC4 encryption, the same order syncCustomers uses.
            String personTagStr = URLEncoder.encode(gson.toJson(personTagList, new CustomerTagListToken(this).getType()), "UTF-8");
            String url=ServerConfig.newPersonTagUrl;
            Uri.Builder builder = Uri.parse(url).buildUpon();
            builder.appendQueryParameter("personTag", RC4Utils.encrypt(personTagStr));
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("personTag", RC4Utils.encrypt(personTagStr));
            paramsMap.put("tag",tag);
            // Any exception while reading the DAOs, encoding or posting lands here. The toast
            // "客户数据上传失败" (customer data upload failed) is shown only while getActivity() is
            // non-null, that is, while the fragment is attached.
            RequestHelper.postWithParams(url, paramsMap, "customerupdata", new SyncResponseListener(this), new CustomerUpdateErrorListener(this));        } catch (Exception ex) {
            ex.printStackTrace();
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "客户数据上传失败", Toast.LENGTH_LONG).show();
            }
        }
    }
}
