/*
 * Fills one list row per label entry by writing the entry's name into the item_lable_name view.
 * The row layout comes from the resource id given to the constructor, and the LabelsActivity
 * reference is kept alongside.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.AllLabelsEntity;

// 标签列表的适配器
class LabelsAdapter2 extends com.joanzapata.android.QuickAdapter<AllLabelsEntity.MsgBodyBean> {

    final LabelsActivity activity;

    LabelsAdapter2(LabelsActivity labelsActivity,Context context, int res)
    {
        super(context,res);
        this.activity = labelsActivity;
    }

    @Override
    protected void convert(com.joanzapata.android.BaseAdapterHelper helper, AllLabelsEntity.MsgBodyBean item)
    {
        helper.setText(R.id.item_lable_name, item.getName());
    }



}
