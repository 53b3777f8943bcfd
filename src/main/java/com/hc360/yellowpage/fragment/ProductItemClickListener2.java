/*
 * A product-list click handler that logs an analytics event carrying the device id. It then opens
 * WebADActivity on the details page of the clicked product.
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

class ProductItemClickListener2 implements AdapterView.OnItemClickListener {

    final BusinessArchivesFragment fragment;

    ProductItemClickListener2(BusinessArchivesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The event map carries only the device id, under the key imei.
        Map<String, String> map = new HashMap<String, String>();
        map.put("imei", AppUtils.getDeviceId(fragment.getActivity()));
        MobclickAgent.onEvent(fragment.getActivity(), "yellowpage_item_click ", map);
        // position indexes memberInfo's product list directly, so the list on screen must be that
        // same list in the same order, or the wrong product opens.
        Intent toNative = new Intent(fragment.getActivity(), WebADActivity.class);

        // The product id becomes the bcid parameter.
        toNative.putExtra("url", ServerConfig.baseUrl
                + "/page/114/person/productDetails.html?bcid="
                + fragment.memberInfo.getProducts().get(position).getId());
        // webT sets the title that WebADActivity receives, here 产品详情.
        toNative.putExtra("webT", "产品详情");
        fragment.startActivity(toNative);

    }
}
