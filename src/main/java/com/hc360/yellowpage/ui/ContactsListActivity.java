/*
 * Shows the application-wide contact list as the main contacts screen, with a search field, a
 * letter side bar, an add button and a "more" popup menu. The ActivityBase hooks set the layout,
 * find views, attach listener objects built with this activity, and in loadData find the
 * function-bar buttons and bind a ContactsAdapter to the list held in MyApplication. Every button
 * click, including the personal item inside the popup, goes through the single onClick switch. A
 * receiver for ServerConfig.allContactChangedAction is registered in onResume and removed in
 * onDestroy.
 */
package com.hc360.yellowpage.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.ContactsAdapter;
import com.hc360.yellowpage.entity.ContactsEntity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ContactUtils;
import com.hc360.yellowpage.utils.ContactsSortComparator;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.CircleView;
import com.hc360.yellowpage.view.SideBar;

import java.util.ArrayList;

public class ContactsListActivity extends ActivityBase implements View.OnClickListener {

    private static final String FM_TAG = "FM_TEST";
    /**
     * Values placed in the "is_login" extra for LoginActivity: 0 when no device id is known, 1
     * otherwise.
     */
    private static int LOGGED_OUT = 0;
    private static int LOGGED_IN = 1;

    ListView contactListView;
    /**
     * Same list instance as MyApplication.contacts, assigned in loadData without copying.
     */
    ArrayList<ContactsEntity> contacts;
    private SideBar letterSideBar;
    ContactsSortComparator loadingHelper;
    ContactsAdapter contactAdapter;
    private CircleView letterDialog;

    private TextView filterView;
    private LinearLayout funcBarLayout;

    MyApplication app;
    private ImageView addButton;
    private ImageView moreButton;
    private LinearLayout moreLayout;

    private BroadcastReceiver refreshReceiver = new ContactsReceiver(this);

    @Override
    void setLayout() {
        setContentView(R.layout.activity_contact);
    }

    @Override
    void initViews() {

        filterView = (TextView) findViewById(R.id.contact_filter_tv);
        // The filter text acts as a button that opens SearchContactActivity.
        filterView.setOnClickListener(this);
        funcBarLayout = (LinearLayout) findViewById(R.id.ll_funcbar_contact);
        contactListView = (ListView) findViewById(R.id.contacts_list_view);
        letterSideBar = (SideBar) findViewById(R.id.sidrbar);
        letterDialog = (CircleView) findViewById(R.id.dialog);
        letterDialog.setBackgroundColor(Color.parseColor("#000000"));
        letterSideBar.setTextView(letterDialog);

    }

    @Override
    void bindListeners() {
        contactListView.setOnItemClickListener(new ContactItemClickListener(this));
        letterSideBar.setOnTouchingLetterChangedListener(new SideBarLetterListener(this));
    }

    @Override
    void loadData() {
        // Finds the function bar a second time; initPage reads its width to size the popup.
        funcBarLayout = (LinearLayout) findViewById(R.id.ll_funcbar_contact);
        addButton = (ImageView) findViewById(R.id.iv_contact_add);
        moreButton = (ImageView) findViewById(R.id.iv_contact_more);
        moreLayout = (LinearLayout) findViewById(R.id.ll_contact_more);
        addButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        app = (MyApplication) getApplication();
        contacts = app.contacts;

        loadingHelper = new ContactsSortComparator();

        contactAdapter = new ContactsAdapter(this, contacts);
        contactListView.setAdapter(contactAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter(ServerConfig.allContactChangedAction);

        this.registerReceiver(refreshReceiver, filter);

    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.contact_filter_tv:
                startActivity(new Intent(this, SearchContactActivity.class));
                break;
            case R.id.iv_contact_add:
                ContactUtils.addToContacts("");
                break;
            case R.id.ll_contact_more:
                // toggleMorePopup either builds the popup (first tap) or dismisses the existing
                // one, and the next line shows it again below the tapped view, so every tap ends
                // with the menu visible.
                toggleMorePopup();
                morePopup.showAsDropDown(view, 0, 0);
                break;
            case R.id.iv_contact_more:
                // Same handling as the row above, anchored to the icon instead of the row.
                toggleMorePopup();
                morePopup.showAsDropDown(view, 0, 0);
                break;
            case R.id.tv_contact_more_personal:
                // The personal item's listener is set only in initPage, which also creates
                // morePopup, so the popup exists whenever this branch runs.
                morePopup.dismiss();

                // Both branches open LoginActivity; only the "is_login" value differs, chosen by
                // whether AppInfo.deviceId is null.
                if (AppInfo.deviceId == null) {
                    Intent icon = new Intent(this, LoginActivity.class);

                    icon.putExtra("is_login", LOGGED_OUT);

                    startActivity(icon);
                } else {
                    Intent icon = new Intent(this, LoginActivity.class);
                    icon.putExtra("is_login", LOGGED_IN);
                    startActivity(icon);
                }
                break;
            default:
                break;
        }
    }

    PopupWindow morePopup;

    /**
     * Sizes the popup to a third of the function bar's width plus 60 pixels, e.g. a 1080-pixel bar
     * gives 1080 / 3 + 60 = 420; before the bar is laid out getWidth returns 0 and the popup is
     * only 60 wide.
     */
    protected void initPage() {
        View layout = getLayoutInflater().inflate(R.layout.pop_contact_more_list, null, false);
        morePopup = new PopupWindow(layout, funcBarLayout.getWidth() / 3 + 60, LinearLayout.LayoutParams.WRAP_CONTENT,
                true);
        layout.setOnTouchListener(new TouchDismissListener(this));
        ((TextView) layout.findViewById(R.id.tv_contact_more_personal)).setOnClickListener(this);
    }

    /**
     * Builds the popup only when none exists; an existing one is dismissed and reused, never
     * rebuilt.
     */
    private void toggleMorePopup() {

        if (morePopup != null) {
            morePopup.dismiss();
        } else {
            initPage();
        }
    }

}
