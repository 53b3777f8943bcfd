/*
 * Opens a user's community homepage from a grid inside a chapter, passing that user's phone number
 * and account id.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.hc360.yellowpage.entity.ChapterListModel;

class SaleEnterGridItemClickListener implements AdapterView.OnItemClickListener {
    final SaleEnterActivity activity;
    final GridView gridView;

    SaleEnterGridItemClickListener(SaleEnterActivity activity, GridView gridView) {
        this.activity = activity;
        this.gridView = gridView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid's tag must hold the chapter index as an Integer before any click, or the cast
        // or unboxing fails.
        int chapterIndex = ((Integer) this.gridView.getTag()).intValue();
        ChapterListModel chapter = activity.chapterList.get(chapterIndex);
        Intent intent = new Intent(activity, CommunityHomepageActivity.class);
        // position indexes that chapter's user list.
        intent.putExtra("phone", chapter.getUserlist().get(position).getPhonenum());
        intent.putExtra("accountid", chapter.getUserlist().get(position).getAccountid());
        activity.startActivity(intent);
    }
}
