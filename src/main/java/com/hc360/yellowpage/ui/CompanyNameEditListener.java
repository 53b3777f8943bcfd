/*
 * Receives the company-name dialog's confirm or cancel. Confirm shows the entered company in the
 * header. If the company is non-empty, it also stores it locally against the customer id and posts
 * it to the server. Both paths close the dialog.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;

import com.hc360.yellowpage.ormlite.CustomerManageDao;
import com.hc360.yellowpage.view.EditContactDialog;

class CompanyNameEditListener implements EditContactDialog.EditContactListener {
    final CustomerDetailFragment detail;
    final EditContactDialog dialog;

    CompanyNameEditListener(CustomerDetailFragment detail, EditContactDialog dialog) {
        this.detail = detail;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm(String name, String company) {
        detail.workerText.setText(company);
        CustomerManageDao customerManageDao = new CustomerManageDao(detail.getActivity());
        // An empty company still replaces the header text, but it is neither saved locally nor
        // sent to the server.
        if (!TextUtils.isEmpty(company)) {
            customerManageDao.updataSelfDataByCmid(detail.customerId, company);
            //同步公司名
            detail.syncCustomerName(company, detail.customerId);
        }
        dialog.dismiss();

    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
