/*
 * Keeps the tab bar in step with the result pager and loads each tab's results lazily. When a page
 * is selected, the tip is hidden, the matching tab is highlighted, and a search for the current
 * keyword runs only if that tab's list is still empty. Returning to a tab that is already loaded
 * therefore reuses its results.
 */
package com.hc360.yellowpage.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

class SearchResultPageListener implements ViewPager.OnPageChangeListener {
    final YPSearchResultListActivity activity;

    SearchResultPageListener(YPSearchResultListActivity activity) {
        this.activity = activity;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        this.activity.tipLayout.setVisibility(View.GONE);
        // Positions 0, 1 and 2 map to the yp, gs and lg lists and adapters; any other position
        // only hides the tip.
        switch(position) {
            case 0:
                this.activity.selectTab(this.activity.tabYp, this.activity.tabYpLine);
                if(this.activity.ypList.size() == 0) {
                    this.activity.loadSearchResults(this.activity.ypList, this.activity.ypAdapter, this.activity.searchName, 0);
                }
                break;
            case 1:
                this.activity.selectTab(this.activity.tabGs, this.activity.tabGsLine);
                if(this.activity.gsList.size() == 0) {
                    this.activity.loadSearchResults(this.activity.gsList, this.activity.gsAdapter, this.activity.searchName, 1);
                }
                break;
            case 2:
                this.activity.selectTab(this.activity.tabLegal, this.activity.tabLegalLine);
                if(this.activity.lgList.size() == 0) {
                    this.activity.loadSearchResults(this.activity.lgList, this.activity.lgAdapter, this.activity.searchName, 2);
                }
                break;
            default:
                break;
        }
    }

    public void onPageScrollStateChanged(int state) {
    }
}
