/*
 * Applies a confirmed phone edit from the dialog opened by a phone row's edit control. It writes
 * the name and number into the header views and the in-memory phone entry, then closes the dialog.
 * It then stores the number locally under the entry's id and posts the changed contact to the
 * server through syncContact. Cancel only closes the dialog.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

import com.hc360.yellowpage.entity.PersonTagContact;
import com.hc360.yellowpage.ormlite.ActionDao;
import com.hc360.yellowpage.ormlite.CustomerNumDao;
import com.hc360.yellowpage.view.EditContactDialog;

class PhoneEditListener implements EditContactDialog.EditContactListener {
    final CustomerDetailFragment detail;
    final View v;
    final EditContactDialog dialog;
    final int pos;

    PhoneEditListener(CustomerDetailFragment detail, View v, EditContactDialog dialog, int pos) {
        this.detail = detail;
        this.v = v;
        this.dialog = dialog;
        this.pos = pos;
    }

    @Override
    public void onConfirm(String name, String phone) {

        detail.nameText.setText(name);
        // phoneText holds the number view of the last row that refreshContacts built.
        detail.phoneText.setText(phone);
        // The view id minus 1000 gives the same index as pos, because the edit control's id was
        // set to 1000 + i.
        detail.phoneNums.get(v.getId() - 1000).setPhone(phone);
        dialog.dismiss();
        CustomerNumDao customerNumDao = new CustomerNumDao(detail.getActivity());

        // Only the entry at pos is written to the local store and synced.
        if (detail.phoneNums.size() > 0) {
            for (int i = 0; i < detail.phoneNums.size(); i++) {
                if (i == pos) {
                    customerNumDao.updatanameByid(detail.phoneNums.get(i).getId(), phone);
                    PersonTagContact pstContact = new PersonTagContact();
                    pstContact.setCmid(detail.customerId);
                    pstContact.setCreatetime(detail.phoneNums.get(i).getCreatetime());
                    // The server payload carries the local row id as cid, plus the customer id and
                    // the original create time.
                    pstContact.setCid(detail.phoneNums.get(i).getId());
                    pstContact.setName(name);
                    pstContact.setPhone(phone);
                    // The second argument is the same row id, converted to a string.
                    detail.syncContact(pstContact, detail.phoneNums.get(i).getId() + "");
                }


            }
        }
        if (detail.actions.size() > 0) {
            ActionDao actionDao = new ActionDao(detail.getActivity());
            for (int j = 0; j < detail.actions.size(); j++) {
            }
        }
    }

    @Override
    public void onCancel() {
        dialog.dismiss();

    }
}
