/*
 * Opens a web page for a tapped product after logging an analytics event with the device id.
 */
package com.hc360.yellowpage.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hc360.yellowpage.ui.WebADActivity;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.ServerConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class ProductItemClickListener implements AdapterView.OnItemClickListener {
	final ProductDisplayFragment fragment;

	ProductItemClickListener(
			ProductDisplayFragment productDisplayFragment) {
		fragment = productDisplayFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Map<String, String> map=new HashMap<String, String>();
		map.put("imei", AppUtils.getDeviceId(fragment.getActivity()));

		MobclickAgent.onEvent(fragment.getActivity(),
				"yellowpage_item_click ",map);

		Intent iit=new Intent(fragment.getActivity(),WebADActivity.class);

		// The grid adapter was built from this same company.getProducts() list, so position
		// indexes it directly. The product id becomes the bcid query value on a page under
		// baseUrl.
		iit.putExtra("url", ServerConfig.baseUrl+"/page/114/person/productDetails.html?bcid="+fragment.company.getProducts().get(position).getId());
		iit.putExtra("webT", "产品详情");
		fragment.startActivity(iit);
	}
}
