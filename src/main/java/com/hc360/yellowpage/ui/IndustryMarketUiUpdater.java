/*
 * On the UI thread, hides the progress indicator and shows the loaded categories in the industry
 * list with a click listener.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.adapter.ContactsAdapter3;

class IndustryMarketUiUpdater implements Runnable {
    final IndustryMarketLoader loader;

    IndustryMarketUiUpdater(IndustryMarketLoader parent) {
        this.loader = parent;
    }

    @Override
    public void run() {
        this.loader.activity.hideHudProgress();
        // The adapter wraps activity.categories, which IndustryMarketItemClickListener also
        // indexes by position.
        ContactsAdapter3 adapter3 = new ContactsAdapter3(this.loader.activity.categories, this.loader.activity);
        this.loader.activity.industryList.setAdapter(adapter3);
        this.loader.activity.industryList.setOnItemClickListener(new IndustryMarketItemClickListener(this));
    }
}
