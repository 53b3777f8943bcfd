/*
 * Handles a tap on an area row. It reads the row's name and value from the owner's parallel arrays
 * and reports them to the hosting activity with page position 0. It then logs a "position"
 * analytics event with the value, the reported name and the device id.
 */
package com.hc360.yellowpage.utils.cityandtown;

import android.view.View;
import android.widget.ExpandableListView;

import com.hc360.yellowpage.MyApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class AreaChildClickListener implements ExpandableListView.OnChildClickListener {
	final AreaExpandFragment owner;
    AreaChildClickListener(AreaExpandFragment owner){
		this.owner=owner;
	}
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		String name = owner.childNames[groupPosition][childPosition];
		String value = owner.childValues[groupPosition][childPosition];
		// Tapping the already selected row sends an empty name, which the host treats as clearing
		// the choice; the value is still sent.
		if(owner.selectedName.equals(name)){
			//点击更换选择的时候,对外是不更换的.
			name = "";
		}
		((ActivitySearchTypeCityMain)owner.getActivity()).setFragmentRusult(name,value,0);
		Map<String, String> map = new HashMap<String, String>();
		map.put("value", value);
		map.put("name", name);
		map.put("deviceId", MyApplication.deviceId);
		MobclickAgent.onEvent(owner.getActivity(), "position", map);
		// Returning true marks the click as consumed.
		return true;
	}
	

}
