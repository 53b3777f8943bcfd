/*
 * Opens FindCorpActivity from the customer screen's search text, with "findType" set to 找企业电话. A
 * plain startActivity is used, so no result comes back to CustomerFragment.
 */
package com.hc360.yellowpage.fragment;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.ui.FindCorpActivity;

//切换到找企业界面
class FindCorpClickListener implements View.OnClickListener {
    final CustomerFragment customerFragment;

    FindCorpClickListener(CustomerFragment customerFragment) {
        this.customerFragment = customerFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.customerFragment.getActivity(), FindCorpActivity.class);
        intent.putExtra("findType", "找企业电话");
        this.customerFragment.startActivity(intent);
    }
}
