/*
 * Receives the Baidu native ad result for one page of company results and, on success, wraps the
 * first ad in a CompanyInfoEntity, splices it into the activity's shared companies list and
 * refreshes the result adapter. Failures are only logged.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.hc360.yellowpage.entity.CompanyInfoEntity;

import java.util.List;

/**
 * Inserts the native Baidu ad at a fixed item offset for the loaded page.
 */
class BaiduAdLoadListener implements BaiduNative.BaiduNativeNetworkListener {
    final FindCorpResultActivity activity;
    final int page;

    BaiduAdLoadListener(FindCorpResultActivity activity, int i) {
        this.activity = activity;
        this.page = i;
    }

    @Override
    public void onNativeFail(NativeErrorCode nativeErrorCode) {
        Log.w("ListViewActivity", "onNativeFail reason:" + nativeErrorCode.name());
    }

    @Override
    public void onNativeLoad(List<NativeResponse> list) {
        if (list != null && list.size() > 0) {
            // Target index is the fourth row of this page; for example page 2 with a pageSize of
            // 20 gives (2-1)*20+3 = 23.
            int i = ((this.page - 1) * FindCorpResultActivity.pageSize) + 3;
            // The ad is dropped when the list is not yet longer than that index, so add(i, ...)
            // never gets an out-of-range position.
            if (this.activity.companies != null && this.activity.companies.size() > i) {
                CompanyInfoEntity companyInfoEntity = new CompanyInfoEntity();
                companyInfoEntity.setResponse(list.get(0));
                this.activity.companies.add(i, companyInfoEntity);
                this.activity.resultAdapter.notifyDataSetChanged();
            }
        }
    }
}
