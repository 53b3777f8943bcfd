/*
 * Edits the phone numbers of one contact. The list of MyPhoneNum and the contact id arrive as
 * intent extras "list" and "cmid", and the numbers are shown through PhoneNumAdapter in a
 * ListView. Saving, adding a row and closing are handled by three listener classes that each
 * receive this activity. Those classes are in the same package, so they can reach the
 * package-private fields such as phoneAdapter, phoneNums, addViewLayout, layoutParams and
 * inflater.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.PhoneNumAdapter;
import com.hc360.yellowpage.entity.MyPhoneNum;
import com.hc360.yellowpage.utils.AppUtils;

import java.util.List;

public class ChangeContactsActivity extends ActivityBase {

    private LinearLayout backLayout;
    private TextView okView;
    private TextView addPhoneView;
    PhoneNumAdapter phoneAdapter;
    List<MyPhoneNum> phoneNums;
    RelativeLayout contentLayout;
    LinearLayout addViewLayout;
    /**
     * Size for added rows: full parent width and 50 dp high, converted to pixels with
     * AppUtils.dpToPx for this screen.
     */
    LinearLayout.LayoutParams layoutParams;
    LayoutInflater inflater;
    String customerId;
    EditText phoneEdit;
    EditText nameEdit;
    Boolean isEditing = false;

    @SuppressWarnings("unchecked")
    @Override
    void setLayout() {
        setContentView(R.layout.activity_change_contacts);
        // The extras are read here because initViews builds the adapter from phoneNums. This
        // method therefore has to run before initViews, or the adapter is built with a null list.
        phoneNums = (List<MyPhoneNum>) getIntent().getSerializableExtra("list");
        customerId = getIntent().getStringExtra("cmid");
    }

    @Override
    void initViews() {
        ListView lv = (ListView) findViewById(R.id.changecontact_listview);
        phoneAdapter = new PhoneNumAdapter(this, phoneNums);
        lv.setAdapter(phoneAdapter);
        addPhoneView = (TextView) findViewById(R.id.add_phone_tv);
        backLayout = (LinearLayout) findViewById(R.id.ll_back_btn);
        addViewLayout = (LinearLayout) findViewById(R.id.customer_addview_ll);
        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                AppUtils.dpToPx(50F, this));
        // Inflater kept for building extra rows into addViewLayout with layoutParams.
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        okView = (TextView) findViewById(R.id.tv_ok);
    }

    @Override
    void bindListeners() {
        okView.setOnClickListener(new SaveContactsClickListener(this));
        addPhoneView.setOnClickListener(new AddContactRowClickListener(this));
        backLayout.setOnClickListener(new CloseContactsClickListener(this));
    }

    @Override
    void loadData() {

    }
}
