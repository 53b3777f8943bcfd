/*
 * Turns a tap in the city list into a pick on the owning fragment. Row 0 is the current-city row:
 * it reports MyApplication.locationCity joined with the owner's myCity as the key, and myCity as
 * the name. Every other row reports the adapter item's province name as the key and its city name
 * as the name.
 */
package com.hc360.yellowpage.utils.cityandtown;

import android.view.View;
import android.widget.AdapterView;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.entity.ChoiceCityEnity;

class CityItemClickListener implements AdapterView.OnItemClickListener {
	final CityListFragment owner;
    CityItemClickListener(CityListFragment owner){
		this.owner=owner;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id0) {
		if (position == 0) {
			//如果有选了城市则显示城市
			if((owner.myCity==null || !owner.myCity.equals("")) && (owner.myCity==null || !owner.myCity.equals(""))){
				owner.onCityPicked("" + MyApplication.locationCity + "" + owner.myCity,owner.myCity);
			}
		} else {
			// Assumes the adapter item at this position is a citylistEnity.
			owner.onCityPicked(((ChoiceCityEnity.citylistEnity) owner.cityAdapter.getItem(position)).getProvname(),((ChoiceCityEnity.citylistEnity) owner.cityAdapter.getItem(position)).getName());
		}

	}

}
