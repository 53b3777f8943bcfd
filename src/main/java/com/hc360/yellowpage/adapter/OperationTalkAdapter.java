/*
 * Adapter for rows inflated from item_operation_talk, with one row per element of the given list.
 * getView inflates a row only when no recycled one is given and stores an OperationTalkHolder as
 * its tag; a recycled row is returned as it is. OperationTalkHolder can look up the row's picture,
 * title, message, speed, people and more-button views from a given row.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hc360.yellowpage.R;

import java.util.List;

public class OperationTalkAdapter extends BaseAdapter {
    private Context context;
    /**
     * Untyped list whose elements getItem returns as plain Objects; a null list makes getCount
     * throw.
     */
    private List items;

    public OperationTalkAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = View.inflate(context, R.layout.item_operation_talk, null);
            // The no-argument constructor leaves every view field of this holder null.
            OperationTalkHolder holder = new OperationTalkHolder();
            view.setTag(holder);
        } else {
            OperationTalkHolder holder = (OperationTalkHolder) view.getTag();
        }
        return view;
    }

    /**
     * Holds one row's views. The View constructor fills them by id from the row, while the
     * no-argument constructor leaves them null.
     */
    public static class OperationTalkHolder {
        /** 根View */
        public View rootView;
        /** 用户小图片 */
        public ImageView pictureView;
        /** 标题 */
        public TextView titleView;
        /** 消息文字提示 */
        public TextView messageView;
        /** 会话速度 */
        public TextView speedView;
        /** 会话人数 */
        public TextView peopleView;
        /** 更多按钮 */
        public ImageView moreIcon;

        public OperationTalkHolder() {
        }

        /**
         * The view should be an inflated item_operation_talk row; findViewById returns null for
         * any id the row lacks.
         */
        public OperationTalkHolder(View view) {
            this.rootView = view;
            this.pictureView = (ImageView) view.findViewById(R.id.user_picture_img);
            this.titleView = (TextView) view.findViewById(R.id.curse_tittle_tv);
            this.messageView = (TextView) view.findViewById(R.id.curse_message_tv);
            this.speedView = (TextView) view.findViewById(R.id.curse_speed_tv);
            this.peopleView = (TextView) view.findViewById(R.id.curse_people_tv);
            this.moreIcon = (ImageView) view.findViewById(R.id.people_more);
        }
    }
}
