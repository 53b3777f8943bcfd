/*
 * Shows the application-wide contact list with check boxes, a letter side bar for jumping by
 * initial, a back button and a confirm button, and uploads one customer's tag data to the server.
 * The ActivityBase hooks set the layout and read the "ishow" extra, find the views, attach
 * listener objects built with this activity, and bind a ContactsCheckAdapter to the list held in
 * MyApplication. Because that list is shared with the application, the check flags cleared in
 * onResume affect every screen using it. A receiver for ServerConfig.allContactChangedAction is
 * registered in onResume and unregistered in onDestroy.
 */
package com.hc360.yellowpage.ui;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.ContactsCheckAdapter;
import com.hc360.yellowpage.entity.ContactsEntity;
import com.hc360.yellowpage.entity.PersonTag;
import com.hc360.yellowpage.entity.PersonTagAction;
import com.hc360.yellowpage.entity.PersonTagContact;
import com.hc360.yellowpage.entity.PersonTagRemark;
import com.hc360.yellowpage.ormlite.Action;
import com.hc360.yellowpage.ormlite.ActionDao;
import com.hc360.yellowpage.ormlite.CustomerManage;
import com.hc360.yellowpage.ormlite.CustomerNum;
import com.hc360.yellowpage.ormlite.CustomerNumDao;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.ContactUtils;
import com.hc360.yellowpage.utils.ContactsSortComparator;
import com.hc360.yellowpage.utils.RC4Utils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.CircleView;
import com.hc360.yellowpage.view.SideBar;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsActivity extends ActivityBase implements View.OnClickListener {

    private static final String FM_TAG = "FM_TEST";
    private static int LOGGED_OUT = 0;
    private static int LOGGED_IN = 1;

    ListView contactListView;
    /**
     * Same list instance as MyApplication.contacts, assigned in loadData without copying, so
     * changes made through this screen are visible application-wide.
     */
    ArrayList<ContactsEntity> contacts;
    private SideBar letterSideBar;
    ContactsSortComparator loadingHelper;
    ContactsCheckAdapter contactAdapter;
    private CircleView letterDialog;
    private LinearLayout backLayout;
    TextView okView;


    /**
     * Request parameters, filled in initViews with the device id under the "imei" key.
     */
    HashMap<String, String> requestParams;
    MyApplication app;

    boolean isLoading = false;

    boolean showOnly;
    ArrayList<ContactsEntity> selectedContacts = new ArrayList<ContactsEntity>();

    /**
     * Built with this activity when the activity object is constructed; registered in onResume and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver refreshReceiver = new ContactsRefreshReceiver(this);

    @Override
    void setLayout() {
        setContentView(R.layout.contacts_listlayout);
        // False when the caller passes no "ishow" extra.
        showOnly = getIntent().getBooleanExtra("ishow", false);
    }

    @Override
    void initViews() {

        contactListView = (ListView) findViewById(R.id.contacts_list_view);
        letterSideBar = (SideBar) findViewById(R.id.sidrbar);
        letterDialog = (CircleView) findViewById(R.id.dialog);
        // Paints the letter bubble black before handing it to the side bar through setTextView.
        letterDialog.setBackgroundColor(Color.parseColor("#000000"));
        letterSideBar.setTextView(letterDialog);
        backLayout = (LinearLayout) findViewById(R.id.ll_contactback_btn);
        okView = (TextView) findViewById(R.id.tv_ok);
        requestParams = new HashMap<String, String>();
        // The map is recreated, and the device id stored again, each time initViews runs.
        requestParams.put("imei", AppUtils.getDeviceId(getApplicationContext()));

    }

    @Override
    void bindListeners() {
        // The confirm text is routed to CustomerImportClickListener; the other three listeners
        // handle item checks, the back row and side-bar letter changes.
        contactListView.setOnItemClickListener(new ContactCheckClickListener(this));
        backLayout.setOnClickListener(new ContactsBackClickListener(this));
        letterSideBar.setOnTouchingLetterChangedListener(new ContactsLetterListener(this));
        okView.setOnClickListener(new CustomerImportClickListener(this));
    }

    /**
     * Builds one PersonTag from the customer record, attaches its stored numbers (looked up by the
     * customer's cmid) and its actions (looked up by the customerId argument), then posts it with
     * the label. Success and failure are reported to CustomerSyncSuccessListener2 and
     * CustomerSyncErrorListener2; the error listener also gets the built list. Any exception
     * thrown while building or encoding is printed and swallowed, so the caller gets no failure
     * signal from this method itself.
     */
    final void uploadCustomerTag(CustomerManage customer, String customerId, String label) {
        try {
            CustomerNumDao customerNumsDao = new CustomerNumDao(this);
            ActionDao actionDao = new ActionDao(this);
            PersonTag personTag;
            List<PersonTag> remote_data = new ArrayList<PersonTag>();
            personTag = new PersonTag();
            // The tag's phone field carries AppInfo.deviceId; the customer's own numbers go into
            // newcontact below.
            personTag.setPhone(AppInfo.deviceId);
            personTag.setCorpid(customer.getCorpid());
            personTag.setName(customer.getName());
            // String concatenation converts the tag date to text, whatever its stored type.
            personTag.setTagdate("" + customer.getTagdate());
            personTag.setTagphone(customer.getTagphone());
            personTag.setTag(customer.getTag());
            personTag.setCmid(customer.getCmid());
            personTag.setSelfdata1(customer.getSelfdata1());
            personTag.setSelfdata2(customer.getSelfdata2());
            List<PersonTagRemark> remark=new ArrayList<PersonTagRemark>();

            // add customer num
            List<PersonTagContact> contacts = new ArrayList<PersonTagContact>();
            // One PersonTagContact per stored number, in the order the DAO returns them; with no
            // numbers, newcontact is sent as an empty list.
            List<CustomerNum> customerNums = customerNumsDao.getNumListByCmid(customer.getCmid());
            for (int i = 0; i < customerNums.size(); i++) {
                PersonTagContact contact = new PersonTagContact();

                contact.setCmid(customer.getCmid());
                contact.setCreatetime(customerNums.get(i).getCreatetime());
                contact.setCid(customerNums.get(i).getId());
                contact.setName(customerNums.get(i).getName());
                contact.setPhone(customerNums.get(i).getPhone());

                contacts.add(contact);
            }

            // add action
            List<PersonTagAction> actions = new ArrayList<PersonTagAction>();
            List<PersonTagRemark> remarks = new ArrayList<PersonTagRemark>();

            // Actions are looked up by the customerId parameter rather than customer.getCmid();
            // their time and id become strings by concatenation.
            List<Action> actionDatas = actionDao.GetActionByCmid(customerId);
            for (int i = 0; i < actionDatas.size(); i++) {
                PersonTagAction action = new PersonTagAction();

                action.setCreatetime(actionDatas.get(i).getTime() + "");
                action.setCid(actionDatas.get(i).getId() + "");
                action.setCmid(customer.getCmid());
                action.setName(actionDatas.get(i).getName());
                action.setAction(actionDatas.get(i).getContent());

                actions.add(action);
            }
            personTag.setNewcontact(contacts);
            // Nothing is ever added to remarks, so the payload always carries an empty newremark
            // list.
            personTag.setNewremark(remarks);
            personTag.setAction(actions);
            // The payload is a one-element list, so the server receives a JSON array even for a
            // single customer.
            remote_data.add(personTag);
            Gson gson = new Gson();
            final String tempJson = gson.toJson(remote_data, new PersonTagListTypeToken(this).getType());

            // The JSON that is sent is serialized with the PersonTagListType2 type, URL-encoded as
            // UTF-8, and that encoded text is then RC4-encrypted.
            String newPersonTagList = gson.toJson(remote_data, new PersonTagListType2(this).getType());
            String newPersonTagListEncode = URLEncoder.encode(newPersonTagList, "UTF-8");

            Uri.Builder builder = Uri.parse(ServerConfig.newPersonTagUrl).buildUpon();
            builder.appendQueryParameter("personTag", RC4Utils.encrypt(newPersonTagListEncode));
            Map<String, String> paramMap = new HashMap<String, String>();
            // The encrypted payload goes under "personTag" and the label under "tag" as POST
            // parameters to newPersonTagUrl, with "customerupdata" passed as the third argument.
            paramMap.put("personTag", RC4Utils.encrypt(newPersonTagListEncode));
            paramMap.put("tag", label);
            RequestHelper.postWithParams(ServerConfig.newPersonTagUrl, paramMap, "customerupdata",
                    new CustomerSyncSuccessListener2(ContactsActivity.this, customer),
                    new CustomerSyncErrorListener2(ContactsActivity.this, customer, remote_data));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    void loadData() {
        // Relies on initViews having already found contactListView; the adapter is bound to the
        // shared list taken from MyApplication.
        app = (MyApplication) getApplication();
        contacts = app.contacts;

        loadingHelper = new ContactsSortComparator();

        contactAdapter = new ContactsCheckAdapter(this, contacts);
        contactListView.setAdapter(contactAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter(ServerConfig.allContactChangedAction);

        this.registerReceiver(refreshReceiver, filter);
        // Every shared contact is unchecked on each resume, so returning to this screen starts
        // with no selection; contacts must already be set by loadData or this loop throws.
        for (int i = 0; i < contacts.size(); i++) {
            contacts.get(i).setIscheck(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the receiver registered in onResume before the base class tears the activity
        // down.
        unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_contact_add:
                ContactUtils.addToContacts("");
                break;
            default:
                break;
        }
    }

    private LinearLayout toolbarLayout;

    PopupWindow morePopup;

    /**
     * The popup is focusable (last constructor argument), touches on its layout go to
     * ContactsPopupTouchListener, and this activity handles clicks on its personal item.
     */
    protected void initPage() {
        View layout = getLayoutInflater().inflate(R.layout.pop_contact_more_list, null, false);
        morePopup = new PopupWindow(layout, toolbarLayout.getWidth() / 3 + 60, LinearLayout.LayoutParams.WRAP_CONTENT,
                true);
        layout.setOnTouchListener(new ContactsPopupTouchListener(this));
        ((TextView) layout.findViewById(R.id.tv_contact_more_personal)).setOnClickListener(this);
    }

    /**
     * Creates the popup on first use; once it exists, later calls only dismiss it and never
     * rebuild it.
     */
    private void toggleMorePopup() {

        if (morePopup != null) {
            morePopup.dismiss();
        } else {
            initPage();
        }
    }

}
