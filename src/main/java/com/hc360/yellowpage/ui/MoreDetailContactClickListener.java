package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MoreDetailContactClickListener implements View.OnClickListener {

    final MoreDetailinfoAty moreDetailActivity;

    MoreDetailContactClickListener(MoreDetailinfoAty moreDetailActivity1) {
        this.moreDetailActivity = moreDetailActivity1;
    }


    @Override
    public void onClick(View view) {
        Intent intent = new Intent(moreDetailActivity, WebActivity.class);
        intent.putExtra("webT", "联系方式");
        // Builds a search URL from the company title plus " 电话", URL-encoded. WebActivity opens it
        // under the title "联系方式".
        intent.putExtra("url", "https://www.baidu.com/s?wd=" + Uri.encode(moreDetailActivity.companyInfo.getSearchResultfoTitle() + " 电话"));
        moreDetailActivity.startActivity(intent);

    }
}
