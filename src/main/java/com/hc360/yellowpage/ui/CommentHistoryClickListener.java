/*
 * Opens the message behind a tapped comment-history row. The first argument to openMessage is
 * chosen from activity.type: types 0, 3 and 4 pass 4, types 1 and 2 pass 3, and any other type
 * does nothing.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

import com.hc360.yellowpage.adapter.CommentHistoryAdapter;
import com.hc360.yellowpage.entity.CommentHistoryEntity;

class CommentHistoryClickListener implements CommentHistoryAdapter.OnItemClickListener {

    final CommentHistoryActivity activity;

    CommentHistoryClickListener(CommentHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Adapter positions run one ahead of dataList, so position 1 maps to dataList[0]. Position
        // 0 gives -1 and the tap is ignored.
        int adapPosition = position - 1;
        if (adapPosition >= 0) {
            CommentHistoryEntity.DataBean dataBean = activity.dataList.get(adapPosition);
            switch (activity.type) {
                case 0:
                    activity.openMessage(4, dataBean.getId());
                    break;
                case 1:
                    activity.openMessage(3, dataBean.getId());
                    break;
                case 2:
                    activity.openMessage(3, dataBean.getId());
                    break;
                case 3:
                case 4:
                    activity.openMessage(4, dataBean.getId());
                    break;
            }
        }
    }
}
