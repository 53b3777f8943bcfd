/*
 * Carries out the choice made in the long-press dialog. For item 0 it deletes the customer from
 * the database by cmid, removes it from the shown list and from the unfiltered snapshot, refreshes
 * the list, and then sends the "del" sync to the server. Any other index does nothing. The local
 * delete always happens before the server call.
 */
package com.hc360.yellowpage.adapter;

import android.content.DialogInterface;

import com.hc360.yellowpage.ormlite.CustomerManage;
import com.hc360.yellowpage.ormlite.CustomerManageDao;

class DeleteDialogListener implements DialogInterface.OnClickListener {
    final CustomerListAdapter2 adapter;
    final CustomerManage customer;

    DeleteDialogListener(CustomerListAdapter2 adapter, CustomerManage customer) {
        this.adapter = adapter;
        this.customer = customer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
        case 0:
            CustomerManageDao cmdao = new CustomerManageDao(adapter.context);
            cmdao.delectCustomerByCmid(customer);
            adapter.customers.remove(customer);
            // allCustomers stays null until the first filter pass, so it is only edited once it
            // exists.
            if (adapter.allCustomers != null) adapter.allCustomers.remove(customer);
            adapter.notifyDataSetChanged();
            adapter.syncCustomerTag(customer, "del");
            break;

        default:
            break;
        }
    }
}
