/*
 * Opens MoreDetailinfoAty from BusinessArchivesFragment, passing its addresses, companyInfo and
 * searchKey as the extras "list", "corpInfo" and "key". The fields are read at click time, so the
 * activity gets whatever the fragment holds at that moment.
 */
package com.hc360.yellowpage.fragment;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.ui.MoreDetailinfoAty;

class MoreDetailClickListener implements View.OnClickListener {
    final BusinessArchivesFragment fragment;

    MoreDetailClickListener(BusinessArchivesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), MoreDetailinfoAty.class);
        intent.putExtra("list", this.fragment.addresses);
        intent.putExtra("corpInfo", this.fragment.companyInfo);
        intent.putExtra("key", this.fragment.searchKey);
        this.fragment.startActivity(intent);
    }
}
