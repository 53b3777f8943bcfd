/*
 * Runs a search from the search box's button: records the typed text in search history, opens the
 * results screen for it with the activity's zone name, and logs a find_search analytics event with
 * the key.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.greendao.QGInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class MoreQGSearchClickListener implements View.OnClickListener {

    final MoreQGInfoActivity moreQGActivity;

    MoreQGSearchClickListener(MoreQGInfoActivity moreQGInfoActivity) {
        this.moreQGActivity = moreQGInfoActivity;
    }

    @Override
    public void onClick(View v) {
        QGInfo qgInfo = new QGInfo();
        qgInfo.setQgFlag(1);
        qgInfo.setQgkey(moreQGActivity.searchEdit.getText().toString());
        // Any existing history entry for the same text is deleted before the new one is added, so
        // a repeated search is not stored twice. Unlike the keyboard path, empty text is not
        // rejected here.
        if (moreQGActivity.dbHelper.isSaved(moreQGActivity.searchEdit.getText().toString())) {//说明已存在
            moreQGActivity.dbHelper.deleteCropInfoList(moreQGActivity.searchEdit.getText().toString());
        }
        moreQGActivity.dbHelper.addQGInfoTable(qgInfo);
        Intent intent = new Intent(moreQGActivity, FindQGResultActivity.class);
        intent.putExtra("current_position", moreQGActivity.zoneName);
        intent.putExtra("key", moreQGActivity.searchEdit.getText().toString());
        moreQGActivity.startActivityForResult(intent, 100);

        Map<String, String> map = new HashMap<String, String>();
        map.put("key", moreQGActivity.searchEdit.getText().toString());
        MobclickAgent.onEvent(moreQGActivity, "find_search", map);
    }
}
