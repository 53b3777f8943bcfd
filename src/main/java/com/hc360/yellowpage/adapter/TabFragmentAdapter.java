/*
 * Supplies ViewPager pages from a list of fragments given at construction. Page i is
 * fragments.get(i), and the page count is the list size. FragmentPagerAdapter keeps created
 * fragments in the FragmentManager, so getItem runs only when a page has no existing fragment.
 */
package com.hc360.yellowpage.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * ViewPager适配器
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {
	ArrayList<Fragment> fragments;

	public TabFragmentAdapter(FragmentManager fm,
			ArrayList<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The superclass either reattaches the fragment already in the FragmentManager for this
		// position or creates one through getItem.
		return (Fragment) super.instantiateItem(container, position);
	}
}
