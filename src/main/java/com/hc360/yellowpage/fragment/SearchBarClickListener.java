/*
 * Opens FindCorpActivity from SaleCommFragment's search bar with "findType" 找企业电话 and
 * "current_position" 中国; the position extra is one that FindCorpClickListener does not send.
 */
package com.hc360.yellowpage.fragment;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.ui.FindCorpActivity;

class SearchBarClickListener implements View.OnClickListener {
    final SaleCommFragment saleCommFragment;

    SearchBarClickListener(SaleCommFragment saleCommFragment) {
        this.saleCommFragment = saleCommFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.saleCommFragment.getActivity(), FindCorpActivity.class);
        intent.putExtra("current_position", "中国");
        intent.putExtra("findType", "找企业电话");
        this.saleCommFragment.startActivity(intent);
    }
}
