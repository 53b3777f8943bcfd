/*
 * Serves pager pages from a list of fragments built by the caller. The page count equals the list
 * size, and page index equals list index.
 */
package com.hc360.yellowpage.utils.cityandtown;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class CityFragmentPagerAdapter extends FragmentStatePagerAdapter {
	private ArrayList<Fragment> fragments;

	public CityFragmentPagerAdapter(FragmentManager fm,
			ArrayList<Fragment> fragments) {
		super(fm);
		// Stores the caller's list itself, so later changes to that list change the pages.
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int index) {
		// Returns the same pre-built instance each time, rather than creating a new fragment.
		return fragments.get(index);
	}

	@Override
	public int getCount() {

		return fragments.size();
	}
}
