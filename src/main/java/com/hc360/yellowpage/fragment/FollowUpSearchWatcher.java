/*
 * Filters the follow-up list of CustomerFollowUpFragment2 as the search box changes. On every text
 * change it logs an analytics event through MobclickAgent while the fragment is attached. It then
 * passes a non-empty query to the adapter's filter, or for empty text gives the adapter back the
 * fragment's full followUpEntities list. It reads the fragment's package-visible fields directly.
 */
package com.hc360.yellowpage.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.umeng.analytics.MobclickAgent;

class FollowUpSearchWatcher implements TextWatcher {
    final CustomerFollowUpFragment2 fragment;

    FollowUpSearchWatcher(CustomerFollowUpFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override  // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override  // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override  // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (fragment.getActivity() != null) {
            MobclickAgent.onEvent(fragment.getActivity(), "my_customer_Import_search");
        }

        // The query is read from searchEdit rather than from the s argument.
        if (!TextUtils.isEmpty(fragment.searchEdit.getText().toString())) {
            fragment.adapter.getFilter().filter(fragment.searchEdit.getText().toString());
            return;
        }

        // This is reached only for empty text, for example after the last character is deleted,
        // and restores the full list.
        if (fragment.adapter != null) {
            fragment.adapter.setItems(fragment.followUpEntities);
        }

    }
}
