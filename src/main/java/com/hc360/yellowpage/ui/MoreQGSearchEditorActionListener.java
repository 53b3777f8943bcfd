/*
 * Runs a search when the keyboard's search action is pressed: hides the soft keyboard, rejects
 * empty text with a toast, and otherwise saves the text to history, opens the results screen with
 * the activity's zone name and logs a find_search analytics event.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.hc360.yellowpage.greendao.QGInfo;
import com.hc360.yellowpage.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class MoreQGSearchEditorActionListener implements
        TextView.OnEditorActionListener {

    final MoreQGInfoActivity moreQGActivity;

    MoreQGSearchEditorActionListener(MoreQGInfoActivity moreQGInfoActivity) {
        this.moreQGActivity = moreQGInfoActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only the search action is handled; any other action returns false so the text view's
        // default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(moreQGActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            // Empty text still returns true, so the action is consumed and no search is started.
            if (AppUtils.isEmptyOrNull(moreQGActivity.searchEdit.getText().toString())) {
                Toast.makeText(moreQGActivity, "检索内容不能为空", Toast.LENGTH_LONG).show();
                handled = true;
            } else {
                QGInfo qgInfo = new QGInfo();
                qgInfo.setQgFlag(1);
                qgInfo.setQgkey(moreQGActivity.searchEdit.getText().toString());
                // Any matching saved entry is deleted before the new one is added, so the same
                // text is not stored twice.
                if (moreQGActivity.dbHelper.isSaved(moreQGActivity.searchEdit.getText().toString())) {//说明已存在
                    moreQGActivity.dbHelper.deleteCropInfoList(moreQGActivity.searchEdit.getText().toString());
                }
                moreQGActivity.dbHelper.addQGInfoTable(qgInfo);
                Intent intent = new Intent(moreQGActivity, FindQGResultActivity.class);
                intent.putExtra("current_position", moreQGActivity.zoneName);
                intent.putExtra("key", moreQGActivity.searchEdit.getText().toString());
                // Request code 100 lets the activity tell this result apart in onActivityResult.
                moreQGActivity.startActivityForResult(intent, 100);

                Map<String, String> map = new HashMap<String, String>();
                map.put("key", moreQGActivity.searchEdit.getText().toString());
                MobclickAgent.onEvent(moreQGActivity, "find_search", map);
                handled = true;
            }
        }
        return handled;
    }


}
