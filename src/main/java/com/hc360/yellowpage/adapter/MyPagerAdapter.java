/*
 * Pager adapter that reports as many pages as there are company-info entities in its items list.
 */
package com.hc360.yellowpage.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.hc360.yellowpage.entity.FindCompanyInfoEntity;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {
	
	List<FindCompanyInfoEntity> items;

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return false;
	}

	@Override
	public int getCount() {
		return items.size();
	}

}
