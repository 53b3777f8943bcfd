/*
 * A click handler that opens WebActivity on a Baidu web search for the fragment's company title
 * followed by " 电话". It passes 联系方式 as the webT extra.
 */
package com.hc360.yellowpage.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.hc360.yellowpage.ui.WebActivity;

class ContactClickListener2 implements View.OnClickListener {

    final BusinessArchivesFragment fragment;

    ContactClickListener2(BusinessArchivesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The fragment's activity is the intent's context, so the fragment must be attached when
        // the click arrives.
        Intent toWeb = new Intent(fragment.getActivity(), WebActivity.class);
        toWeb.putExtra("webT", "联系方式");
        // The query is the company title plus " 电话", URL-encoded.
        toWeb.putExtra("url", "https://www.baidu.com/s?wd=" + Uri.encode(fragment.companyInfo.getSearchResultfoTitle() + " 电话"));
        // The activity is started through the fragment, not through the activity, using the intent
        // built above.
        fragment.startActivity(toWeb);
    }
}
