/*
 * Reloads the remarks and phone rows for the captured customer id when the remark list adapter
 * reports a change. The contact name used is whatever the header shows at that moment.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.adapter.RemarkListAdapter;

class ActionRefreshCallback implements RemarkListAdapter.OnDataChangedListener {
    final CustomerDetailFragment detail;
    final String customerId;

    ActionRefreshCallback(CustomerDetailFragment detail, String customerId) {
        this.detail = detail;
        this.customerId = customerId;
    }

    @Override
    public void onDataChanged() {
        detail.refreshContacts(customerId, detail.nameText.getText().toString());
    }
}
