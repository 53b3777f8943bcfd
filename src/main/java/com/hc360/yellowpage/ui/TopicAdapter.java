/*
 * Binds each community Topic to a list row by writing its name field into item_content_tv. The row
 * layout is the resource id passed to the constructor, and the AllSecondAty reference is kept.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;

import com.hc360.yellowpage.R;
import com.umeng.comm.core.beans.Topic;

// 话题列表的适配器
class TopicAdapter extends com.joanzapata.android.QuickAdapter<Topic> {

    final AllSecondAty activity;

    TopicAdapter(AllSecondAty allSecondAty,Context context, int res)
    {
        super(context,res);
        this.activity = allSecondAty;
    }

    @Override
    protected void convert(com.joanzapata.android.BaseAdapterHelper helper, Topic item)
    {
        helper.setText(R.id.item_content_tv, item.name);
    }



}
