/*
 * Jumps the city list to a touched side-bar letter. It asks the adapter for the first position of
 * the section for that letter and scrolls there. Touches are ignored before the adapter exists,
 * while it is empty, or when the letter has no section (-1).
 */
package com.hc360.yellowpage.utils.cityandtown;

import com.hc360.yellowpage.view.SideBar;

class SideBarTouchListener implements SideBar.OnLetterChangedListener {
	final CityListFragment owner;
    SideBarTouchListener(CityListFragment owner){
		this.owner=owner;
	}
	@Override
	public void onLetterChanged(String s) {

		if(owner.cityAdapter!=null&&owner.cityAdapter.getCount()!=0){
			// Only the first character of the letter string is used, so the string must be
			// non-empty.
			int position = owner.cityAdapter.getPositionForSection(s.charAt(0));
			owner.cityAdapter.getCount();

			if (position != -1){
				owner.listView.setSelection(position);
			}
		}
	}

}
