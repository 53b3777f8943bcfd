/*
 * Opens the company detail screen for the tapped company when a device id is set; otherwise it
 * sends the user to LoginActivity.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.hc360.yellowpage.entity.CompanyInfoEntity;
import com.hc360.yellowpage.utils.AppInfo;

class StarCorpsItemListener implements AdapterView.OnItemClickListener {
	StarCorpsActivity activity;
	StarCorpsItemListener(StarCorpsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		// TextUtils.isEmpty already treats null as empty, so both a null and an empty id take the
		// login branch.
		if(AppInfo.deviceId != null && !TextUtils.isEmpty(AppInfo.deviceId)){//已经登录
			Intent intent = new Intent(activity,QualificationNewCorpInfoActivity.class);
			Bundle bundle = new Bundle();
			CompanyInfoEntity corpEntity = activity.corpList.get(position);
			// Sets the search-result field to "0" on the same entity object held in corpList, not
			// on a copy, before passing it in the bundle.
			corpEntity.setSearchResultfoAs("0");
			bundle.putSerializable("corpInfo", corpEntity);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		}else{
			Intent intent = new Intent(activity,LoginActivity.class);
			activity.startActivity(intent);
		}
	}
}
