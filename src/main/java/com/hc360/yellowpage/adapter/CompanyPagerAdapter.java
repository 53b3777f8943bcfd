/*
 * Reports one ViewPager page per entry of the company list passed in. The list is held by
 * reference, so later changes to it change the count, and isViewFromObject answers false for every
 * view and object pair.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.hc360.yellowpage.entity.FindCompanyInfoEntity;

import java.util.List;

public class CompanyPagerAdapter extends PagerAdapter {
    private Context context;
    List<FindCompanyInfoEntity> companies;

    public CompanyPagerAdapter(Context context, List<FindCompanyInfoEntity> companies) {
        this.context = context;
        this.companies = companies;
    }

    @Override
    public int getCount() {
        return companies.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return false;
    }
}
