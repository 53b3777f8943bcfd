package com.hc360.yellowpage.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.greendao.QGInfo;
import com.hc360.yellowpage.greendao.QGInfoDBHelper;

import java.util.List;

/**
 * 求购信息搜索: 搜索框与最近搜索记录
 */
public class MoreQGInfoActivity extends Activity implements View.OnClickListener {
    EditText searchEdit;
    QGInfoDBHelper dbHelper;
    String zoneName;
    ViewGroup historyLayout;
    private View historyTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_qg);
        findViewById(R.id.ll_back_btn).setOnClickListener(this);
        searchEdit = (EditText) findViewById(R.id.search_bar_edit_text);
        searchEdit.setOnEditorActionListener(new MoreQGSearchEditorActionListener(this));
        findViewById(R.id.tv_serach).setOnClickListener(new MoreQGSearchClickListener(this));
        historyLayout = (ViewGroup) findViewById(R.id.more_qg_history_layout);
        historyTitle = findViewById(R.id.more_qg_history_tv);
        dbHelper = QGInfoDBHelper.getInstance(this);
        zoneName = "中国";
        if (!TextUtils.isEmpty(MyApplication.locationCity)) {
            zoneName = "中国:" + MyApplication.locationCity.replace("市", "");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadHistory();
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    // 最近的6条搜索记录, 新的在前
    private void loadHistory() {
        historyLayout.removeAllViews();
        List<QGInfo> history = dbHelper.getCropInfoBytype(1);
        historyTitle.setVisibility(history.size() == 0 ? View.GONE : View.VISIBLE);
        for (int i = history.size() - 1; i >= 0 && i >= history.size() - 6; i--) {
            TextView tag = (TextView) LayoutInflater.from(this).inflate(R.layout.text_view_flow_layout, historyLayout, false);
            tag.setText(history.get(i).getQgkey());
            tag.setOnClickListener(new MoreQGTagClickListener(this, tag));
            historyLayout.addView(tag);
        }
    }
}
