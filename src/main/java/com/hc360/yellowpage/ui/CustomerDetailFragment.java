/*
 * Shows one customer's detail: a header with contact name, phone rows, company and status tag,
 * above a list of that contact's remarks grouped by day. onCreateView reads the arguments.
 * loadCustomerInfo then pulls the customer, its contacts and its tag from local DAOs and calls
 * refreshContacts for the first distinct name, which rebuilds the remark adapter and the phone
 * rows. Clicks from the header, the phone rows and the contact popup all arrive in onClick, which
 * tells them apart by view id. The helper listener classes call back into package-private members
 * to refresh, edit and sync data.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.RemarkListAdapter;
import com.hc360.yellowpage.entity.CompanyInfoEntity;
import com.hc360.yellowpage.entity.PersonTagContact;
import com.hc360.yellowpage.ormlite.Action;
import com.hc360.yellowpage.ormlite.ActionDao;
import com.hc360.yellowpage.ormlite.CustomerManage;
import com.hc360.yellowpage.ormlite.CustomerManageDao;
import com.hc360.yellowpage.ormlite.CustomerNum;
import com.hc360.yellowpage.ormlite.CustomerNumDao;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.CallDialer;
import com.hc360.yellowpage.utils.DateTimeUtil;
import com.hc360.yellowpage.utils.RC4Utils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.EditContactDialog;
import com.hc360.yellowpage.view.PinnedHeaderListView;

import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CustomerDetailFragment extends android.support.v4.app.Fragment implements View.OnClickListener {
    private ActionDao actionDao;
    private RemarkListAdapter actionAdapter;
    private PinnedHeaderListView contactList;
    private LinearLayout headerView;
    private LinearLayout footerView;
    /**
     * Holds the name of the contact whose remarks are shown. It is read back as the lookup key
     * whenever remarks are reloaded.
     */
    TextView nameText;
    /**
     * phoneText is reassigned for every phone row built, so after refreshContacts it refers to the
     * last row's number view.
     */
    TextView phoneText;
    TextView workerText;
    /**
     * Remarks of the current contact as last loaded by refreshContacts or onActivityResult. It
     * stays null until a contact has been loaded.
     */
    List<Action> actions;
    private LinearLayout phoneContainer;

    /**
     * One inflated row per phone number of the displayed contact, rebuilt on each refreshContacts.
     */
    private LinearLayout[] phoneRows;
    private TextView phoneNameText;
    private TextView moreContactText;
    private TextView recentContactText;
    private ContactPopup morePopup;
    private RelativeLayout addTagLayout, tagLayout;
    private TextView tagText;
    /**
     * Customer id from the "cmid" argument. It is the key for the DAO lookups and server syncs
     * here.
     */
    String customerId;
    private RelativeLayout modifyLayout, headerModifyLayout;

    private List<CustomerManage> customers;
    private CustomerNumDao customerNumDao;
    private CompanyInfoEntity companyInfo;
    /**
     * Every number row stored for the customer, across all contact names.
     */
    private List<CustomerNum> contactNums = new ArrayList<CustomerNum>();
    /**
     * The names of contactNums in order, duplicates included. The field is appended to, never
     * cleared.
     */
    private ArrayList<String> contactNames = new ArrayList<String>();
    /**
     * First occurrence of each contact name. The index of a name is also the view id of its popup
     * entry.
     */
    List<String> uniqueNames = new ArrayList<String>();
    /**
     * Numbers of the displayed contact. Each index plus 1000 or 2000 forms a phone row's view ids.
     */
    List<CustomerNum> phoneNums = new ArrayList<CustomerNum>();
    /**
     * Index into ServerConfig.customerStatusLabels. It stays 0 when the stored tag is empty.
     */
    private int tagIndex;
    /**
     * Value of the "type" argument; 1 hides the company-name edit control in the header.
     */
    private int viewType;
    private View parentView;


    /**
     * Packs the view type and customer id as arguments. onCreateView reads "cmid" back through
     * getSerializable, which returns the String stored with putString.
     */
    public static Fragment newInstance(int type, String customerId) {

        CustomerDetailFragment cdf = new CustomerDetailFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        b.putString("cmid", customerId);
        cdf.setArguments(b);
        return cdf;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_costomerdetail, null);
        customerId = (String) getArguments().getSerializable("cmid");
        viewType = getArguments().getInt("type");
        contactList = (PinnedHeaderListView) view.findViewById(R.id.pinnedListView);
        headerView = (LinearLayout) inflater.inflate(R.layout.activity_contactfrageemnt_layout, null);
        parentView = view.findViewById(R.id.ll_father);
        // The inflated header scrolls as the first item of the remark list, ahead of any adapter
        // rows.
        contactList.addHeaderView(headerView);
        nameText = (TextView) headerView.findViewById(R.id.aty_header_name);
        phoneContainer = (LinearLayout) headerView.findViewById(R.id.aty_morephone_ll);
        workerText = (TextView) headerView.findViewById(R.id.aty_header_worker);
        addTagLayout = (RelativeLayout) headerView.findViewById(R.id.ll_add_tag);
        tagText = (TextView) headerView.findViewById(R.id.aty_header_tag);
        headerModifyLayout = (RelativeLayout) headerView.findViewById(R.id.aty_headermodify);
        tagLayout = (RelativeLayout) headerView.findViewById(R.id.aty_headermodify_tag);
        if (viewType == 1) {
            headerModifyLayout.setVisibility(View.GONE);
        } else {
            headerModifyLayout.setVisibility(View.VISIBLE);
        }
        //填充底部的listview 元素
        footerView = (LinearLayout) inflater.inflate(R.layout.list_item_footer, null);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(100.0F, getActivity()));
        footerView.setLayoutParams(params);
        // These two views are looked up in the host activity, not in this fragment's layout. The
        // host must contain them, or bindListeners and the popup-name click hit a null view.
        moreContactText = (TextView) getActivity().findViewById(R.id.aty_more_contact);
        recentContactText = (TextView) getActivity().findViewById(R.id.aty_customerdetail_contactrecent);
        // Data is loaded before listeners are bound. Both steps run again on every view creation.
        loadCustomerInfo();
        bindListeners();
        return view;
    }


    /***
     * 初始化客户基本信息
     */
    private void loadCustomerInfo() {
        CustomerManageDao customerDao = new CustomerManageDao(getActivity());
        //提取所有客户具体信息（用了id查询）
        customers = customerDao.getCustomerByid(customerId);
        actionDao = new ActionDao(getActivity());
        customerNumDao = new CustomerNumDao(getActivity());
        if (customers != null && customers.size() > 0) {
            // A non-empty tag must parse as an integer that is a valid index into
            // customerStatusLabels; otherwise parseInt or the array access throws.
            if (!TextUtils.isEmpty(customers.get(0).getTag()))
                tagIndex = Integer.parseInt(customers.get(0).getTag());
            tagText.setText(ServerConfig.customerStatusLabels[tagIndex]);
        }

        if (getActivity() != null) {
            //通过客户id获取所有联系人
            contactNums = customerNumDao.getNumListByCmid(customerId);
            if (contactNums != null && contactNums.size() > 0) {
                // Each number row contributes its name, so a contact with three numbers appears
                // three times before uniqueList filters the repeats.
                for (int i = 0; i < contactNums.size(); i++) {
                    contactNames.add(contactNums.get(i).getName());
                }
                //过滤重复的姓名列表
                uniqueNames = uniqueList(contactNames);
                //刷新联系人模块
                refreshContacts(customerId, uniqueNames.get(0));
            }
        }
    }

    /**
     * Rebuilds the remark list and the phone rows for one contact name of the customer. It is
     * called at load time, when a name is picked in the popup, and by the two adapter refresh
     * callbacks.
     */
    void refreshContacts(String customerId, String cname) {
        //通过客户id和姓名获取第一条联系人，而且到它下面所有的备注
        if (getActivity() != null)
            actions = actionDao.GetActionByName(cname, customerId);
        //获取列表的用日期分组的数据
        actionAdapter = new RemarkListAdapter(getActivity(), groupActionsByDate(actions), this);
        // The callback captures customerId, so a later adapter change reloads this customer with
        // the name the header holds at that time.
        actionAdapter.setListener(new ActionRefreshCallback(this, customerId));
        contactList.setAdapter(actionAdapter);

        // phoneNums is reloaded only when the customer has a contact name; otherwise the previous
        // list is kept.
        if (uniqueNames.size() > 0) {
            //通过客户ID和名称获取该联系人下所有电话
            phoneNums = customerNumDao.getNumListByName(cname, customerId);
        }
        // Clearing first keeps rows from a previously shown contact from piling up under the new
        // ones.
        phoneContainer.removeAllViews();
        if (phoneNums != null && phoneNums.size() > 0) {
            phoneRows = new LinearLayout[phoneNums.size()];
            for (int i = 0; i < phoneNums.size(); i++) {
                // Each iteration writes the same contact's name, so the header ends with the last
                // row's name.
                nameText.setText(phoneNums.get(i).getName());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(35.0F, getActivity()));
                phoneRows[i] = (LinearLayout) View.inflate(getActivity(), R.layout.contact_phone_item, null);
                phoneRows[i].setLayoutParams(params);
                phoneText = (TextView) phoneRows[i].findViewById(R.id.aty_header_phone);
                phoneNameText = (TextView) phoneRows[i].findViewById(R.id.aty_header_phonename);
                modifyLayout = (RelativeLayout) phoneRows[i].findViewById(R.id.aty_modify);
                // Only the first row's phone label is visible. Later rows use INVISIBLE, which
                // keeps the label's space, so all numbers stay aligned.
                if (i == 0) {
                    phoneNameText.setVisibility(View.VISIBLE);
                } else {
                    phoneNameText.setVisibility(View.INVISIBLE);
                }
                phoneText.setText(phoneNums.get(i).getPhone());
                phoneContainer.addView(phoneRows[i]);
                modifyLayout.setOnClickListener(this);
                // The ids encode the row: 1000 + i for the edit control and 2000 + i for the
                // number, decoded by clickKey and onClick. With three numbers, the edit controls
                // get 1000, 1001 and 1002, and the numbers get 2000, 2001 and 2002.
                modifyLayout.setId(1000 + i);
                phoneText.setOnClickListener(this);
                phoneText.setId(2000 + i);
                phoneContainer.invalidate();
            }
        }


        // The company text uses the customer name when a corp id exists, then getSelfdata2(), and
        // otherwise shows a hint asking for the company name.
        if (customers != null && customers.size() > 0 && !TextUtils.isEmpty(customers.get(0).getCorpid())) {
            workerText.setText(customers.get(0).getName());
        } else if (customers != null && customers.size() > 0 && !TextUtils.isEmpty(customers.get(0).getSelfdata2())) {
            workerText.setText(customers.get(0).getSelfdata2());
        } else {
            workerText.setHint("请输入公司名称");
        }
    }

    /**
     * Keeps the first occurrence of each name in the original order; for example, ["A", "B", "A"]
     * gives ["A", "B"].
     */
    private List<String> uniqueList(List<String> contactNames2) {
        //过滤重复的姓名列表
        Set<String> set = new HashSet<String>();
        List<String> newList = new ArrayList<String>();
        for (String cd : contactNames2) {
            if (set.add(cd)) {
                newList.add(cd);
            }
        }
        return newList;
    }

    private void bindListeners() {
        addTagLayout.setOnClickListener(this);
        moreContactText.setOnClickListener(this);
        headerModifyLayout.setOnClickListener(this);
        tagLayout.setOnClickListener(this);
        //新增备注按钮事件绑定
        getActivity().findViewById(R.id.tv_action_add).setOnClickListener(new AddNoteClickListener(this));

    }

    /**
     * Buckets remarks by calendar day. Each action's time is formatted to minute precision, cut
     * back to a day label by formatDateLabel, and used as the map key. Two actions on the same
     * day, at 09:10 and 17:45, share one list. The HashMap gives no order between days; within a
     * day, the input order is kept.
     */
    public Map<String, List<Action>> groupActionsByDate(List<Action> actions) {
        //HashMap for grouping
        HashMap<String, List<Action>> groups = new HashMap<String, List<Action>>();

        List<Action> groupList = new ArrayList<Action>();

//group all actions according to their dates
        if (actions.size() > 0) {
            for (int i = 0; i < actions.size(); i++) {
                // If the formatted time cannot be parsed back, the key is null, and all such
                // actions share the null-keyed group, which HashMap allows.
                String key = formatDateLabel(DateTimeUtil.formatTimestampChineseMinute(actions.get(i).getTime()));
                if (!groups.containsKey(key)) {
                    List<Action> list = new ArrayList<Action>();
                    list.add(actions.get(i));
                    groups.put(key, list);

                } else {
                    List<Action> list = groups.get(key);
                    list.add(actions.get(i));
                    groups.put(key, list);

                }
            }

        }


        return groups;

    }


    /**
     * Parses a string in the pattern yyyy年MM月dd日 HH:mm and reformats it without the hour and
     * minute. It returns null for null input or for text that fails to parse.
     */
    private String formatDateLabel(String date) {
        String resultDate = null;
        if (date != null) {
            Date cur = new Date();
            try {
                String format = "yyyy年MM月dd日 HH:mm";
                // The input must match this pattern exactly, including the Chinese date
                // characters, for the day label to be produced.
                Date past = new SimpleDateFormat(format).parse(date);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                Date date2 = new Date(past.getTime());
                resultDate = dateFormat.format(date2);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        return resultDate;

    }


    /**
     * Maps a clicked view id to a switch label. Ids below the number of distinct names come from
     * popup entries and map to 0. Ids from 1000 up to 1000 + count - 1 are phone edit controls and
     * map to 1000; the 2000 range are numbers and map to 2000. Any other id, such as a layout
     * resource id, passes through unchanged. With two names and three phones, id 1 gives 0, 1002
     * gives 1000, and 50 stays 50.
     */
    private int clickKey(int id) {
        if (id >= 0 && id < uniqueNames.size()) return 0;
        int count = phoneNums != null ? phoneNums.size() : 0;
        if (id >= 1000 && id < 1000 + count) return 1000;
        if (id >= 2000 && id < 2000 + count) return 2000;
        return id;
    }

    @Override
    public void onClick(View view) {
        switch (clickKey(view.getId())) {
            // Opens the dialog prefilled with the header's name and company;
            // CompanyNameEditListener applies the result.
            case R.id.aty_headermodify:
                if (getActivity() != null) {
                    EditContactDialog editContactDialog =
                            new EditContactDialog(getActivity(), nameText.getText().toString(), workerText.getText().toString());
                    editContactDialog.show();
                    editContactDialog.setPhoneName("公司名称");
                    editContactDialog.setListener(new CompanyNameEditListener(this, editContactDialog));
                }
                break;
            case R.id.aty_headermodify_tag:
                // getTag() here is the fragment's own tag, so the picker opens only when the
                // fragment was added with a tag.
                if (getTag() != null) {
                    Intent intent = new Intent(getActivity(), SetTagActivity.class);
                    intent.putExtra("pos", tagIndex);

                    // Request code 200 lets onActivityResult read back the chosen tag index.
                    startActivityForResult(intent, 200);
                }
                break;
            case R.id.ll_add_tag:
                // The note screen receives the customer id and the header name, with "insert" set
                // to true.
                Intent intent = new Intent(getActivity(), CustomerNoteActiivty.class);
                intent.putExtra("insert", true);
                intent.putExtra("id", customerId);
                intent.putExtra("name", nameText.getText().toString());
                startActivityForResult(intent, 100);
                break;
            case R.id.aty_more_contact:
                // A new popup is built on each click from the current distinct names, replacing
                // any earlier one.
                morePopup = new ContactPopup();

                if (morePopup != null && morePopup.isShowing()) {
                    morePopup.dismiss();
                } else {
                    if (getActivity() != null)
                        morePopup.showAsDropDown(getActivity().findViewById(R.id.aty_customerdetail_rl));
                }

                break;
            // These are popup entries. The view id is the index into uniqueNames, so the picked
            // name becomes the recent contact and its remarks and phones are loaded. Indexes 0 to
            // 3 are handled here.
            case 0:
            case 1:
            case 2:
            case 3:
                recentContactText.setText("最近联系人:" + uniqueNames.get(view.getId()));
                if (morePopup != null && morePopup.isShowing()) {
                    morePopup.dismiss();
                }
                //通过客户id和姓名获取第一条联系人，而且到它下面所有的备注
                refreshContacts(customerId, uniqueNames.get(view.getId()));
                break;
            case 1000:
            case 1001:
            case 1002:
            case 1003: {
                // The id minus 1000 is the phone's index. PhoneEditListener gets the view and that
                // index so it can update the matching entry.
                String phone = phoneNums.get(view.getId() - 1000).getPhone();
                int pos = view.getId() - 1000;
                if (getActivity() != null) {
                    EditContactDialog editContactDialog = new EditContactDialog(getActivity(), nameText.getText().toString(), phone);
                    editContactDialog.show();
                    editContactDialog.setPhoneName("电话");
                    editContactDialog.setListener(new PhoneEditListener(this, view, editContactDialog, pos));
                }
                break;
            }
            case 2000:
            case 2001:
            case 2002:
            case 2003:
            case 2004:
            case 2005:
            case 2006:
            case 2007:
            case 2008: {
                // The id minus 2000 selects the number to dial. CallDialer also reads the first
                // customer's name, so customers must be non-empty.
                String phones = phoneNums.get(view.getId() - 2000).getPhone();
                int pos = view.getId() - 2000;
                new CallDialer(getActivity(), parentView, phones, customers.get(0).getName());
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch keys on result code 100, not the request code. It reloads remarks for the
        // returned id and the header name. When there are no distinct names, actions keeps its
        // previous value.
        if (resultCode == 100 && data != null) {
            String cmid = data.getStringExtra("id");
            //通过id和name来更新remarkListview
            CustomerManageDao customerManageDao = new CustomerManageDao(getActivity());
            CustomerNumDao customerNumDao = new CustomerNumDao(getActivity());
            if (getActivity() != null && uniqueNames.size() > 0)
                actions = actionDao.GetActionByName(nameText.getText().toString(), cmid);
            // A null actions list is replaced by an empty one so grouping always receives a list.
            actionAdapter = new RemarkListAdapter(getActivity(), groupActionsByDate(actions != null ? actions : new ArrayList<Action>()), CustomerDetailFragment.this);
            contactList.setAdapter(actionAdapter);
            // This adapter's change callback is bound to the returned id, not to the fragment's
            // customerId.
            actionAdapter.setListener(new DetailRefreshCallback(this, cmid));
        } else if (requestCode == 200 && data != null) {
            // A tag result stores the new index locally and updates the label. An empty tag keeps
            // the old index but still redraws the label.
            String tag = data.getStringExtra("tag");
            if (!TextUtils.isEmpty(tag)) {
                // The returned tag must be an integer within the bounds of customerStatusLabels.
                tagIndex = Integer.parseInt(tag);
                CustomerManageDao customerManageDao = new CustomerManageDao(getActivity());
                customerManageDao.updataCustomTagByCmid(customerId, tag);
            }
            tagText.setText(ServerConfig.customerStatusLabels[tagIndex]);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses and releases any popup created by the more-contacts click.
        if (morePopup != null) {
            morePopup.dismiss();
            morePopup = null;
        }

    }

    /**
     * A full-screen, focusable drop-down with one TextView per distinct contact name. Each entry's
     * id is its index, which onClick maps through clickKey back to the name. A tap on the outer
     * layout closes the popup.
     */
    public class ContactPopup extends PopupWindow {

        public ContactPopup() {
            // If the fragment is detached, the popup is created with no content or size settings.
            if (getActivity() != null) {
                View view = View.inflate(getActivity(), R.layout.activity_more_contact, null);
                LinearLayout contactParentLayout = (LinearLayout) view.findViewById(R.id.aty_contact_ll);
                LinearLayout parentLayout = (LinearLayout) view.findViewById(R.id.ll_parent);
                this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                // A background drawable is set so that touches outside the content can dismiss the
                // window.
                this.setBackgroundDrawable(new BitmapDrawable());
                this.setFocusable(true);
                this.setOutsideTouchable(true);
                this.setContentView(view);
                TextView contactTextView;

                LinearLayout.LayoutParams paramsLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                for (int i = 0; i < uniqueNames.size(); i++) {
                    // All entries share one LayoutParams object carrying the same margins.
                    paramsLayoutParams.setMargins(25, 15, 15, 15);
                    contactTextView = (TextView) LayoutInflater.from(getActivity())
                            .inflate(R.layout.text_view_contact_layout, null);
                    contactTextView.setText(uniqueNames.get(i));
                    // The index doubles as the view id, which is how onClick knows which name was
                    // tapped.
                    contactTextView.setId(i);
                    contactTextView.setOnClickListener(CustomerDetailFragment.this);
                    contactTextView.setGravity(Gravity.CENTER_VERTICAL);
                    contactParentLayout.addView(contactTextView, paramsLayoutParams);
                }
                parentLayout.setOnClickListener(new PopupDismissListener(this, CustomerDetailFragment.this));
            }
        }


    }


    void syncContact(PersonTagContact contact, String cid) {
        // Sends one edited contact to the server. The contact is wrapped in a list, serialized to
        // JSON with the List<PersonTagContact> type, URL-encoded as UTF-8, encrypted by RC4Utils,
        // and posted as "ptContact". Outcomes are only logged by the two Sync listeners. Any
        // exception while building the request is printed and dropped.
        try {
            String getUrl = ServerConfig.updateTagContactUrl;
            Uri baseUri = Uri.parse(getUrl);
            Uri.Builder uBuilder = baseUri.buildUpon();

            Gson gson = new Gson();
            List<PersonTagContact> personTagContacts = new ArrayList<PersonTagContact>();
            personTagContacts.add(contact);
            String mycontact = gson.toJson(personTagContacts, new ContactListTypeToken(this).getType());
            // Encoding comes before encryption, so the encrypted payload is the URL-encoded JSON
            // text.
            mycontact = URLEncoder.encode(mycontact, "UTF-8");
            Map<String, String> map = new HashMap<String, String>();
            map.put("ptContact", RC4Utils.encrypt(mycontact));
            RequestHelper.postWithParams(getUrl, map, "customerupdata", new SyncSuccessListener(this), new SyncErrorListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /***
     * 同步公司名称到服务端
     */
    final void syncCustomerName(String cname, String cmid) {
        // Posts the customer id and the new company name as plain "cmid" and "cname" parameters.
        // Both the response and any error are ignored, and exceptions while building the request
        // are only printed.
        try {
            String getUrl = ServerConfig.updateCompanyNameUrl;
            Uri baseUri = Uri.parse(getUrl);
            Uri.Builder uBuilder = baseUri.buildUpon();


            //传递Url参数
            Map<String, String> map = new HashMap<String, String>();
            map.put("cmid", cmid);
            map.put("cname", cname);
            RequestHelper.postWithParams(getUrl, map, "customerupdata", new SilentResponseListener(this), new NoOpErrorListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
