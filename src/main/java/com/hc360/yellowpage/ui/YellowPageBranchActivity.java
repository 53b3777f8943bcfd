/*
 * Lists branch entries passed in the "data" intent extra, using the shared member-info list layout
 * under its own title. Tapping a row opens FindCorpActivity set to a credit query, with that row's
 * getUser value as the search name.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.ShareholderAdapter;
import com.hc360.yellowpage.entity.YellowPageShareholderEntity;

import java.util.ArrayList;
import java.util.List;

public class YellowPageBranchActivity extends ActivityBase implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    private RelativeLayout backLayout;
    private ShareholderAdapter adapter;
    private ListView listView;
    private List<YellowPageShareholderEntity> items = new ArrayList<YellowPageShareholderEntity>();

    @Override
    void setLayout() {
        setContentView(R.layout.activity_memberinfo_list);
    }

    @Override
    void initViews() {
        listView = (ListView) findViewById(R.id.lv_change_records);
        backLayout = (RelativeLayout) findViewById(R.id.rl_midtext_back);
        TextView title = (TextView) findViewById(R.id.tv_funcbar_title_text);
        title.setText("分支机构");
    }

    @Override
    void bindListeners() {
        backLayout.setOnClickListener(this);
    }

    @Override
    void loadData() {
        // The extra must be a serialized List of YellowPageShareholderEntity; a missing extra
        // leaves items null, and because the cast is unchecked a wrong element type fails only
        // when an element is used.
        items = (List<YellowPageShareholderEntity>) getIntent().getSerializableExtra("data");
        adapter = new ShareholderAdapter(this, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_midtext_back:
                finish();
                break;

        }

    }

    /**
     * position indexes items directly, the same list handed to the adapter.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, FindCorpActivity.class);
        // FindCorpActivity receives this exact text as findType, so both sides must spell it the
        // same.
        intent.putExtra("findType", "企业信用查询");
        intent.putExtra("searchName", items.get(position).getUser());
        startActivity(intent);
    }
}
