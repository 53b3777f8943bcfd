/*
 * Adapter change callback installed after a remark screen returns. It reloads remarks and phones
 * for the returned cmid, using the name currently in the header.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.adapter.RemarkListAdapter;

class DetailRefreshCallback implements RemarkListAdapter.OnDataChangedListener {
    final CustomerDetailFragment detail;
    final String cmid;

    DetailRefreshCallback(CustomerDetailFragment detail, String cmid) {
        this.detail = detail;
        this.cmid = cmid;
    }

    @Override
    public void onDataChanged() {
        detail.refreshContacts(cmid, detail.nameText.getText().toString());
    }
}
