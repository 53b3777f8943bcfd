/*
 * Applies the server's answer to a subscribe tap. Code 200 styles the bar as subscribed ("已订阅")
 * and sets issub to 1, code 300 restores the "订阅课程" look and sets issub to 0, and any other code
 * changes nothing.
 */
package com.hc360.yellowpage.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.android.volley.Response;
import com.hc360.yellowpage.R;

import org.json.JSONObject;

class OrderStatusResponseListener implements Response.Listener {

    final TeacherHomeFragment owner;

    OrderStatusResponseListener(TeacherHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object o) {
        final String response = (String)o;
        applyOrderStatus(response);
    }

    public void applyOrderStatus(final String json) {
        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject mes = new JSONObject(json);
                // getInt throws when "code" is missing or not a number; the catch below swallows
                // that and leaves the bar untouched.
                if (mes.getInt("code") == 200) {
                    Drawable drawable = owner.getResources().getDrawable(R.drawable.hasorder);
                    // setCompoundDrawables draws with the drawable's current bounds, so the bounds
                    // are set to its minimum size first; without this the icon may not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    owner.orderButton.setCompoundDrawables(drawable, null, null, null);
                    owner.orderButton.setTextColor(Color.parseColor("#adadad"));
                    owner.likeLayout.setBackgroundColor(Color.parseColor("#ebebeb"));
                    owner.orderButton.setText("已订阅");
                    // Keeps the model in step with the bar, because bindTeacherData picks the same
                    // styling from issub when it binds again.
                    owner.teacherDetail.getData().setIssub(1);
                } else if (mes.getInt("code") == 300) {
                    Drawable drawable = owner.getResources().getDrawable(R.drawable.order);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    owner.orderButton.setCompoundDrawables(drawable, null, null, null);
                    owner.orderButton.setText("订阅课程");
                    owner.likeLayout.setBackgroundColor(Color.parseColor("#3c5ea4"));// 设置整条颜色
                    owner.orderButton.setTextColor(Color.parseColor("#f38a35"));
                    owner.teacherDetail.getData().setIssub(0);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
