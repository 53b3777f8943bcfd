/*
 * Shows the locally stored customers that have at least one follow-up action of type "1", and lets
 * a pull-to-refresh upload the queued person-tag groups to the server. onCreateView must find the
 * views before loading, because loading attaches listeners to the list, refresh layout and search
 * box that initViews looks up. filteredCustomers is shared with the adapter, the row click
 * listener and the search watcher. Refresh posts each group in ServerConfig.personTagGroups, and
 * the success listener counts replies in syncedCount to decide when to empty that shared list.
 */
package com.hc360.yellowpage.fragment;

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
import com.hc360.yellowpage.adapter.CustomerListAdapter2;
import com.hc360.yellowpage.ormlite.Action;
import com.hc360.yellowpage.ormlite.ActionDao;
import com.hc360.yellowpage.ormlite.CustomerManage;
import com.hc360.yellowpage.ormlite.CustomerManageDao;
import com.hc360.yellowpage.ormlite.CustomerNum;
import com.hc360.yellowpage.ormlite.CustomerNumDao;
import com.hc360.yellowpage.utils.RC4Utils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerFollowUpFragment3 extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private View rootView;
    private ArrayList<Action> actions;
    private ListView listView;
    private ActionDao actionDao;
    private List<CustomerNum> customerNums;
    private CustomerManageDao customerDao;
    /**
     * Stays null when the store returns no customers, which is why the search watcher checks it
     * before filtering.
     */
    CustomerListAdapter2 adapter;
    SwipeRefreshLayout refreshLayout;
    List<CustomerManage> customers = new ArrayList<>();
    /**
     * The customers shown in the list; CustomerItemClickListener2 reads it by row position.
     */
    List<CustomerManage> filteredCustomers = new ArrayList<>();
    EditText searchEditText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_followup,
                container, false);

        initViews();
        // 获取数据
        loadCustomers();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadCustomers() {
        new CustomerManage();
        customerDao = new CustomerManageDao(getActivity());
        customers = customerDao.getCustomerList();
        actionDao = new ActionDao(getActivity());
        new CustomerNumDao(getActivity());
        if (customers != null && customers.size() > 0) {
            for (int i = 0; i < customers.size(); i++) {

                actions = (ArrayList<Action>) actionDao.GetActionByCmid(customers.get(i).getCmid());
                if (actions != null && actions.size() > 0) {
                    // Counts the customer's type "1" actions; any non-zero count admits the
                    // customer.
                    int count = 0;
                    for (int j = 0; j < actions.size(); j++) {
                        if (actions.get(j).getType().equals("1")) {
                            count++;
                        }
                    }
                    // For example, a customer whose cmid equals ServerConfig.pendingText is
                    // inserted at index 0, ahead of those already added, while all others keep the
                    // store's order.
                    if (count > 0) {
                        // 判断是不是在添加中
                        if (!TextUtils.isEmpty(ServerConfig.pendingText) && ServerConfig.pendingText.equals(customers.get(i).getCmid())) {
                            // 排到第一个
                            filteredCustomers.add(0, customers.get(i));
                        } else {
                            filteredCustomers.add(customers.get(i));
                        }
                    }
                }
            }
            // The adapter is built only when the store returned customers; otherwise the list has
            // no adapter and shows the empty view.
            adapter = new CustomerListAdapter2(getActivity(), filteredCustomers);
            listView.setAdapter(adapter);
        }
        // These three listeners are attached even when no customers were found, so refresh and
        // search still respond.
        refreshLayout.setOnRefreshListener(this);
        listView.setEmptyView(rootView.findViewById(R.id.rl_empty_layout));
        searchEditText.addTextChangedListener(searchWatcher);
    }

    private void initViews() {
        listView = (ListView) rootView.findViewById(R.id.lv_customer_followup_list);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.ash_blue_pressed, R.color.common_color_grey_line, R.color.ash_blue_normal, R.color.white);
        // 列表点击的监听
        listView.setOnItemClickListener(new CustomerItemClickListener2(this));
        searchEditText = (EditText) rootView.findViewById(R.id.et_search);
    }

    /**
     * Initialised when the fragment is constructed, before onCreateView attaches it to the search
     * box.
     */
    private TextWatcher searchWatcher = new CustomerSearchWatcher(this);


    /**
     * Posts one request per queued group: the group is serialised to JSON as List<PersonTag>,
     * URL-encoded as UTF-8, RC4-encrypted and then sent as personTag.
     */
    private void syncCustomers() {
        // 同步客户文字
        if (ServerConfig.personTagGroups != null && ServerConfig.personTagGroups.size() > 0) {
            for (int i = 0; i < ServerConfig.personTagGroups.size(); i++) {
                // 串化每一个对象
                Gson gson = new Gson();
                String result = null;
                try {
                    result = URLEncoder.encode(gson.toJson(ServerConfig.personTagGroups.get(i), new CustomerPersonTagTypeToken(this).getType()), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // 构建URI
                String uri = ServerConfig.newPersonTagUrl;
                Uri.parse(uri).buildUpon()
                        .appendQueryParameter("personTag", RC4Utils.encrypt(result));
                // The request goes to the plain URL with the encrypted group and tag=add as form
                // parameters, under the request tag customerupdata.
                Map<String, String> params = new HashMap<>();
                params.put("personTag", RC4Utils.encrypt(result));
                params.put("tag", "add");
                // 发送请求
                RequestHelper.postWithParams(uri, params, "customerupdata",
                        new CustomerSyncSuccessListener(this),
                        new CustomerSyncErrorListener(this));
            }
        } else {
            // With nothing queued, no response listener will run, so the spinner is stopped here.
            Toast.makeText(getActivity(), "已完成数据同步", Toast.LENGTH_LONG).show();
            refreshLayout.setRefreshing(false);
        }

    }

    /**
     * Count of successful upload replies; CustomerSyncSuccessListener raises it and compares it
     * with the queue size.
     */
    int syncedCount;

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // A pull only starts the upload; the list is not reloaded from the store.
        syncCustomers();
    }
}
