/*
 * Removes the phone number at a fixed position from PhoneNumAdapter's static list and refreshes
 * that adapter.
 */
package com.hc360.yellowpage.adapter;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {

    final PhoneNumAdapter adapter;
    final int position;

    DeleteClickListener(PhoneNumAdapter phoneNumAdapter2, int position) {
		adapter = phoneNumAdapter2;
        this.position = position;
    }

    public void onClick(View arg0) {
        // Removal has to come before notifyDataSetChanged so the redraw sees the shorter list.
        PhoneNumAdapter.phoneNums.remove(position);
        adapter.notifyDataSetChanged();
    }

}
