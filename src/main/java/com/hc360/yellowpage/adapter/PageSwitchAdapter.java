package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.hc360.yellowpage.ui.FragmentCall;
import com.hc360.yellowpage.ui.FragmentContact;
import com.hc360.yellowpage.ui.FragmentFind;
import com.hc360.yellowpage.ui.FragmentYellowPage;

import java.util.ArrayList;

/**
 * {@link FragmentPagerAdapter} derivative, which will keep every loaded fragment in memory. If this becomes too memory
 * intensive, it may be best to switch to a {@link android.support.v4.app.FragmentStatePagerAdapter}.
 */
public class PageSwitchAdapter extends FragmentPagerAdapter {

	private ArrayList<Fragment> fragments;
	private Context context;

	public PageSwitchAdapter(FragmentManager fm, Context context) {
		super(fm);
		this.context = context;
		// The add order fixes page positions: 0 call, 1 contact, 2 find, 3 yellow page.
		fragments = new ArrayList<Fragment>();
		fragments.add(new FragmentCall());
		fragments.add(new FragmentContact());
		fragments.add(new FragmentFind(this.context));
		fragments.add(new FragmentYellowPage());
	}

	@Override
	public Fragment getItem(int position) {
		// Positions outside 0..size-1 return null instead of throwing.
		if (position >= 0 && position < fragments.size()) {
			return fragments.get(position);
		} else {
			return null;
		}
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles are 1-based, so position 0 is shown as "Section 1".
		return "Section " + (position + 1);
	}
}
