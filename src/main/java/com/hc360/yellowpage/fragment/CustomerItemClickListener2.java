/*
 * Opens the customer detail screen for the tapped row, passing the customer's corp id, name and
 * cmid, plus a false isdelet flag, as intent extras.
 */
package com.hc360.yellowpage.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hc360.yellowpage.ui.CustomerManDetail;

class CustomerItemClickListener2 implements AdapterView.OnItemClickListener {
    final CustomerFollowUpFragment3 fragment;

    CustomerItemClickListener2(CustomerFollowUpFragment3 customerFollowUpFragment3) {
        fragment = customerFollowUpFragment3;
    }

    @Override
//    listView的点击事件
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(fragment.getActivity(), CustomerManDetail.class);
        // Row position i indexes fragment.filteredCustomers directly; note that the id extra holds
        // the corp id, not the cmid.
        intent.putExtra("id", fragment.filteredCustomers.get(i).getCorpid());
        intent.putExtra("title", fragment.filteredCustomers.get(i).getName());
        intent.putExtra("isdelet", false);
        intent.putExtra("cmid", fragment.filteredCustomers.get(i).getCmid());
        fragment.getActivity().startActivity(intent);
    }
}
