/*
 * Handles editor actions on the market detail's search box. For action id 3 it hides the keyboard
 * and, if the text is not empty, opens YPSearchResultListActivity with the text as searchName.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.hc360.yellowpage.utils.AppUtils;

class NationSpecialSearchEditorListener implements TextView.OnEditorActionListener {
    final NationSpecialMarketDetailActivity activity;
    NationSpecialSearchEditorListener(NationSpecialMarketDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled;
        // Action 3 is always consumed, even when the text is empty; any other action returns false
        // so default handling runs.
        if(actionId == 3) {
            ((InputMethodManager)view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
            // Empty input closes the keyboard but starts no search.
            if(!AppUtils.isEmptyOrNull(activity.searchEdit.getText().toString())) {
                Intent intent = new Intent(activity, YPSearchResultListActivity.class);
                intent.putExtra("searchName", activity.searchEdit.getText().toString());
                activity.startActivity(intent);
            }
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
