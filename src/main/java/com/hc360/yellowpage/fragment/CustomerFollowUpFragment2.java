/*
 * Builds a follow-up list from the customers stored on the device, keeps it current after edits,
 * and uploads customer data to the server. onCreateView inflates the layout and calls initViews to
 * bind the views and listeners. It then calls loadCustomers, which reads every CustomerManage row
 * through the DAOs, pairs each one with its first contact number and that contact's actions, and
 * passes the resulting entities to FollowUpAdapter. onActivityResult rebuilds the same list for
 * request code 200, onRefresh posts each group queued in the static ServerConfig.personTagGroups,
 * and uploadCustomer posts one customer under a tag the caller chooses.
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
import com.hc360.yellowpage.adapter.FollowUpAdapter;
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
import com.hc360.yellowpage.utils.RC4Utils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.AppInfo;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.hc360.yellowpage.utils.ServerConfig;

/**
 * Lists locally stored customers for follow-up, with search filtering and a swipe-to-refresh that
 * uploads the batches queued in ServerConfig.personTagGroups.
 */
public class CustomerFollowUpFragment2 extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    SwipeRefreshLayout refreshLayout;
    EditText searchEdit;
    FollowUpAdapter adapter;
    private View rootView;
    private ListView listView;
    /**
     * Holds this fragment so the watcher can read searchEdit, adapter and followUpEntities
     * directly.
     */
    private TextWatcher searchWatcher = new FollowUpSearchWatcher(this);
    List<CustomerManage> customerManages = new ArrayList();
    private List<CustomerNum> customerNums;
    private List<Action> actions;
    private CustomerManageDao customerManageDao;
    private CustomerNumDao customerNumDao;
    private ActionDao actionDao;
    /**
     * Full, unfiltered list of entries. It is cleared and refilled in place on every load, and
     * FollowUpSearchWatcher hands this same list back to the adapter when the search text becomes
     * empty.
     */
    List<CustomerFollowUpEntity> followUpEntities = new ArrayList();

    int pendingIndex = 0;

    public CustomerFollowUpFragment2() {
    }

    @Override  // android.support.v4.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_followup, container, false);
        // initViews must run first, because loadCustomers uses listView, refreshLayout and
        // searchEdit.
        this.initViews();
        this.loadCustomers();
        return this.rootView;
    }

    @Override  // android.support.v4.app.Fragment
    public void onResume() {
        super.onResume();
    }

    private void loadCustomers() {
        // Clearing first stops a repeated load from appending a second copy of every customer.
        if (this.followUpEntities != null && this.followUpEntities.size() > 0) {
            this.followUpEntities.clear();
        }

        // The DAOs are rebuilt from the current activity only while the fragment is attached.
        if (this.getActivity() != null) {
            new CustomerManage();
            this.customerManageDao = new CustomerManageDao(this.getActivity());
            this.customerNumDao = new CustomerNumDao(this.getActivity());
            this.actionDao = new ActionDao(this.getActivity());
        }

        // Converts 15dp to pixels with rounding. At density 2.0, 15*2+0.5=30.5 truncates to 30; at
        // density 1.5, 22.5+0.5 gives 23.
        int dividerH15dp = (int) ((15.0f * getActivity().getResources().getDisplayMetrics().density) + 0.5f);
        this.listView.setDividerHeight(dividerH15dp);
        this.customerManages = this.customerManageDao.getCustomerList();

        // Each customer yields one entity. Only the first number from getNumListByCmid supplies
        // the entity's name and phone, and actions are looked up by that contact's name plus the
        // cmid. A customer with no numbers keeps only its company fields.
        if (this.customerManages != null && this.customerManages.size() > 0) {
            int i;
            for (i = 0; i < this.customerManages.size(); ++i) {
                CustomerFollowUpEntity entity = new CustomerFollowUpEntity();
                entity.setCropName(this.customerManages.get(i).getName());
                entity.setCmid(this.customerManages.get(i).getCmid());
                entity.setCropid(this.customerManages.get(i).getCorpid());
                entity.setManage(this.customerManages.get(i));
                // customerNums and actions are fields that are overwritten on each pass, so after
                // the loop they hold the last customer's data.
                this.customerNums = this.customerNumDao.getNumListByCmid(this.customerManages.get(i).getCmid());
                if (this.customerNums != null && this.customerNums.size() > 0) {
                    entity.setName(this.customerNums.get(0).getName());
                    entity.setPhonenum(this.customerNums.get(0).getPhone());
                    this.actions = this.actionDao.GetActionByName(this.customerNums.get(0).getName(), this.customerManages.get(i).getCmid());
                    // Actions are set only when the list is non-empty, so otherwise the entity
                    // keeps its default.
                    if (this.actions != null && this.actions.size() > 0) {
                        entity.setActions(this.actions);
                    }
                }
                this.followUpEntities.add(entity);
            }
        }

        // The adapter receives this fragment as well as the list.
        this.adapter = new FollowUpAdapter(this.getActivity(), this.followUpEntities, this);
        this.listView.setAdapter(this.adapter);
        this.refreshLayout.setOnRefreshListener(this);
        // The empty layout is shown instead of the list whenever the adapter has no rows.
        this.listView.setEmptyView(this.rootView.findViewById(R.id.rl_empty_layout));
        // The watcher is attached only after the adapter exists, because its first callback calls
        // adapter.getFilter.
        this.searchEdit.addTextChangedListener(this.searchWatcher);
    }

    private void initViews() {
        this.listView = (ListView)this.rootView.findViewById(R.id.lv_customer_followup_list);
        this.refreshLayout = (SwipeRefreshLayout)this.rootView.findViewById(R.id.refresh_layout);
        this.refreshLayout.setColorSchemeResources(R.color.ash_blue_pressed, R.color.common_color_grey_line, R.color.ash_blue_normal, R.color.white);
        this.listView.setOnItemClickListener(new CustomerItemClickListener(this));
        this.listView.setOnItemLongClickListener(new CustomerLongClickListener(this));
        this.searchEdit = (EditText)this.rootView.findViewById(R.id.et_search);
    }

    @Override  // android.support.v4.app.Fragment
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 triggers a reload. Any other code is passed to super and otherwise
        // ignored.
        if (requestCode == 200) {
            if (this.followUpEntities != null && this.followUpEntities.size() > 0) {
                this.followUpEntities.clear();
            }

            if (this.getActivity() != null) {
                new CustomerManage();
                this.customerManageDao = new CustomerManageDao(this.getActivity());
                this.customerNumDao = new CustomerNumDao(this.getActivity());
                this.actionDao = new ActionDao(this.getActivity());
            }

            int dividerH15dp = (int) ((15.0f * getActivity().getResources().getDisplayMetrics().density) + 0.5f);
            this.listView.setDividerHeight(dividerH15dp);
            // The same DAO walk as loadCustomers, but the existing adapter is reused and notified
            // rather than replaced.
            this.customerManages = this.customerManageDao.getCustomerList();
            if (this.customerManages != null && this.customerManages.size() > 0) {
                int i;
                for (i = 0; i < this.customerManages.size(); ++i) {
                    CustomerFollowUpEntity entity = new CustomerFollowUpEntity();
                    entity.setCropName(this.customerManages.get(i).getName());
                    entity.setCmid(this.customerManages.get(i).getCmid());
                    entity.setCropid(this.customerManages.get(i).getCorpid());
                    entity.setManage(this.customerManages.get(i));
                    this.customerNums = this.customerNumDao.getNumListByCmid(this.customerManages.get(i).getCmid());
                    if (this.customerNums != null && this.customerNums.size() > 0) {
                        entity.setName(this.customerNums.get(0).getName());
                        entity.setPhonenum(this.customerNums.get(0).getPhone());
                        this.actions = this.actionDao.GetActionByName(this.customerNums.get(0).getName(), this.customerManages.get(i).getCmid());
                        if (this.actions != null && this.actions.size() > 0) {
                            entity.setActions(this.actions);
                        }
                    }

                    // the customer matching the remembered cmid is moved to the top
                    if (TextUtils.isEmpty(ServerConfig.pendingText)) {
                        this.followUpEntities.add(entity);
                    } else if (ServerConfig.pendingText.equals(entity.getCmid())) {
                        this.followUpEntities.add(0, entity);
                    } else {
                        this.followUpEntities.add(entity);
                    }

                }
            }

            this.adapter.notifyDataSetChanged();
            return;
        }

    }

    @Override  // android.support.v4.app.Fragment
    public void onStop() {
        super.onStop();
    }

    @Override  // android.support.v4.app.Fragment
    public void onDestroy() {
        super.onDestroy();
    }

    @Override  // android.support.v4.widget.SwipeRefreshLayout$OnRefreshListener
    public void onRefresh() {
        // Called by the SwipeRefreshLayout when the user pulls down.
        this.syncCustomers();
    }

    /**
     * Sends one request per queued group, all at once and without waiting for replies. Each group
     * is serialized with Gson as a PersonTag list, URL-encoded as UTF-8, passed through
     * RC4Utils.encrypt and posted with tag "add". When the queue is null or empty, a toast is
     * shown and the spinner stops at once; in the other branch the spinner is left running here.
     */
    private void syncCustomers() {
        int i;
        if (ServerConfig.personTagGroups != null && ServerConfig.personTagGroups.size() > 0) {
            for (i = 0; i < ServerConfig.personTagGroups.size(); ++i) {
                Gson gson = new Gson();
                String tagStr = null;
                // If serialization or encoding throws, the trace is printed and tagStr is still
                // null when it reaches RC4Utils.encrypt.
                try {
                    tagStr = URLEncoder.encode(gson.toJson(ServerConfig.personTagGroups.get(i)
                            , new PersonTagListTypeToken(this).getType()), "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String url = ServerConfig.newPersonTagUrl;
                Uri uri = Uri.parse(url);
                uri.buildUpon().appendQueryParameter("personTag", RC4Utils.encrypt(tagStr));
                Map<String, String> map = new HashMap<>();
                map.put("personTag", RC4Utils.encrypt(tagStr));
                map.put("tag", "add");
                RequestHelper.postWithParams(url, map, "customerupdata", new SyncSuccessListener2(this), new SyncErrorListener2(this));
            }
        } else {
            Toast.makeText(this.getActivity(), "已完成数据同步", Toast.LENGTH_LONG).show();
            this.refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Shows a one-item list dialog. Picking the item hands the entity and its list position to
     * DeleteCustomerClickListener2.
     */
    public void showDeleteDialog(CustomerFollowUpEntity customerFollowUpEntity, int itemPosition) {
        final String[] item = new String[]{"删除"};
        DeleteCustomerClickListener2 deleteClickListener = new DeleteCustomerClickListener2(this, customerFollowUpEntity, itemPosition);
        new AlertDialog.Builder(this.getActivity()).setIcon(R.drawable.ic_launcher).setItems(item, deleteClickListener).create().show();
    }

    /**
     * Uploads one customer as a one-element PersonTag list holding all its stored contacts and
     * actions. The caller's tag is sent as the request's tag parameter. Any exception is printed,
     * ends the upload and shows a failure toast.
     */
    void uploadCustomer(CustomerManage customerManage, String tag) {
        try {
            CustomerNumDao customerNumDao = new CustomerNumDao(this.getActivity());
            ActionDao actionDao = new ActionDao(this.getActivity());
            List<PersonTag> tags = new ArrayList();
            PersonTag personTag = new PersonTag();
            // The device id from AppInfo fills the phone field, not a number of the customer's
            // own.
            personTag.setPhone(AppInfo.deviceId);
            personTag.setCorpid(customerManage.getCorpid());
            personTag.setName(customerManage.getName());
            // Appending "" turns tagdate into its string form.
            personTag.setTagdate(customerManage.getTagdate() + "");
            personTag.setTagphone(customerManage.getTagphone());
            personTag.setTag(customerManage.getTag());
            personTag.setCmid(customerManage.getCmid());
            personTag.setSelfdata1(customerManage.getSelfdata1());
            personTag.setSelfdata2(customerManage.getSelfdata2());
            ArrayList nums = new ArrayList();
            List<PersonTagContact> contactTemp = new ArrayList();
            // Unlike the list view, which uses only the first contact, every contact stored under
            // the cmid is sent here.
            List<CustomerNum> numTemp = customerNumDao.getNumListByCmid(customerManage.getCmid());
            for(int i=0; i < numTemp.size(); ++i) {
                PersonTagContact contactInfo = new PersonTagContact();
                contactInfo.setCmid(customerManage.getCmid());
                contactInfo.setCreatetime(numTemp.get(i).getCreatetime());
                contactInfo.setCid(numTemp.get(i).getId());
                contactInfo.setName(numTemp.get(i).getName());
                contactInfo.setPhone(numTemp.get(i).getPhone());
                contactTemp.add(contactInfo);
            }
            personTag.setNewcontact(contactTemp);
            // The remark list is sent empty.
            ArrayList<PersonTagRemark> remarkTemp = new ArrayList();
            List<PersonTagAction> actionTemp = new ArrayList();
            List actionTemp2 = actionDao.GetActionByCmid(customerManage.getCmid());
            for(int i = 0; i < actionTemp2.size(); ++i) {
                PersonTagAction personTagAction = new PersonTagAction();
                // The time and id values are turned into strings by concatenation.
                personTagAction.setCreatetime(((Action)actionTemp2.get(i)).getTime() + "");
                personTagAction.setCid(((Action)actionTemp2.get(i)).getId() + "");
                personTagAction.setCmid(customerManage.getCmid());
                personTagAction.setName(((Action)actionTemp2.get(i)).getName());
                personTagAction.setAction(((Action)actionTemp2.get(i)).getContent());
                personTagAction.setAlarmdate(((Action)actionTemp2.get(i)).getAlarmdate());
                // Every action is sent with state "0".
                personTagAction.setState("0");
                actionTemp.add(personTagAction);
            }
            personTag.setNewremark(remarkTemp);
            personTag.setAction(actionTemp);
            tags.add(personTag);
            // Same payload chain as syncCustomers: Gson JSON of the list, then UTF-8 URL encoding,
            // then RC4Utils.encrypt.
            String tagStr = URLEncoder.encode(new Gson().toJson(tags, new PersonTagListTypeToken2(this).getType()), "UTF-8");
            String url = ServerConfig.newPersonTagUrl;
            Uri uri = Uri.parse(url);
            uri.buildUpon().appendQueryParameter("personTag", RC4Utils.encrypt(tagStr));
            Map<String, String> map = new HashMap<>();
            map.put("personTag", RC4Utils.encrypt(tagStr));
            map.put("tag", tag);
            // Replies go to DeleteSuccessListener and CustomerDeleteErrorListener, each given this
            // fragment.
            RequestHelper.postWithParams(url, map, "customerupdata", new DeleteSuccessListener(this), new CustomerDeleteErrorListener(this));
        } catch (Exception e) {
            e.printStackTrace();
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "客户数据上传失败", Toast.LENGTH_LONG).show();
            }
        }

    }



}
