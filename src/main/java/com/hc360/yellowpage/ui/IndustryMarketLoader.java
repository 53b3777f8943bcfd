/*
 * Loads the industry categories, stores them on the activity, then posts IndustryMarketUiUpdater
 * to the UI thread to display them.
 */
package com.hc360.yellowpage.ui;

import com.hc360.yellowpage.utils.AssetDataLoader;

class IndustryMarketLoader implements Runnable {
    final IndustryMarktActivity activity;

    IndustryMarketLoader(IndustryMarktActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The field is written before the post, so the updater reads the loaded categories.
        this.activity.categories = AssetDataLoader.getDevices();
        this.activity.runOnUiThread(new IndustryMarketUiUpdater(this));
    }
}
