/*
 * A click handler for the similar-company list. It records an analytics event with the device id,
 * then opens QualificationNewCorpInfoActivity for the clicked company. It reaches the fragment
 * through the response listener that created it. It passes the chosen CompanyInfoEntity as the
 * serializable extra corpInfo, together with the fragment's searchKey and companyType.
 */
package com.hc360.yellowpage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.hc360.yellowpage.ui.QualificationNewCorpInfoActivity;
import com.hc360.yellowpage.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class SimilarCompanyItemClickListener implements AdapterView.OnItemClickListener {

    final SimilarCompanyResponseListener outer;

    SimilarCompanyItemClickListener(SimilarCompanyResponseListener outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("imei",
                AppUtils.getDeviceId(outer.fragment.getActivity()
                        .getApplicationContext()));
        MobclickAgent.onEvent(outer.fragment.getActivity(),
                "yellow_freecall_similar_companies_click：", map);
        Intent intent = new Intent(outer.fragment.getActivity(),
                QualificationNewCorpInfoActivity.class);
        Bundle bundle = new Bundle();
        // position indexes companyInfos, which SimilarCompanyResponseListener set to the same list
        // the adapter displays, so row and entity match.
        bundle.putSerializable("corpInfo", outer.fragment.companyInfos.get(position));
        intent.putExtras(bundle);
        intent.putExtra("key", outer.fragment.searchKey);
        intent.putExtra("type", outer.fragment.companyType);
        outer.fragment.startActivity(intent);
    }
}
