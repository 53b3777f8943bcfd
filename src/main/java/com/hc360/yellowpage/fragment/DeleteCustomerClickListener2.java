/*
 * Handles a choice in CustomerFollowUpFragment2's delete dialog for one follow-up entity; only the
 * first option, index 0, deletes.
 */
package com.hc360.yellowpage.fragment;

import android.content.DialogInterface;

import com.hc360.yellowpage.entity.CustomerFollowUpEntity;
import com.hc360.yellowpage.ormlite.CustomerManageDao;

class DeleteCustomerClickListener2 implements DialogInterface.OnClickListener {
    final CustomerFollowUpFragment2 owner;
    final CustomerFollowUpEntity entity;
    final int position;

    DeleteCustomerClickListener2(CustomerFollowUpFragment2 fragment, CustomerFollowUpEntity followUpEntity, int index) {
        owner = fragment;
        entity = followUpEntity;
        position = index;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // 处理删除逻辑
        if (i == 0) {
            // Steps run in order: remove the customer from the local store, report the deletion to
            // the server with tag del, drop the row at the saved position, and then refresh the
            // adapter.
            new CustomerManageDao(owner.getActivity()).delectCustomerByCmid(entity.getManage());
            owner.uploadCustomer(entity.getManage(), "del");
            owner.followUpEntities.remove(position);
            owner.adapter.notifyDataSetChanged();
        }
    }
}
