/*
 * Filters the follow-up list as the search box changes: each change logs an analytics event,
 * non-empty text runs the adapter's filter, and empty text restores filteredCustomers.
 */
package com.hc360.yellowpage.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.umeng.analytics.MobclickAgent;

class CustomerSearchWatcher implements TextWatcher {
//    监听数据改变
    final CustomerFollowUpFragment3 fragment;

    CustomerSearchWatcher(CustomerFollowUpFragment3 customerFollowUpFragment3) {
        fragment = customerFollowUpFragment3;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // getActivity() returns null once the fragment is detached, so the event is skipped then.
        if (fragment.getActivity() != null) {
            MobclickAgent.onEvent(fragment.getActivity(), "my_customer_Import_search");
        }
        if (fragment.adapter != null
                && !TextUtils.isEmpty(fragment.searchEditText.getText().toString())) {
            fragment.adapter.getFilter().filter(
                    fragment.searchEditText.getText().toString());
        } else if (fragment.adapter != null) {
            // Clearing the search box hands filteredCustomers back to the adapter, undoing the
            // last filter.
            fragment.adapter.updateCustomers(fragment.filteredCustomers);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
