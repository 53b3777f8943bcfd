/*
 * Opens a page chosen from the row's contact when the action area of a call-log row is tapped. For
 * enterprise type 1 it either shows the company detail page for the contact's number or starts a
 * similar-company search by the contact's main products, and it logs analytics events in every
 * branch. Types 2, 3 and 4 open NoTitileWebActivity on pages under UrlConfig.H5_URL. Any other
 * type does nothing. All input comes from the CallLogView given to the constructor and is read at
 * click time, so a click reflects the contact the view holds at that moment.
 */
package com.hc360.yellowpage.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.database.YellowPageDao;
import com.hc360.yellowpage.ui.NoTitileWebActivity;
import com.hc360.yellowpage.ui.QualificationNewCorpInfoActivity;
import com.hc360.yellowpage.ui.SimilarCorpsResultActivity;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.UrlConfig;
import com.umeng.analytics.MobclickAgent;

class CallLogActionClickListener implements View.OnClickListener {
    /**
     * Only case 2 writes this field, replacing it on every such click. The other cases use the
     * local variable of the same name.
     */
    Intent intent;
    final CallLogView view;

    CallLogActionClickListener(CallLogView view) {
        this.view = view;
    }

    /**
     * Picks the target from contact.enterpriseType, then from isMyContact, Times_Contacted,
     * main_products and the current text of companyDescView. Each branch starts one activity and
     * returns.
     */
    @Override
    public void onClick(View v) {
        YellowPageDao yellowPageDao;
        Bundle bundle;
        Intent intent;
        switch (this.view.contact.enterpriseType) {
            case 1:
                // A new DAO is made on each type-1 click. It is used only to look up the company
                // by Last_Contact_Number for the detail page.
                yellowPageDao = new YellowPageDao(this.view.context);
                // Only a number that is not in the user's contacts is tested on Times_Contacted. A
                // saved contact skips straight to the main-products check further down.
                if (!this.view.contact.isMyContact) {
                    // A non-contact reached at most once always gets the detail page, whatever its
                    // products or label. For example, Times_Contacted of 1 with non-empty
                    // main_products still lands here.
                    if (this.view.contact.Times_Contacted <= 1) {
                        MobclickAgent.onEvent(this.view.context, "call_log_into_similar");
                        intent = new Intent(this.view.context, QualificationNewCorpInfoActivity.class);
                        bundle = new Bundle();
                        // The corpInfo extra is the row found by phone number, converted by
                        // AppUtils.corpInfoToEntity. comeFromCall tells the detail page it was
                        // opened from a call.
                        bundle.putSerializable("corpInfo", AppUtils.corpInfoToEntity(yellowPageDao.findCorpByPhone(this.view.contact.Last_Contact_Number)));
                        intent.putExtras(bundle);
                        intent.putExtra("comeFromCall", true);
                        this.view.context.startActivity(intent);
                        return;
                    } else if (TextUtils.isEmpty(this.view.contact.main_products)) {
                        MobclickAgent.onEvent(this.view.context, "call_log_into_similar");
                        intent = new Intent(this.view.context, QualificationNewCorpInfoActivity.class);
                        bundle = new Bundle();
                        bundle.putSerializable("corpInfo", AppUtils.corpInfoToEntity(yellowPageDao.findCorpByPhone(this.view.contact.Last_Contact_Number)));
                        intent.putExtras(bundle);
                        intent.putExtra("comeFromCall", true);
                        this.view.context.startActivity(intent);
                        return;
                    } else if ("查看工商详情".equals(this.view.companyDescView.getText().toString())) {
                        MobclickAgent.onEvent(this.view.context, "call_log_into_similar");
                        intent = new Intent(this.view.context, QualificationNewCorpInfoActivity.class);
                        bundle = new Bundle();
                        bundle.putSerializable("corpInfo", AppUtils.corpInfoToEntity(yellowPageDao.findCorpByPhone(this.view.contact.Last_Contact_Number)));
                        intent.putExtras(bundle);
                        intent.putExtra("comeFromCall", true);
                        this.view.context.startActivity(intent);
                        return;
                    } else {
                        MobclickAgent.onEvent(this.view.context, "call_log_into_similar");
                        intent = new Intent(this.view.context, SimilarCorpsResultActivity.class);
                        intent.putExtra("searchName", this.view.contact.main_products);
                        intent.putExtra("fromCallLog", "fromCallLog");
                        this.view.context.startActivity(intent);
                        // suggest_click is logged after the search activity is started, in
                        // addition to call_log_into_similar.
                        MobclickAgent.onEvent(this.view.context, "suggest_click");
                        return;
                    }
                } else if (TextUtils.isEmpty(this.view.contact.main_products)) {
                    MobclickAgent.onEvent(this.view.context, "call_log_into_similar");
                    intent = new Intent(this.view.context, QualificationNewCorpInfoActivity.class);
                    bundle = new Bundle();
                    bundle.putSerializable("corpInfo", AppUtils.corpInfoToEntity(yellowPageDao.findCorpByPhone(this.view.contact.Last_Contact_Number)));
                    intent.putExtras(bundle);
                    intent.putExtra("comeFromCall", true);
                    this.view.context.startActivity(intent);
                    return;
                } else if ("查看工商详情".equals(this.view.companyDescView.getText().toString())) {
                    MobclickAgent.onEvent(this.view.context, "call_log_into_similar");
                    intent = new Intent(this.view.context, QualificationNewCorpInfoActivity.class);
                    bundle = new Bundle();
                    bundle.putSerializable("corpInfo", AppUtils.corpInfoToEntity(yellowPageDao.findCorpByPhone(this.view.contact.Last_Contact_Number)));
                    intent.putExtras(bundle);
                    intent.putExtra("comeFromCall", true);
                    this.view.context.startActivity(intent);
                    return;
                } else {
                    MobclickAgent.onEvent(this.view.context, "call_log_into_similar");
                    intent = new Intent(this.view.context, SimilarCorpsResultActivity.class);
                    intent.putExtra("searchName", this.view.contact.main_products);
                    intent.putExtra("fromCallLog", "fromCallLog");
                    this.view.context.startActivity(intent);
                    MobclickAgent.onEvent(this.view.context, "suggest_click");
                    return;
                }
            // Cases 2 and 3 build the same page URL and differ only in the flag value, kuaidi or
            // wuliu. The openId is "app114_" followed by MyApplication.deviceId, read at click
            // time.
            case 2:
                this.intent = new Intent(this.view.context, NoTitileWebActivity.class);
                this.intent.putExtra("url", UrlConfig.H5_URL + "/page/Yellow_Life/wuliukuaidi.html?flag=kuaidi&openId=app114_" + MyApplication.deviceId);
                // Only case 2 adds the URLTYPE extra.
                this.intent.putExtra("URLTYPE", "wl");
                this.view.context.startActivity(this.intent);
                return;
            case 3:
                intent = new Intent(this.view.context, NoTitileWebActivity.class);
                intent.putExtra("url", UrlConfig.H5_URL + "/page/Yellow_Life/wuliukuaidi.html?flag=wuliu&openId=app114_" + MyApplication.deviceId);
                this.view.context.startActivity(intent);
                return;
            case 4:
                intent = new Intent(this.view.context, NoTitileWebActivity.class);
                // Case 4 opens the same page with no query string, so no flag and no openId are
                // sent.
                intent.putExtra("url", UrlConfig.H5_URL + "/page/Yellow_Life/wuliukuaidi.html");
                this.view.context.startActivity(intent);
                return;
            // Types other than 1 to 4 leave the tap without effect.
            default:
                return;
        }
    }
}
