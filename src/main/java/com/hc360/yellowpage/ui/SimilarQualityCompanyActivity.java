/*
 * Shows a company list screen whose adapter is given a single blank CompanyInfoEntity, so the list
 * holds exactly one empty row and nothing is fetched.
 */
package com.hc360.yellowpage.ui;

import android.widget.ListView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.CompanyInfoAdapter3;
import com.hc360.yellowpage.entity.CompanyInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class SimilarQualityCompanyActivity extends ActivityBase
{
    private CompanyInfoAdapter3 corpsAdapter;
    private List<CompanyInfoEntity> corpsList = new ArrayList<>();
    private ListView resultListView;

    @Override
    void setLayout()
    {
        setContentView(R.layout.activity_quality_company_result);
    }

    @Override
    void initViews()
    {
        resultListView = (ListView) findViewById(R.id.lv_sqc);
    }

    @Override
    void bindListeners()
    {
    }

    @Override
    void loadData()
    {
        corpsAdapter = new CompanyInfoAdapter3(this, "", 1);
        // The one default-constructed entity is the only row the list will ever show.
        corpsList.add(new CompanyInfoEntity());
        corpsAdapter.setItems(corpsList);
        resultListView.setAdapter(corpsAdapter);
    }
}
