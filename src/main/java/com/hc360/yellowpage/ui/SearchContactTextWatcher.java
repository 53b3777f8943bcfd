/*
 * Filters the shown contacts on each keystroke by passing the full current text of the search
 * field to filterContacts.
 */
package com.hc360.yellowpage.ui;

import android.text.Editable;
import android.text.TextWatcher;

class SearchContactTextWatcher implements TextWatcher {
    final SearchContactActivity activity;

    SearchContactTextWatcher(SearchContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence value, int start, int before, int count) {
        // Filtering runs in onTextChanged; the before and after callbacks are empty.
        activity.filterContacts(value.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence value, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
