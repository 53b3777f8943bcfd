/*
 * Handles a tap on a search result company. After a non-empty search it opens the qualification
 * company page with the entity, or opens login when AppInfo.deviceId is null or empty. Otherwise
 * it builds an H5 page URL with query parameters and a derived key and opens that URL in a web
 * activity.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.hc360.yellowpage.entity.CompanyInfoEntity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.SignatureHelperAlt;
import com.hc360.yellowpage.utils.UrlConfig;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
    final SearchResultActivity activity;

    SearchResultItemClickListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CompanyInfoEntity corp = activity.companyList.get(position);
        // resultFlag is set only after a non-empty search result.
        if (activity.resultFlag) {
            String uid = AppInfo.deviceId;
            // A null or empty AppInfo.deviceId sends the user to LoginActivity instead.
            if (uid != null && !TextUtils.isEmpty(AppInfo.deviceId)) {
                Intent intent = new Intent(activity, QualificationNewCorpInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("corpInfo", corp);
                intent.putExtras(bundle);
                intent.putExtra("comefromeQuali", "comefromeQuali");
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
            }
        } else {
            String uid = AppInfo.osVersion;
            String phone = AppInfo.deviceId;
            String secret = AppInfo.deviceModel;
            // key is computed from the same uid, phone and secret values, passed as "name=value"
            // strings, that are appended below.
            String key = SignatureHelperAlt.signParamsAltKey("uid=" + uid, "phone=" + phone, "secret=" + secret);
            String url = UrlConfig.H5_URL + "/page/company/qiyezizhi-utf8.html?";
            // Uri.Builder percent-encodes each value, so a company name with spaces or Chinese
            // characters stays a valid query parameter.
            Uri.Builder builder = Uri.parse(url).buildUpon();
            builder.appendQueryParameter("entname", corp.getSearchResultfoTitle());
            builder.appendQueryParameter("uid", uid);
            builder.appendQueryParameter("phone", phone);
            builder.appendQueryParameter("secret", secret);
            builder.appendQueryParameter("key", key);
            // The result has the form
            // H5_URL/page/company/qiyezizhi-utf8.html?entname=…&uid=…&phone=…&secret=…&key=….
            String pageUrl = builder.toString();
            Intent intent = new Intent(activity, NoTitileWebActivity.class);
            intent.putExtra("url", pageUrl);
            activity.startActivity(intent);
        }
    }
}
