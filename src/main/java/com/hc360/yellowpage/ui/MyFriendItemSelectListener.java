/*
 * Lets the friend list act as a picker: a tap puts the chosen user's name and id into the
 * activity's launching intent, returns it with result code 100 and finishes, so the caller reads
 * them in onActivityResult.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MyFriendItemSelectListener implements
        AdapterView.OnItemClickListener {
    final MyFriendActivity myFriendActivity;

    MyFriendItemSelectListener(MyFriendActivity myFriendActivity) {
        this.myFriendActivity = myFriendActivity;
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent resultIntent = myFriendActivity.getIntent();
        resultIntent.putExtra("name", myFriendActivity.users.get(position).name);
        resultIntent.putExtra("id", myFriendActivity.users.get(position).id);
        myFriendActivity.setResult(100, resultIntent);
        myFriendActivity.finish();
    }
}
