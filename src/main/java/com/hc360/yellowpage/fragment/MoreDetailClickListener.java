package com.hc360.yellowpage.fragment;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.ui.MoreDetailinfoAty;

class MoreDetailClickListener implements View.OnClickListener {
    final BusinessArchivesFragment paramDetailFragment;

    MoreDetailClickListener(BusinessArchivesFragment fragment) {
        this.paramDetailFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Addresses, company info and search key are read from the fragment at click time, so
        // values loaded after this listener was bound are the ones passed.
        Intent intent = new Intent(this.paramDetailFragment.getActivity(), MoreDetailinfoAty.class);
        intent.putExtra("list", this.paramDetailFragment.addresses);
        intent.putExtra("corpInfo", this.paramDetailFragment.companyInfo);
        intent.putExtra("key", this.paramDetailFragment.searchKey);
        this.paramDetailFragment.startActivity(intent);
    }
}
