/*
 * Shows every call-log entry for one phone number, passed in the intent extra "phoneNumber",
 * taking the entries from ContactUtils.getCallLogsByNumber and rendering them with
 * CallLogDetailAdapter. The shared title bar is reused with a fixed title and its right icon
 * hidden, and only the back area reacts to clicks, closing the screen.
 */
package com.hc360.yellowpage.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.CallLogDetailAdapter;
import com.hc360.yellowpage.entity.CallLogEntity;
import com.hc360.yellowpage.utils.ContactUtils;

import java.util.List;

public class CallLogDetailsActivity extends ActivityBase implements View.OnClickListener {

    private ListView listView;
    private RelativeLayout backLayout;
    private TextView titleText;
    private CallLogDetailAdapter adapter;
    private ImageView rightItem;
    private LinearLayout rightFindLayout;

    @Override
    void setLayout() {
        setContentView(R.layout.activity_calllog_details_list);
    }

    @Override
    void initViews() {
        listView = (ListView) findViewById(R.id.lv_calllog_details_list);
        backLayout = (RelativeLayout) findViewById(R.id.rl_midtext_back);
        titleText = (TextView) findViewById(R.id.tv_funcbar_title_text);
        rightItem = (ImageView) findViewById(R.id.iv_right_item);
        rightFindLayout = (LinearLayout) findViewById(R.id.ll_right_find);
        // The right-hand icon of the title bar is hidden; rightFindLayout is looked up but left as
        // the layout sets it.
        titleText.setText("通话记录");
        rightItem.setVisibility(View.GONE);
    }

    @Override
    void bindListeners() {
        backLayout.setOnClickListener(this);
    }

    @Override
    void loadData() {
        // getStringExtra gives null when the extra is absent, and that null is passed on to
        // ContactUtils unchanged.
        String number = getIntent().getStringExtra("phoneNumber");
        adapter = new CallLogDetailAdapter(this);
        List<CallLogEntity> list = ContactUtils.getCallLogsByNumber(number);
        // A null or empty result shows a short toast and asks the activity to finish, since there
        // is nothing to list.
        if (list == null || list.size() == 0) {
            Toast.makeText(this, "没有记录", Toast.LENGTH_SHORT).show();
            finish();
        }
        adapter.setItems(list);
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_midtext_back:
                finish();
                break;
            default:
                break;
        }
    }

}
