/*
 * Opens ContactInfoActivity with type "calllog" for the contact of a call-log row. A saved contact
 * is passed as found by lookupContact. Any other number is turned into a ContactsEntity built
 * here, flagged with the notContact extra.
 */
package com.hc360.yellowpage.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.ContactsEntity;
import com.hc360.yellowpage.entity.NumberEntity;
import com.hc360.yellowpage.ui.ContactInfoActivity;
import com.hc360.yellowpage.utils.AppUtils;

import java.util.ArrayList;

class CallLogContactClickListener implements View.OnClickListener {
    final CallLogView view;
    /**
     * The Intent is made once in the constructor and reused on every click. Extras written by one
     * click stay on it until a later click overwrites the same key.
     */
    Intent intent;

    CallLogContactClickListener(CallLogView view) {
        this.view = view;
        this.intent = new Intent(this.view.context, ContactInfoActivity.class);
    }

    @Override
    public void onClick(View v) {
        Bundle mbundle = new Bundle();
        ContactsEntity contactEntity;
        if (this.view.contact.isMyContact) {
            // A saved contact is resolved again by its last number, rather than built from the
            // row.
            mbundle.putSerializable("Contact", this.view.lookupContact(this.view.contact.Last_Contact_Number));
            this.intent.putExtras(mbundle);
        } else {
            contactEntity = new ContactsEntity();
            // The display name is set only for enterprise users. It is the enterprise name, or the
            // number when that name is empty or null. Other numbers get no display name here.
            if (this.view.contact.isEnterpriseUser) {
                if (AppUtils.isEmptyOrNull(this.view.contact.enterpriseName)) {
                    contactEntity.setDisplayName(this.view.contact.Last_Contact_Number);
                } else {
                    contactEntity.setDisplayName(this.view.contact.enterpriseName);
                }
            }
            contactEntity.setPhoneNum(this.view.contact.Last_Contact_Number);
            contactEntity.setAddresses(null);
            contactEntity.setBirthday(null);
            contactEntity.setCompany(null);
            contactEntity.setIsStar(false);
            contactEntity.setMyContact(false);
            // When calltype is null, the type shown comes from AppUtils.getCallLogLocation for
            // this contact.
            if (this.view.contact.calltype == null) {
                contactEntity.setPhoneNumberType(AppUtils.getCallLogLocation(this.view.context, this.view.contact));
            } else {
                contactEntity.setPhoneNumberType(this.view.contact.calltype);
            }
            // The avatar URI points at the default avatar drawable inside the app's own package.
            contactEntity.setPhotoThumbnaillUri("android.resource://com.hc360.yellowpage/" + R.drawable.contact_default_avatar);
            // The only number entry is a literal label pair with flag 3, not a real phone number.
            NumberEntity numberentity = new NumberEntity();
            numberentity.setNumber("通话记录");
            numberentity.setType("查看他与您得通话记录");
            numberentity.setFlag(3);
            contactEntity.setNumbers(new ArrayList());
            contactEntity.getNumbers().add(numberentity);
            mbundle = new Bundle();
            mbundle.putSerializable("Contact", contactEntity);
            this.intent.putExtra("notContact", "notContact");
            this.intent.putExtras(mbundle);
        }
        this.intent.putExtra("type", "calllog");
        this.view.context.startActivity(this.intent);
    }
}
