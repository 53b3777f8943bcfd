package com.hc360.yellowpage.ui;

import android.content.Context;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.AllLabelsEntity;

// 标签列表的适配器
class LabelsAdapter2 extends com.b.a.d<AllLabelsEntity.MsgBodyBean> {

    final LabelsActivity activity;

    LabelsAdapter2(LabelsActivity labelsActivity,Context context, int res)
    {
        super(context,res);
        this.activity = labelsActivity;
    }

    @Override
    protected void a(com.b.a.a helper, AllLabelsEntity.MsgBodyBean item)
    {
        helper.a(R.id.item_lable_name, item.getName());
    }



}
