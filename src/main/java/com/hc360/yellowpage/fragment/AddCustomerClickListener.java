/*
 * Opens CustomerManActivity when the customer screen's add icon is tapped, passing "ishow" as true
 * and starting it through CustomerFragment with request code 200, so the result is delivered back
 * to that fragment.
 */
package com.hc360.yellowpage.fragment;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.ui.CustomerManActivity;

/**
 * 客户页面添加按钮点击
 */
class AddCustomerClickListener implements View.OnClickListener {
    final CustomerFragment customerFragment;

    AddCustomerClickListener(CustomerFragment customerFragment) {
        this.customerFragment = customerFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.customerFragment.getActivity(), CustomerManActivity.class);
        intent.putExtra("ishow", true);
        this.customerFragment.startActivityForResult(intent, 200);
    }
}
