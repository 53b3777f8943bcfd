/*
 * Result row click handler that builds a filter string in the form query;company name. It then
 * opens the company detail screen with the tapped entity and that filter, or opens the login
 * screen when no device id is set. The query part comes from the search box unless the screen was
 * opened with a footPre extra and no search has run since; in that case footPre is used.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.AppUtils;

class SpecialMarketItemClickListener implements AdapterView.OnItemClickListener {
    final SelectSpecialMarketActivity activity;

    SpecialMarketItemClickListener(SelectSpecialMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        if (AppUtils.isEmptyOrNull(activity.getIntent().getStringExtra(
                "footPre"))) {
            // Example: box text steel and company name X give lastFilter steel;X.
            activity.lastFilter = activity.searchEdit.getText().toString() + ";"
                    + activity.currentList.get(position).getSearchResultfoCompany();
        } else {
            if(activity.isRefreshing){
                activity.lastFilter = activity.searchEdit.getText().toString() + ";"
                        + activity.currentList.get(position).getSearchResultfoCompany();
            }else{
                // Only reached when footPre is present and isRefreshing is still false, meaning no
                // search has been started from this screen.
                activity.lastFilter = activity.getIntent().getStringExtra("footPre") + ";"
                        + activity.currentList.get(position).getSearchResultfoCompany();
            }

        }

        // Without a device id the row opens the login screen instead; lastFilter has already been
        // updated above in either case.
        if (AppInfo.deviceId != null && !TextUtils.isEmpty(AppInfo.deviceId)) {
            Intent intent = new Intent(activity,
                    QualificationNewCorpInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("corpInfo", activity.currentList.get(position));
            intent.putExtras(bundle);
            intent.putExtra("key", activity.lastFilter);
            activity.startActivity(intent);

            // Only the detail path logs the click, with the current query and the provider id of
            // the tapped row.
            AppUtils.monitorPointsUpload(activity.searchName, activity.currentList.get(position).getSearchResultfoProviderid(),"","");

        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }


    }


}
