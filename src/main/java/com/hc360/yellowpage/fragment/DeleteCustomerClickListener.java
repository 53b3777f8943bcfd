/*
 * Handles the choice made in the delete dialog. For the first item it deletes the customer from
 * the local database, uploads it with the tag "del", removes the row at the stored position from
 * followUpList and refreshes the adapter.
 */
package com.hc360.yellowpage.fragment;

import android.content.DialogInterface;

import com.hc360.yellowpage.entity.CustomerFollowUpEntity;
import com.hc360.yellowpage.ormlite.CustomerManageDao;

class DeleteCustomerClickListener implements DialogInterface.OnClickListener {
    final CustomerFollowUpFragment fragment;
    final CustomerFollowUpEntity entity;
    final int position;
    DeleteCustomerClickListener(CustomerFollowUpFragment fragment,CustomerFollowUpEntity entity,int position) {
        this.fragment=fragment;
        this.entity=entity;
        this.position=position;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        // Index 0 is the only item showDeleteDialog offers.
        if (i == 0) {
            CustomerManageDao customerManageDao = new CustomerManageDao(fragment.getActivity());
            customerManageDao.delectCustomerByCmid(entity.getManage());
            // The upload serializes the CustomerManage still held by the entity, which remains
            // available after the database delete.
            fragment.uploadCustomer(entity. getManage(),"del");
            // The position was captured when the dialog opened, so it indexes followUpList as the
            // list stood at that moment.
            fragment.followUpList.remove(position);
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
