/*
 * Fills the QGinfo detail screen from the detail reply: it parses a QGdetialInfoEntity, shows the
 * address, sets the number to call, starts the user info request for detailId, then copies title,
 * HTML content, count, times, company and image from the first search result. Any exception stops
 * the remaining steps and only prints a stack trace.
 */
package com.hc360.yellowpage.ui;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.QGdetialInfoEntity;
import com.hc360.yellowpage.entity.searchResultInfo;

class InfoDetailResponseListener implements Response.Listener {
    final QGinfoDetailPageActivity activity;
    /**
     * The detail ID this request was made for, passed on to fetchUserInfo.
     */
    final String detailId;

    InfoDetailResponseListener(QGinfoDetailPageActivity activity, String detailId) {
        this.activity = activity;
        this.detailId = detailId;
    }

    @Override
    public void onResponse(Object response) {
        parseDetail((String) response);
    }

    public void parseDetail(String detail) {
        try {
            Gson gson = new Gson();
            QGdetialInfoEntity responseEntity = gson.fromJson(detail, QGdetialInfoEntity.class);

            // An address of just "中国" is replaced by a placeholder that tells the user to phone
            // for it.
            if (responseEntity != null && !TextUtils.isEmpty(responseEntity.getAddress()) && responseEntity.getAddress().equals("中国")) {
                responseEntity.setAddress("买家保密，请电话联系获取");
            }
            activity.addressView.setText(responseEntity.getAddress());

            // InfoDetailPhoneListener also writes calledNumber, so whichever response is handled
            // last decides the number.
            activity.calledNumber = responseEntity.getUserPhone();
            activity.fetchUserInfo(this.detailId);

            // With no phone number the free call area is hidden.
            if (TextUtils.isEmpty(responseEntity.getUserPhone())) {
                activity.freeCallLayout.setVisibility(View.GONE);
            }

            if (responseEntity.getSearchResultInfo() != null && !responseEntity.getSearchResultInfo().isEmpty()) {
                activity.titleView.setText(responseEntity.getSearchResultInfo().get(0).getSearchResultfoTitle());
                // The content is HTML and is rendered into styled text by Html.fromHtml.
                Spanned textSpan = Html.fromHtml(responseEntity.getSearchResultInfo().get(0).getSearchResultfoText());
                activity.contentView.setText(textSpan);
                activity.countView.setText(responseEntity.getSearchResultInfo().get(0).getSearchResultfoBespeakAmount());
                activity.sendTimeView.setText(responseEntity.getSearchResultInfo().get(0).getSearchResultfoPublicTime());
                activity.endTimeView.setText(responseEntity.getSearchResultInfo().get(0).getSearchResultfoEndTime());

                if (responseEntity.getSearchResultInfo().size() > 0 && !TextUtils.isEmpty(responseEntity.getSearchResultInfo().get(0).getSearchResultfoCompany()) && responseEntity.getSearchResultInfo().get(0).getSearchResultfoCompany().equals("示例商贸集团")) {
                    responseEntity.getSearchResultInfo().get(0).setSearchResultfoCompany("买家保密，请电话联系获取");
                }
                activity.companyNameView.setText(responseEntity.getSearchResultInfo().get(0).getSearchResultfoCompany());

                // The image URL swaps its size suffix, so "p..180x180.jpg" becomes
                // "p..300x300.jpg"; a URL without that suffix is used unchanged.
                String bigImageUrl = responseEntity.getSearchResultInfo().get(0).getSearchResultfoImageBig().replace("..180x180.jpg", "..300x300.jpg");
                activity.imageLoader.displayImage(bigImageUrl, activity.imageView, activity.displayOptions);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
