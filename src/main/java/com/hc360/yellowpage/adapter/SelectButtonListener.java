package com.hc360.yellowpage.adapter;

import android.view.View;

import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.view.EvaluateDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles a row's select button by logging an analytics event keyed by the device id, then opening
 * an EvaluateDialog with EvaluateSubmitListener2 attached. On submit, that listener reuses this
 * map together with this listener's adapter, position and holder.
 */
class SelectButtonListener implements View.OnClickListener{
    final int position;
    final EvaluateAdapter.EvaluateViewHolder holder;

    final com.hc360.yellowpage.adapter.EvaluateAdapter adapter;

    SelectButtonListener(final com.hc360.yellowpage.adapter.EvaluateAdapter adapter, final int position, final com.hc360.yellowpage.adapter.EvaluateAdapter.EvaluateViewHolder holder){
        super();
        this.adapter=adapter;
        this.position=position;
        this.holder=holder;
    }
    @Override
    public void onClick(View arg0){
        Map<String, String> map = new HashMap();
        // The same map is later passed to the submit event, so both events carry this device id
        // under "imei".
        map.put("imei", AppUtils.getDeviceId(this.adapter.activity.getApplicationContext()));
        MobclickAgent.onEvent(this.adapter.activity, "click_on_the_button_sales_community_recording_meter_invited_immediately_review", map);
        EvaluateDialog dialog = new EvaluateDialog(this.adapter.activity);
        dialog.show();
        dialog.setCallback(new EvaluateSubmitListener2(this,map,dialog));

    }

}
