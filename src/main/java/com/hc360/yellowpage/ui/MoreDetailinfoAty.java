package com.hc360.yellowpage.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.AddressEntity;
import com.hc360.yellowpage.entity.CompanyInfoEntity;
import com.hc360.yellowpage.utils.CallTypePopup;

import java.util.ArrayList;

/**
 * 企业的全部联系方式; 点击号码拨打, 最后一行到网页查找联系方式
 */
public class MoreDetailinfoAty extends Activity implements View.OnClickListener {
    CompanyInfoEntity companyInfo;
    private ArrayList<AddressEntity> addresses;
    private LinearLayout listLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_detail);
        companyInfo = (CompanyInfoEntity) getIntent().getSerializableExtra("corpInfo");
        addresses = (ArrayList<AddressEntity>) getIntent().getSerializableExtra("list");
        findViewById(R.id.ll_back_btn).setOnClickListener(new MoreDetailBackClickListener(this));
        ((TextView) findViewById(R.id.ll_title)).setText(companyInfo.getSearchResultfoTitle());
        listLayout = (LinearLayout) findViewById(R.id.more_detail_list_layout);
        for (int i = 0; i < addresses.size(); i++) {
            View row = addRow(R.drawable.dianhua, addresses.get(i).getAddress(), addresses.get(i).getType());
            row.setId(i);
            row.setOnClickListener(this);
        }
        addRow(R.drawable.yanjing, "查看联系方式", "百度").setOnClickListener(new MoreDetailContactClickListener(this));
    }

    private View addRow(int icon, String text, String name) {
        View row = View.inflate(this, R.layout.fragment_businessaraddview_item, null);
        ((ImageView) row.findViewById(R.id.fragement_business_img_call)).setImageResource(icon);
        ((TextView) row.findViewById(R.id.business_telphone_tv)).setText(text);
        ((TextView) row.findViewById(R.id.business_name_tv)).setText(name);
        listLayout.addView(row);
        return row;
    }

    @Override
    public void onClick(View v) {
        new CallTypePopup(this, listLayout, addresses.get(v.getId()).getAddress(),
                companyInfo.getSearchResultfoTitle(), getIntent().getStringExtra("key"), "");
    }
}
