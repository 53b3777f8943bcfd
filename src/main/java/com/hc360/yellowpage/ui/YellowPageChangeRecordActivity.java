/*
 * Shows the change records passed in the "data" intent extra as a plain list under its own title
 * on the shared member-info layout; the back row closes the screen, and rows have no click
 * handling.
 */
package com.hc360.yellowpage.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.ChangeRecordAdapter;
import com.hc360.yellowpage.entity.YellowPageChangeEntity;

import java.util.ArrayList;
import java.util.List;

public class YellowPageChangeRecordActivity extends ActivityBase implements View.OnClickListener {

    private RelativeLayout backLayout;
    private ChangeRecordAdapter adapter;
    private ListView listView;
    private List<YellowPageChangeEntity> items = new ArrayList<YellowPageChangeEntity>();

    @Override
    void setLayout() {
        setContentView(R.layout.activity_memberinfo_list);
    }

    @Override
    void initViews() {
        listView = (ListView) findViewById(R.id.lv_change_records);
        backLayout = (RelativeLayout) findViewById(R.id.rl_midtext_back);
        TextView title = (TextView) findViewById(R.id.tv_funcbar_title_text);
        title.setText("变更记录");
    }

    @Override
    void bindListeners() {
        backLayout.setOnClickListener(this);
    }

    @Override
    void loadData() {
        // Needs a serialized List of YellowPageChangeEntity under "data"; a missing extra leaves
        // items null, and the unchecked cast lets a wrong element type fail later, when an element
        // is used.
        items = (List<YellowPageChangeEntity>) getIntent().getSerializableExtra("data");
        adapter = new ChangeRecordAdapter(this, items);
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_midtext_back:
                finish();
                break;

        }

    }
}
